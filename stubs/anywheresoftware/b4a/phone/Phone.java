// Stand-in for the B4A Phone library: stream volumes through AudioManager and the SDK level.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import anywheresoftware.b4a.BA;

public class Phone {
    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public void SetVolume(int stream, int volume, boolean showUi) {
        audio().setStreamVolume(stream, volume, showUi ? AudioManager.FLAG_SHOW_UI : 0);
    }

    public int GetVolume(int stream) {
        return audio().getStreamVolume(stream);
    }

    public int GetMaxVolume(int stream) {
        return audio().getStreamMaxVolume(stream);
    }

    // Static: the app calls it both on the class and on instances.
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
