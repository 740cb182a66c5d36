// Stand-in for AXWaveAnimation's AXWeavingState wrapper: one wave state (id, shader, ring size, waves on/off)
// that AXWaveView draws.
package com.aghajari.axwaveanimation;

import android.graphics.Shader;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AXWeavingState extends AbsObjectWrapper<AXWeavingState.State> {
    public static class State {
        public int id, width, height;
        public Shader shader;
        public boolean supportWaves = true;
    }

    /** A state with this id painted with the given shader (from AXWaveView.CreateRadialShader). */
    public void Initialize3(int id, Object shader) {
        State s = new State();
        s.id = id;
        s.shader = (Shader) shader;
        setObject(s);
    }

    public void setWidth(int width) {
        getObject().width = width;
    }

    public int getWidth() {
        return getObject().width;
    }

    public void setHeight(int height) {
        getObject().height = height;
    }

    public int getHeight() {
        return getObject().height;
    }

    public void setSupportWaves(boolean waves) {
        getObject().supportWaves = waves;
    }

    public boolean getSupportWaves() {
        return getObject().supportWaves;
    }
}
