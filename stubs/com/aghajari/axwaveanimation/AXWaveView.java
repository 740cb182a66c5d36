// Stand-in for AXWaveAnimation's AXWaveView wrapper: a View drawing a ring around its centre, its edge waved by
// the amplitude (each setAmplitude moves the wave on), painted with the current state's shader.
package com.aghajari.axwaveanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.SparseArray;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AXWaveView extends ViewWrapper<AXWaveView.WaveView> {
    public static final float MAX_AMPLITUDE = 100f;

    public void Initialize(BA ba) {
        innerInitialize(ba, "", false);
    }

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new WaveView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    /** A radial gradient around the ring's centre (the view draws with the origin at its centre). */
    public Object CreateRadialShader(float radius, int centerColor, int edgeColor) {
        return new RadialGradient(0, 0, radius, centerColor, edgeColor, Shader.TileMode.CLAMP);
    }

    public void AddState(int id, Object state) {
        getObject().states.put(id, (AXWeavingState.State) state);
    }

    public void SetState(int id) {
        AXWeavingState.State s = getObject().states.get(id);
        if (s != null) getObject().current = s;
        getObject().invalidate();
    }

    public Object getCurrentState() {
        return getObject().current;
    }

    public void setCircleEnabled(boolean enabled) {
        getObject().circle = enabled;
        getObject().invalidate();
    }

    /** The view draws no remove animation. */
    public void setPrepareToRemoveWaveEnabled(boolean enabled) {
    }

    /** Negative values mean silence (a flat ring). */
    public void setAmplitude(float amplitude) {
        WaveView v = getObject();
        v.amplitude = Math.max(0f, Math.min(amplitude, MAX_AMPLITUDE));
        v.phase += 0.6f;
        v.invalidate();
    }

    public float getMAX_AMPLITUDE() {
        return MAX_AMPLITUDE;
    }

    public static class WaveView extends View {
        final SparseArray<AXWeavingState.State> states = new SparseArray<>();
        AXWeavingState.State current = new AXWeavingState.State();
        boolean circle;
        float amplitude, phase;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        public WaveView(Context context) {
            super(context);
            paint.setColor(0x80ffffff);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float half = Math.min(getWidth(), getHeight()) / 2f;
            if (current.width > 0) half = Math.min(half, current.width / 2f);
            float base = half * 0.9f, swing = half * 0.1f * amplitude / MAX_AMPLITUDE;
            paint.setShader(current.shader);
            canvas.save();
            canvas.translate(getWidth() / 2f, getHeight() / 2f);
            if (current.supportWaves && swing > 0) {
                path.reset();
                for (int i = 0; i <= 72; i++) {
                    double a = Math.PI * 2 * i / 72;
                    float r = base + swing * (float) Math.sin(6 * a + phase);
                    float x = (float) (r * Math.cos(a)), y = (float) (r * Math.sin(a));
                    if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                }
                path.close();
                canvas.drawPath(path, paint);
            } else if (circle) {
                canvas.drawCircle(0, 0, base, paint);
            }
            canvas.restore();
        }
    }
}
