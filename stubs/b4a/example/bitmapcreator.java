// Stand-in for the BitmapCreator B4X library (compiled into the app as b4a.example.bitmapcreator): an ARGB pixel
// buffer with per-pixel read/write and conversion back to a bitmap.
package b4a.example;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator {
    public static class _argbcolor {
        public int a, r, g, b;
    }

    public int _mwidth, _mheight;
    private int[] pixels;

    public String _initialize(BA ba, int width, int height) {
        _mwidth = width;
        _mheight = height;
        pixels = new int[width * height];
        return "";
    }

    /** Copies the bitmap's pixels, scaled to this buffer's size when they differ. */
    public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper bmp) {
        Bitmap b = bmp.getObject();
        if (b.getWidth() != _mwidth || b.getHeight() != _mheight) b = Bitmap.createScaledBitmap(b, _mwidth, _mheight, true);
        b.getPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
        return "";
    }

    public _argbcolor _colortoargb(int color, _argbcolor out) {
        out.a = color >>> 24;
        out.r = (color >> 16) & 0xff;
        out.g = (color >> 8) & 0xff;
        out.b = color & 0xff;
        return out;
    }

    public _argbcolor _getargb(int x, int y, _argbcolor out) {
        return _colortoargb(pixels[y * _mwidth + x], out);
    }

    public String _setargb(int x, int y, _argbcolor c) {
        pixels[y * _mwidth + x] = (c.a & 0xff) << 24 | (c.r & 0xff) << 16 | (c.g & 0xff) << 8 | (c.b & 0xff);
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        Bitmap out = Bitmap.createBitmap(_mwidth, _mheight, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
        B4XViewWrapper.B4XBitmapWrapper w = new B4XViewWrapper.B4XBitmapWrapper();
        w.setObject(out);
        return w;
    }
}
