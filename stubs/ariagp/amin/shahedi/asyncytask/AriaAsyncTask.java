// Stand-in for the AriaAsyncTask library: Run(params) calls <event>_doinbackground(params) on a background
// thread, then <event>_onpostexecute(result) on the main thread.
package ariagp.amin.shahedi.asyncytask;

import anywheresoftware.b4a.BA;

public class AriaAsyncTask {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Run(Object[] params) {
        new Thread(() -> {
            Object result;
            try {
                result = ba.raiseEvent2(this, true, eventName + "_doinbackground", false, (Object) params);
            } catch (RuntimeException e) {
                // Report the failure on the main thread, where B4A errors surface.
                BA.handler.post(() -> { throw e; });
                return;
            }
            // Delivered even if the activity is paused, so a chain of tasks is not lost.
            BA.handler.post(() -> ba.raiseEvent2(this, true, eventName + "_onpostexecute", false, result));
        }).start();
    }
}
