// Stand-in for Lottie's LottieAnimationView: no animation renderer; a plain View that draws a solid
// "sound bars" placeholder (three bars: tall and uneven while playing, low and even while paused).
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class LottieAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
        paint.setColor(0xfffc3d67);
    }

    public void playAnimation() {
        playing = true;
        invalidate();
    }

    public void pauseAnimation() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), bw = w / 5f;
        float[] share = playing ? new float[]{0.6f, 1f, 0.4f} : new float[]{0.3f, 0.3f, 0.3f};
        for (int i = 0; i < 3; i++) {
            float left = bw * (2 * i);
            canvas.drawRect(left, h * (1 - share[i]), left + bw, h, paint);
        }
    }
}
