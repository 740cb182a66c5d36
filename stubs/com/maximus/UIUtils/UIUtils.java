// Stand-in for the UIUtils library (com.maximus.UIUtils): blurOnThread blurs a bitmap off the UI thread
// (box blur on a scaled-down copy) and raises <event>_end(BitmapWrapper) on the UI thread.
package com.maximus.UIUtils;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class UIUtils {
    public void blurOnThread(BA ba, Bitmap bmp, int radius, String eventName) {
        if (bmp == null) return;
        String event = eventName.toLowerCase(BA.cul) + "_end";
        new Thread(() -> {
            CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
            bw.setObject(blur(bmp, radius));
            BA.handler.post(() -> ba.raiseEvent(this, event, bw));
        }).start();
    }

    /** Scales down by 4, runs a horizontal and a vertical box pass of radius/4 (at least 1). */
    static Bitmap blur(Bitmap src, int radius) {
        int w = Math.max(1, src.getWidth() / 4), h = Math.max(1, src.getHeight() / 4), r = Math.max(1, radius / 4);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
        int[] px = new int[w * h], tmp = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        pass(px, tmp, w, h, r, 1, w);
        pass(tmp, px, h, w, r, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box pass along lines of length n (step 'step'), 'lines' lines apart by 'stride'. */
    private static void pass(int[] in, int[] out, int n, int lines, int r, int step, int stride) {
        for (int l = 0; l < lines; l++) {
            int base = l * stride;
            for (int i = 0; i < n; i++) {
                int a = 0, rr = 0, g = 0, b = 0, c = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(n - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24; rr += (p >> 16) & 255; g += (p >> 8) & 255; b += p & 255; c++;
                }
                out[base + i * step] = (a / c) << 24 | (rr / c) << 16 | (g / c) << 8 | (b / c);
            }
        }
    }
}
