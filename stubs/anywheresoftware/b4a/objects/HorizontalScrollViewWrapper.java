// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: a HorizontalScrollView holding one inner panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    public void Initialize(BA ba, int innerWidth, String eventName) {
        HorizontalScrollView sv = new HorizontalScrollView(ba.context) {
            // The inner panel keeps the width given in its params (the scroll view would measure it unbounded).
            @Override
            protected void measureChildWithMargins(View child, int wSpec, int wUsed, int hSpec, int hUsed) {
                int w = child.getLayoutParams().width;
                if (w < 0) super.measureChildWithMargins(child, wSpec, wUsed, hSpec, hUsed);
                else child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(hSpec), MeasureSpec.EXACTLY));
            }
        };
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(sv);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }
}
