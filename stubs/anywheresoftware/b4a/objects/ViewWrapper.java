// Stand-in for the B4A runtime's ViewWrapper: base of the view wrappers (click events through BA,
// position and size through BALayout.LayoutParams, the common view properties).
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * B4A's View offers more members than this stub, such as Enabled and BringToFront, which are
 * absent here.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Designer custom-view hook. */
    public void _initialize(BA ba, Object tag, String eventName) {
        Initialize(ba, eventName);
    }

    @SuppressWarnings("unchecked")
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject((T) new View(ba.context));
        this.ba = ba;
        this.eventName = eventName;
        T v = getObject();
        if (v.getId() == View.NO_ID) v.setId(++lastId);
        if (eventName == null || eventName.isEmpty()) return;
        // Listeners only for subs that exist, so views without subs stay unclickable as in B4A.
        if (ba.subExists(eventName + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(x, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            v.setOnLongClickListener(x -> { ba.raiseEvent(x, eventName + "_longclick"); return true; });
    }

    /** The view's params as BALayout.LayoutParams, created when the view has none yet. */
    private ViewGroup.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) {
            p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(p);
        }
        return p;
    }

    private void changed() {
        getObject().requestLayout();
    }

    public int getLeft() {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) p).left;
        return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : getObject().getLeft();
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).left = left;
        else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).leftMargin = left;
        changed();
    }

    public int getTop() {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) p).top;
        return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : getObject().getTop();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).top = top;
        else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).topMargin = top;
        changed();
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        params().width = width;
        changed();
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        params().height = height;
        changed();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /**
     * setBackgroundColor replaces a rounded GradientDrawable background with a plain colour, so
     * its corners are lost here, whereas B4A keeps the corners of a GradientDrawable or
     * ColorDrawable background when Color is set.
     */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void SetBackgroundImageNew(Bitmap bmp) {
        getObject().setBackground(bmp == null ? null : new BitmapDrawable(getObject().getResources(), bmp));
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    /** Fades the view in or out over the given time. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        View v = getObject();
        v.animate().cancel();
        if (duration <= 0) {
            v.setAlpha(1f);
            setVisible(visible);
        } else if (visible) {
            if (!getVisible()) v.setAlpha(0f);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1f).setDuration(duration).start();
        } else {
            v.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                v.setVisibility(View.GONE);
                v.setAlpha(1f);
            }).start();
        }
    }

    /** Moves and resizes the view: at once when duration <= 0, else animated. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        if (duration <= 0) {
            setBounds(left, top, width, height);
            return;
        }
        int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        a.addUpdateListener(an -> {
            float f = an.getAnimatedFraction();
            setBounds(l0 + Math.round((left - l0) * f), t0 + Math.round((top - t0) * f),
                    w0 + Math.round((width - w0) * f), h0 + Math.round((height - h0) * f));
        });
        a.start();
    }

    private void setBounds(int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }
}
