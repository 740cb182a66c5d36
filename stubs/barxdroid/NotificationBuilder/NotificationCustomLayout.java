// Stand-in for the NotificationBuilder library's NotificationCustomLayout: RemoteViews over a res/layout of the
// app (views addressed by id name); a clickable id starts a service with the extra "Notification_Click_Tag".
package barxdroid.NotificationBuilder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

public class NotificationCustomLayout {
    private RemoteViews views;

    /** The layout res/layout/<name>.xml. */
    public void Initialize(String layoutName) {
        Context c = BA.applicationContext;
        views = new RemoteViews(c.getPackageName(), c.getResources().getIdentifier(layoutName, "layout", c.getPackageName()));
    }

    private static int id(String name) {
        Context c = BA.applicationContext;
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    public void SetImage(String viewId, Bitmap bmp) {
        views.setImageViewBitmap(id(viewId), bmp);
    }

    public void SetTextField(String viewId, String text) {
        views.setTextViewText(id(viewId), text);
    }

    /** A click on the view starts the service class with the extra Notification_Click_Tag = tag. */
    public void setEnableClickEvent(BA ba, String viewId, Object serviceClass, String tag) {
        Intent i = new Intent(ba.context, (Class<?>) serviceClass).putExtra("Notification_Click_Tag", tag);
        // The request code keeps one PendingIntent per tag (extras do not make intents distinct).
        views.setOnClickPendingIntent(id(viewId), PendingIntent.getService(ba.context, tag.hashCode(), i,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public RemoteViews BuildLayout() {
        return views;
    }
}
