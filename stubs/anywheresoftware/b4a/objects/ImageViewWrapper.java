// Stand-in for the B4A runtime's ImageViewWrapper: an ImageView with Bitmap and Gravity.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new ImageView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    public void setBitmap(Bitmap bmp) {
        getObject().setImageBitmap(bmp);
    }

    /**
     * The background bitmap, or the shown bitmap when there is none: the app sets a new background
     * and derives the shown copy (recoloured, rounded) from it.
     */
    public Bitmap getBitmap() {
        Drawable d = getObject().getBackground();
        if (!(d instanceof BitmapDrawable)) d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** FILL stretches the bitmap; other values place it unscaled (or shrunk to fit). */
    public void setGravity(int gravity) {
        ImageView v = getObject();
        v.setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_INSIDE);
        if (v.getBackground() instanceof BitmapDrawable) ((BitmapDrawable) v.getBackground()).setGravity(gravity);
    }
}
