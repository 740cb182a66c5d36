// Stand-in for the EQlib library (com.stevel05.EQlib): android.media.audiofx.Equalizer on an audio session.
package com.stevel05.EQlib;

import android.media.audiofx.Equalizer;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class EQlib {
    private Equalizer eq;

    /** The platform has the Equalizer effect class (API 9+). */
    public boolean IsAvailable() {
        return Build.VERSION.SDK_INT >= 9;
    }

    public boolean IsInitialized() {
        return eq != null;
    }

    /** Attaches an equalizer to the session; stays uninitialised when the platform refuses. */
    public void Initialize2(int priority, int audioSession) {
        try {
            eq = new Equalizer(priority, audioSession);
        } catch (RuntimeException e) {
            BA.Log("EQlib: " + e);
            eq = null;
        }
    }

    public void Enable(boolean enabled) {
        eq.setEnabled(enabled);
    }

    /** {min, max} band level in millibels. */
    public short[] GetBandLevelRange() {
        return eq.getBandLevelRange();
    }

    public void SetBandLevel(short band, short level) {
        eq.setBandLevel(band, level);
    }
}
