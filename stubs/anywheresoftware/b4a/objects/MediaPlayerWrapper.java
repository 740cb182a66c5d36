// Stand-in for the B4A runtime's MediaPlayer: plays one file through android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper {
    // The app reads this field by reflection (name "mp") to get the audio session id.
    private MediaPlayer mp;

    /** Creates the player; the end of a file raises <eventName>_complete. */
    public void Initialize2(BA ba, String eventName) {
        mp = new MediaPlayer();
        String ev = eventName.toLowerCase(BA.cul) + "_complete";
        mp.setOnCompletionListener(p -> ba.raiseEvent(this, ev));
    }

    /** Loads dir/file, ready to play from the start. */
    public void Load(String dir, String file) throws java.io.IOException {
        java.io.File f = new java.io.File(dir, file);
        // Android's setDataSource(path) opens the file, so a missing one fails here.
        if (!f.isFile()) throw new java.io.FileNotFoundException(f.getPath());
        mp.reset();
        mp.setDataSource(f.getPath());
        mp.prepare();
    }

    public void Play() {
        mp.start();
    }

    public void Pause() {
        mp.pause();
    }

    public void Stop() {
        mp.stop();
    }

    public boolean IsPlaying() {
        return mp.isPlaying();
    }

    public int getPosition() {
        return mp.getCurrentPosition();
    }

    public void setPosition(int ms) {
        mp.seekTo(ms);
    }

    public int getDuration() {
        return mp.getDuration();
    }

    public void SetVolume(float left, float right) {
        mp.setVolume(left, right);
    }
}
