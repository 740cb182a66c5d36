// Stand-in for the B4A runtime's B4XViewWrapper (cross-platform view wrapper) and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    /** An ImageView shows the bitmap; other views get it as their background. */
    public void SetBitmap(Bitmap bmp) {
        View v = (View) getObject();
        if (v instanceof ImageView) ((ImageView) v).setImageBitmap(bmp);
        else v.setBackground(new BitmapDrawable(v.getResources(), bmp));
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
