// Stand-in for the B4A runtime's Timer: raises <prefix>_tick on the main handler every Interval ms while Enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * B4A's Timer also has an Interval property that can be changed later; this stub has none, so the
 * period is fixed by Initialize.
 */
public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled) return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, event);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled) return;
        enabled = value;
        BA.handler.removeCallbacks(tick);
        if (value) BA.handler.postDelayed(tick, interval);
    }
}
