// Stand-in for the DonutProgress wrapper (circleprogressmasterwrapper.donutProgressMasterWrapper): a ring
// progress View drawn with Canvas (unfinished ring, finished arc from 12 o'clock, inner disc, percent text).
package circleprogressmasterwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class donutProgressMasterWrapper extends ViewWrapper<donutProgressMasterWrapper.Donut> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new Donut(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    public void setMax(int max) {
        getObject().max = max;
        getObject().invalidate();
    }

    public void setProgress(int progress) {
        getObject().progress = progress;
        getObject().invalidate();
    }

    public int getProgress() {
        return getObject().progress;
    }

    public void setFinishedStrokeColor(int color) {
        getObject().finished.setColor(color);
        getObject().invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        getObject().unfinished.setColor(color);
        getObject().invalidate();
    }

    public void setFinishedStrokeWidth(float width) {
        getObject().finished.setStrokeWidth(width);
        getObject().invalidate();
    }

    public void setUnfinishedStrokeWidth(float width) {
        getObject().unfinished.setStrokeWidth(width);
        getObject().invalidate();
    }

    public void setInnerBackgroundColor(int color) {
        getObject().inner.setColor(color);
        getObject().invalidate();
    }

    public void setTextColor(int color) {
        getObject().text.setColor(color);
        getObject().invalidate();
    }

    public static class Donut extends View {
        int max = 100, progress;
        final Paint finished = stroke(0xff4caf50, 10), unfinished = stroke(0xffcccccc, 10);
        final Paint inner = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF box = new RectF();

        public Donut(Context context) {
            super(context);
            inner.setColor(0);
            text.setColor(0xff4caf50);
            text.setTextAlign(Paint.Align.CENTER);
        }

        private static Paint stroke(int color, float width) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.STROKE);
            p.setColor(color);
            p.setStrokeWidth(width);
            return p;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = Math.max(finished.getStrokeWidth(), unfinished.getStrokeWidth());
            float size = Math.min(getWidth(), getHeight()), cx = getWidth() / 2f, cy = getHeight() / 2f;
            float r = (size - stroke) / 2f;
            box.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawCircle(cx, cy, r - stroke / 2f, inner);
            float sweep = max > 0 ? 360f * Math.min(Math.max(progress, 0), max) / max : 0;
            canvas.drawArc(box, -90 + sweep, 360 - sweep, false, unfinished);
            canvas.drawArc(box, -90, sweep, false, finished);
            text.setTextSize(size / 5f);
            // Here the text is the progress as a percentage of max. DonutProgress itself shows the
            // progress value between its prefix and suffix texts, so the two agree only when max
            // is 100.
            String s = (max > 0 ? (int) (100L * progress / max) : 0) + "%";
            canvas.drawText(s, cx, cy - (text.descent() + text.ascent()) / 2f, text);
        }
    }
}
