// Stand-in for the PNBroadcastReceiver library: a runtime BroadcastReceiver for the added actions that raises
// <event>_onreceive(action As String, extras As String() ("key=value"), intent As Object).
package PNBroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

public class PNBrodcastReceiver {
    private BA ba;
    private String eventName;
    private final IntentFilter filter = new IntentFilter();
    private BroadcastReceiver receiver;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void AddAction(String action) {
        filter.addAction(action);
    }

    public void SetPriority(int priority) {
        filter.setPriority(priority);
    }

    public void RegisterReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle b = intent.getExtras();
                String[] extras = new String[b == null ? 0 : b.size()];
                if (b != null) {
                    int i = 0;
                    for (String k : b.keySet()) extras[i++] = k + "=" + b.get(k);
                }
                ba.raiseEvent(PNBrodcastReceiver.this, eventName + "_onreceive", intent.getAction(), extras, intent);
            }
        };
        Context c = ba.context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 33) c.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else c.registerReceiver(receiver, filter);
    }
}
