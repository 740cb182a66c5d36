// Stand-in for AppCompat's AppCompatBase (de.amberhome.objects.appcompat): the status bar height.
package de.amberhome.objects.appcompat;

import android.content.res.Resources;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    /** The system status_bar_height dimension in pixels (0 when the platform has none). */
    public int GetStatusBarHeight(BA ba) {
        Resources r = ba.context.getResources();
        int id = r.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? r.getDimensionPixelSize(id) : 0;
    }
}
