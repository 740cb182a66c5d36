// Stand-in for XUI Views' B4XSeekBar class (compiled into the app's package): a vertical bar 0..20 drawn in the
// designer's base panel; dragging it sets the value and raises <event>_valuechanged(value) with this as Sender.
package com.SelroMex.MusicPlayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xseekbar implements Common.DesignerCustomView {
    public static final int MAX = 20;
    /** The designer Tag of the view. */
    public Object _tag;
    private BA ba;
    private String eventName;
    private View base;
    private int value = MAX / 2;
    private Object initTag;

    @Override
    public void _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        initTag = callback;
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lbl, Map props) {
        this.base = base.getObject();
        Object t = this.base.getTag();
        _tag = t == null || "".equals(t) ? initTag : t;
        this.base.setBackground(new Bar());
        // Only <event>_valuechanged is raised by this stub, whereas B4XSeekBar also raises
        // <event>_touchstatechanged when a touch starts and when it ends.
        this.base.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) v.getParent().requestDisallowInterceptTouchEvent(true);
            float pad = pad(v.getHeight()), span = Math.max(1f, v.getHeight() - 2 * pad);
            int nv = Math.round(MAX * (1 - (e.getY() - pad) / span));
            nv = Math.max(0, Math.min(MAX, nv));
            if (nv != value) {
                _setvalue(nv);
                ba.raiseEvent(this, eventName + "_valuechanged", nv);
            }
            return true;
        });
    }

    public int _getvalue() {
        return value;
    }

    public String _setvalue(int v) {
        value = Math.max(0, Math.min(MAX, v));
        if (base != null) base.invalidate();
        return "";
    }

    private static float pad(int height) {
        return Math.min(height / 4f, Common.DipToCurrent(10));
    }

    /** Track, filled part up to the value, and the thumb; drawn within the base panel's bounds. */
    private class Bar extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas c) {
            Rect r = getBounds();
            float pad = pad(r.height()), cx = r.exactCenterX(), half = Math.max(2f, Common.DipToCurrent(2));
            float top = r.top + pad, bottom = r.bottom - pad;
            float y = bottom - (bottom - top) * value / MAX;
            paint.setColor(0xff555555);
            c.drawRoundRect(cx - half, top, cx + half, bottom, half, half, paint);
            paint.setColor(0xffccbe95);
            c.drawRoundRect(cx - half, y, cx + half, bottom, half, half, paint);
            paint.setColor(0xffffffff);
            c.drawCircle(cx, y, Math.min(pad, r.width() / 2f), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
