// Stand-in for gigamole's NavigationTabStrip view: draws the titles side by side and a strip (line or point)
// under/over the selected one, moves the strip with an animation, selects a tab on touch, tells a listener
// when a selection starts and ends, and keeps an AHViewPager page in step with the tab index.
package com.gigamole.library.navigationtabstrip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import de.amberhome.viewpager.AHViewPager;

public class NavigationTabStrip extends View {
    public enum StripGravity { BOTTOM, TOP }

    public enum StripType { LINE, POINT }

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final float density;
    private String[] titles = {};
    private int tabIndex, lastIndex;
    private float fraction = 1;  // progress of the strip from lastIndex to tabIndex
    private int activeColor = Color.WHITE, inactiveColor = Color.GRAY, stripColor = Color.RED, animationDuration = 350;
    private float cornersRadius, stripFactor = 2.5f, stripWeight, titleSize;
    private StripGravity stripGravity = StripGravity.BOTTOM;
    private StripType stripType = StripType.LINE;
    private Typeface typeface = Typeface.DEFAULT;
    private OnTabStripSelectedIndexListener listener;
    private ValueAnimator animator;
    private AHViewPager.Pager pager;

    public NavigationTabStrip(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        stripWeight = 3 * density;
        titleSize = 14 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener l) {
        listener = l;
    }

    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String... titles) {
        this.titles = titles == null ? new String[0] : titles;
        tabIndex = lastIndex = Math.max(0, Math.min(tabIndex, this.titles.length - 1));
        invalidate();
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * In this stub, true means the strip animates to the new tab. In NavigationTabStrip the second
     * argument is isForce, so true there moves the strip at once and false animates it.
     */
    public void setTabIndex(int index, boolean animate) {
        if (titles.length == 0) return;
        index = Math.max(0, Math.min(index, titles.length - 1));
        if (animator != null) animator.cancel();
        lastIndex = tabIndex;
        tabIndex = index;
        if (pager != null && pager.getDisplayedChild() != index && index < pager.getChildCount()) pager.setDisplayedChild(index);
        String title = titles[index];
        if (listener != null) listener.onStartTabSelected(title, index);
        if (!animate || animationDuration <= 0 || lastIndex == index) {
            fraction = 1;
            invalidate();
            if (listener != null) listener.onEndTabSelected(title, index);
            return;
        }
        final int selected = index;
        animator = ValueAnimator.ofFloat(0, 1).setDuration(animationDuration);
        animator.setInterpolator(new DecelerateInterpolator(stripFactor));
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (!cancelled && listener != null) listener.onEndTabSelected(title, selected);
            }
        });
        fraction = 0;
        animator.start();
    }

    /** Follows the pager's page changes and turns its page when a tab is selected. */
    public void setViewPager(AHViewPager.Pager pager, int index) {
        this.pager = pager;
        // Here the strip moves only when the pager reports a whole page change.
        // NavigationTabStrip, in view-pager mode, moves its strip with the page's scroll offset
        // while the user is dragging.
        pager.addOnPageChangeListener(i -> {
            if (i != tabIndex) setTabIndex(i, true);
        });
        setTabIndex(index, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (titles.length == 0 || !isEnabled()) return false;
        if (e.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            int i = (int) (e.getX() / getWidth() * titles.length);
            if (i != tabIndex) setTabIndex(i, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = titles.length;
        if (n == 0) return;
        float tab = (float) getWidth() / n, h = getHeight();
        float x = (lastIndex + (tabIndex - lastIndex) * fraction) * tab;
        paint.setColor(stripColor);
        if (stripType == StripType.LINE) {
            float top = stripGravity == StripGravity.BOTTOM ? h - stripWeight : 0;
            canvas.drawRoundRect(x, top, x + tab, top + stripWeight, cornersRadius, cornersRadius, paint);
        } else {
            float r = stripWeight, cy = stripGravity == StripGravity.BOTTOM ? h - 2 * r : 2 * r;
            canvas.drawCircle(x + tab / 2, cy, r, paint);
        }
        paint.setTextSize(titleSize);
        paint.setTypeface(typeface);
        float y = h / 2 - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < n; i++) {
            int c = inactiveColor;
            if (i == tabIndex) c = (int) argb.evaluate(fraction, inactiveColor, activeColor);
            else if (i == lastIndex) c = (int) argb.evaluate(fraction, activeColor, inactiveColor);
            paint.setColor(c);
            canvas.drawText(titles[i], tab * i + tab / 2, y, paint);
        }
    }

    public int getActiveColor() { return activeColor; }
    public void setActiveColor(int c) { activeColor = c; invalidate(); }
    public int getInactiveColor() { return inactiveColor; }
    public void setInactiveColor(int c) { inactiveColor = c; invalidate(); }
    public int getStripColor() { return stripColor; }
    public void setStripColor(int c) { stripColor = c; invalidate(); }
    public int getAnimationDuration() { return animationDuration; }
    public void setAnimationDuration(int ms) { animationDuration = ms; }
    public float getCornersRadius() { return cornersRadius; }
    public void setCornersRadius(float r) { cornersRadius = r; invalidate(); }
    /** The deceleration factor of the strip's movement. */
    public float getStripFactor() { return stripFactor; }
    public void setStripFactor(float f) { stripFactor = f; }
    /** Thickness of the line, or radius of the point. */
    public void setStripWeight(float w) { stripWeight = w; invalidate(); }
    public StripGravity getStripGravity() { return stripGravity; }
    public void setStripGravity(StripGravity g) { stripGravity = g; invalidate(); }
    public StripType getStripType() { return stripType; }
    public void setStripType(StripType t) { stripType = t; invalidate(); }
    public float getTitleSize() { return titleSize; }
    public void setTitleSize(float s) { titleSize = s; invalidate(); }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface t) { typeface = t; invalidate(); }
}
