// Stand-in for the B4A Phone library's RingtoneManager: adds a sound file to MediaStore's audio table and
// makes an entry the phone's default sound through Android's RingtoneManager.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import anywheresoftware.b4a.BA;

public class RingtoneManagerWrapper {
    public static final int TYPE_RINGTONE = RingtoneManager.TYPE_RINGTONE;

    /** Adds Dir/FileName (replacing an older entry of the same file) and returns the new entry's uri. */
    public String AddToMediaStore(String Dir, String FileName, String Title, boolean IsAlarm, boolean IsNotification,
            boolean IsRingtone, boolean IsMusic) {
        String path = new File(Dir, FileName).getAbsolutePath();
        ContentResolver cr = BA.applicationContext.getContentResolver();
        Uri table = MediaStore.Audio.Media.getContentUriForPath(path);
        cr.delete(table, MediaStore.MediaColumns.DATA + "=?", new String[] {path});
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, path);
        v.put(MediaStore.MediaColumns.TITLE, Title);
        v.put(MediaStore.Audio.AudioColumns.IS_ALARM, IsAlarm);
        v.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, IsNotification);
        v.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, IsRingtone);
        v.put(MediaStore.Audio.AudioColumns.IS_MUSIC, IsMusic);
        return cr.insert(table, v).toString();
    }

    public void SetDefault(int Type, String Uri) {
        RingtoneManager.setActualDefaultRingtoneUri(BA.applicationContext, Type, android.net.Uri.parse(Uri));
    }
}
