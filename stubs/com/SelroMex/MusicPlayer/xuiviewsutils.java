// Stand-in for XUI Views' XUIViewsUtils code module (compiled into the app's package): the app only declares it,
// so only the module's process-globals hook exists.
package com.SelroMex.MusicPlayer;

public class xuiviewsutils {
    public static String _process_globals() {
        return "";
    }
}
