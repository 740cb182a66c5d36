/*
 * Wraps a NavigationTabStrip as a B4A view that can be created in code through Initialize or from
 * the designer through DesignerCreateView. _initialize builds the strip, makes it the wrapped
 * object and registers an NTSTabListenerOn, which reads the event prefix and BA back through the
 * package-private getters. The position and size accessors work directly on the strip's
 * BALayout.LayoutParams, so they need the strip attached to a parent that uses such params. The
 * style setters pass their values to the strip and then redraw it.
 */
package ir.lanrevel.NavigationTabStripWrapper;

import android.graphics.Typeface;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;

import de.amberhome.viewpager.AHViewPager;

/**
 * Published to B4A under the short name NavigationTabStrip.
 */
@BA.Author("Sam Example")
@BA.ShortName("NavigationTabStrip")
@BA.Version(2.0f)
public class NTSWrapper extends ViewWrapper<NavigationTabStrip> implements Common.DesignerCustomView {
    private String eventName;
    private BA ba;
    /**
     * The same strip as the wrapped object; every accessor below goes through this field, so none
     * of them works before _initialize.
     */
    private NavigationTabStrip cv;

    @Override
    public void Initialize(BA ba, String EventName) {
        // Views created in code take the same path as designer views, with a null tag.
        _initialize(ba, null, EventName);
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object Tag, String EventName) {
        // Stored lowercased; the listener appends lowercase suffixes to it to build sub names.
        eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
        cv = new NavigationTabStrip(ba.context);
        setObject(cv);
        // The listener holds only this wrapper and reads ba and eventName from it on each
        // callback.
        cv.setOnTabStripSelectedIndexListener(new NTSTabListenerOn(this));
    }

    // Package-private access for the tab listeners
    String getEventName() {
        return eventName;
    }

    BA getBa() {
        return ba;
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper l, Map props) {
        // Puts the strip into the placeholder panel's parent at the panel's bounds, then removes
        // the panel; cv must already exist, so _initialize has to run first.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    @BA.Hide
    public void AddToParent(ViewGroup Parent, @BA.Pixel int Left, @BA.Pixel int Top, @BA.Pixel int Width, @BA.Pixel int Height) {
        // BALayout.LayoutParams hold an absolute left, top, width and height, which the accessors
        // below read and write.
        Parent.addView(cv, new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    /**
     * Set view Left(X position)
     */
    @Override
    public void setLeft(int Left) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).left = Left;
        // Changing the params alone does not move the view, so the parent's requestLayout applies
        // the change; the strip must be attached, otherwise getParent returns null.
        cv.getParent().requestLayout();

    }

    /**
     * Get view Left(X position)
     */
    @Override
    public int getLeft() {
        // Returns the stored param rather than a measured value, so after setLeft(40) it reports
        // 40 even before the next layout pass.
        return ((BALayout.LayoutParams) cv.getLayoutParams()).left;
    }

    /**
     * Set view Top(Y position)
     */
    @Override
    public void setTop(int Top) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).top = Top;
        cv.getParent().requestLayout();
    }

    /**
     * Get view Top(Y position)
     */
    @Override
    public int getTop() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).top;
    }

    /**
     * Set view Width
     */
    @Override
    public void setWidth(int Width) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).width = Width;
        cv.getParent().requestLayout();
    }

    /**
     * Get view Width
     */
    @Override
    public int getWidth() {
        // Likewise returns the stored width, which may differ from the view's measured width.
        return ((BALayout.LayoutParams) cv.getLayoutParams()).width;
    }

    /**
     * Set view Height
     */
    @Override
    public void setHeight(int Height) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).height = Height;
        cv.getParent().requestLayout();
    }

    /**
     * Get view Height
     */
    @Override
    public int getHeight() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).height;
    }

    /**
     * The getters below pass straight through to the strip's current values.
     */
    public int getActiveColor() {
        return cv.getActiveColor();
    }

    public int getAnimationDuration() {
        return cv.getAnimationDuration();
    }

    /**
     * Returns the corners radius.
     */
    public float getCornersRadius() {
        return cv.getCornersRadius();
    }

    public int getInactiveColor() {
        return cv.getInactiveColor();
    }

    public int getStripColor() {
        return cv.getStripColor();
    }

    public float getStripFactor() {
        return cv.getStripFactor();
    }

    /**
     * Gravity and type use the library's own enum values.
     */
    public NavigationTabStrip.StripGravity getStripGravity() {
        return cv.getStripGravity();
    }

    public NavigationTabStrip.StripType getStripType() {
        return cv.getStripType();
    }

    public int getTabIndex() {
        return cv.getTabIndex();
    }

    public String[] getTitles() {
        return cv.getTitles();
    }

    public float getTitleSize() {
        return cv.getTitleSize();
    }

    public Typeface getTypeface() {
        return cv.getTypeface();
    }

    public void setActiveColor(int ActiveColor) {
        cv.setActiveColor(ActiveColor);
        // invalidate makes the strip redraw with the new value; the other style setters follow the
        // same pattern.
        cv.invalidate();
    }

    public void setAnimationDuration(int AnimationDuration) {
        cv.setAnimationDuration(AnimationDuration);
        cv.invalidate();
    }

    public void setCornersRadius(float CornersRadius) {
        cv.setCornersRadius(CornersRadius);
        cv.invalidate();
    }

    public void setInactiveColor(int InactiveColor) {
        cv.setInactiveColor(InactiveColor);
        cv.invalidate();
    }

    public void setStripColor(int StripColor) {
        cv.setStripColor(StripColor);
        cv.invalidate();
    }

    public void setStripFactor(float StripFactor) {
        cv.setStripFactor(StripFactor);
        cv.invalidate();
    }

    public void setStripGravity(NavigationTabStrip.StripGravity StripGravity) {
        cv.setStripGravity(StripGravity);
        cv.invalidate();
    }

    public void setStripType(NavigationTabStrip.StripType StripType) {
        cv.setStripType(StripType);
        cv.invalidate();
    }

    public void setStripWeight(float StripWeight) {
        cv.setStripWeight(StripWeight);
        cv.invalidate();
    }

    /**
     * Animate decides whether the strip animates the move to TabIndex.
     */
    public void setTabIndex(int TabIndex, boolean Animate) {
        cv.setTabIndex(TabIndex, Animate);
        cv.invalidate();
    }

    public void setTitles(String[] Titles) {
        cv.setTitles(Titles);
        cv.invalidate();
    }

    public void setTitleSize(float TitleSize) {
        cv.setTitleSize(TitleSize);
        cv.invalidate();
    }

    public void setTypeface(Typeface Typeface) {
        cv.setTypeface(Typeface);
        cv.invalidate();
    }

    public void setViewPager(AHViewPager ViewPager, int TabIndex) {
        // Passes the underlying ViewPager rather than the wrapper, together with the tab to start
        // on; postInvalidate queues the redraw instead of drawing at once.
        cv.setViewPager(ViewPager.getObject(), TabIndex);
        cv.postInvalidate();
    }

}
