// Stand-in for the NotificationBuilder library (barxdroid.NotificationBuilder): an android.app.Notification.Builder
// (getObject, so the caller can set the channel id) posted and cancelled through NotificationManager.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
    private Notification.Builder builder;
    private Context context;
    private int defaults;

    public void Initialize(BA ba) {
        context = ba.context;
        builder = new Notification.Builder(context);
        defaults = 0;
    }

    /** The Notification.Builder (setChannelId is called on it by name). */
    public Notification.Builder getObject() {
        return builder;
    }

    public void setOnGoingEvent(boolean ongoing) {
        builder.setOngoing(ongoing);
    }

    public void setAutoCancel(boolean auto) {
        builder.setAutoCancel(auto);
    }

    public void setPriority(int priority) {
        builder.setPriority(priority);
    }

    /** The small icon from the app's drawables, by resource name. */
    public void setSmallIcon(String name) {
        builder.setSmallIcon(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    public void setDefaultLight(boolean on) {
        setDefault(Notification.DEFAULT_LIGHTS, on);
    }

    public void setDefaultSound(boolean on) {
        setDefault(Notification.DEFAULT_SOUND, on);
    }

    public void setDefaultVibrate(boolean on) {
        setDefault(Notification.DEFAULT_VIBRATE, on);
    }

    private void setDefault(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        builder.setDefaults(defaults);
    }

    public void setCustomLayout(Object remoteViews) {
        builder.setCustomContentView((RemoteViews) remoteViews);
    }

    public void setBigCustomLayout(Object remoteViews) {
        builder.setCustomBigContentView((RemoteViews) remoteViews);
    }

    /** Tapping the notification opens this activity class. */
    public void setActivity(BA ba, Object activityClass) {
        Intent i = new Intent(ba.context, (Class<?>) activityClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(ba.context, 0, i,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void Notify(BA ba, int id) {
        manager(ba).notify(id, builder.build());
    }

    public void Cancel(BA ba, int id) {
        manager(ba).cancel(id);
    }

    private static NotificationManager manager(BA ba) {
        return (NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
