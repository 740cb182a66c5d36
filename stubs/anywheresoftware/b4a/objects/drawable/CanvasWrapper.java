// Stand-in for the B4A runtime's CanvasWrapper (text measuring; nothing draws on it) and its BitmapWrapper
// (bitmaps loaded from files or assets, sampled, resized or mutable).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only checks that the bitmap is mutable and keeps no reference to it, so nothing is ever
     * drawn into it, unlike B4A's Canvas, which after Initialize2 draws onto the given bitmap.
     */
    public void Initialize2(Bitmap bmp) {
        if (!bmp.isMutable()) throw new IllegalArgumentException("Bitmap should be mutable");
    }

    /** Width in pixels of text drawn with this typeface and text size (in sp, as B4A sizes text). */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * BA.applicationContext.getResources().getDisplayMetrics().scaledDensity);
        return paint.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) {
            setObject(load(dir, fileName, null));
        }

        /** Loads the bitmap subsampled by a power of two while it stays at least width x height. */
        public void InitializeSample(String dir, String fileName, int width, int height) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            load(dir, fileName, o);
            int sample = 1;
            while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            setObject(load(dir, fileName, o));
        }

        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) {
            InitializeSample(dir, fileName, width, height);
            setObject(Resize(width, height, keepAspectRatio).getObject());
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        private static Bitmap load(String dir, String fileName, BitmapFactory.Options o) {
            try (InputStream in = File.openStream(dir, fileName)) {
                Bitmap b = BitmapFactory.decodeStream(in, null, o);
                if (b == null && (o == null || !o.inJustDecodeBounds)) throw new IOException("Error loading bitmap: " + dir + "/" + fileName);
                return b;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public BitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            if (keepAspectRatio) {
                float r = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
                width = Math.max(1, Math.round(b.getWidth() * r));
                height = Math.max(1, Math.round(b.getHeight() * r));
            }
            BitmapWrapper w = new BitmapWrapper();
            w.setObject(Bitmap.createScaledBitmap(b, width, height, true));
            return w;
        }

        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
