// Stand-in for the B4A runtime's ActivityWrapper: the activity's root panel (its BALayout).
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** The activity size in pixels. */
    @Override
    public int getWidth() {
        int w = getObject().getLayoutParams() == null ? -1 : getObject().getLayoutParams().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    @Override
    public int getHeight() {
        int h = getObject().getLayoutParams() == null ? -1 : getObject().getLayoutParams().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void Finish() {
        ba.activity.finish();
    }
}
