// Stand-in for AXWaveAnimation's AXWeavingState wrapper: one wave state (shader, ring width, waves on/off)
// that AXWaveView draws.
package com.aghajari.axwaveanimation;

import android.graphics.Shader;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AXWeavingState extends AbsObjectWrapper<AXWeavingState.State> {
    public static class State {
        public int width;
        public Shader shader;
        public boolean supportWaves = true;
    }

    /** A state painted with the given shader (from AXWaveView.CreateRadialShader); AddState gives the id. */
    public void Initialize3(int id, Object shader) {
        State s = new State();
        s.shader = (Shader) shader;
        setObject(s);
    }

    public void setWidth(int width) {
        getObject().width = width;
    }

    public int getWidth() {
        return getObject().width;
    }

    /** The ring is sized by its width only. */
    public void setHeight(int height) {
    }

    public void setSupportWaves(boolean waves) {
        getObject().supportWaves = waves;
    }
}
