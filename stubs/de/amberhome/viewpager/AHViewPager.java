// Stand-in for the AHViewPager B4A library (wrapper of a ViewPager): holds a Pager, a view that shows one
// child page at a time, turns pages on a horizontal fling and tells listeners the new page index.
package de.amberhome.viewpager;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewAnimator;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public class AHViewPager extends AbsObjectWrapper<AHViewPager.Pager> {

    public static class Pager extends ViewAnimator {
        private final ArrayList<IntConsumer> listeners = new ArrayList<>();
        private final GestureDetector flings;

        public Pager(Context context) {
            super(context);
            flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    int to = getDisplayedChild() + (vx < 0 ? 1 : -1);
                    if (Math.abs(vx) <= Math.abs(vy) || to < 0 || to >= getChildCount()) return false;
                    setDisplayedChild(to);
                    return true;
                }
            });
        }

        public void addOnPageChangeListener(IntConsumer listener) {
            listeners.add(listener);
        }

        @Override
        public void setDisplayedChild(int index) {
            int old = getDisplayedChild();
            super.setDisplayedChild(index);
            if (getDisplayedChild() != old) for (IntConsumer l : listeners) l.accept(getDisplayedChild());
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return flings.onTouchEvent(e) || super.onTouchEvent(e);
        }
    }
}
