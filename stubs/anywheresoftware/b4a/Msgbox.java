// Stand-in for the B4A runtime's Msgbox: keeps the dialogs shown by Msgbox2Async / ProgressDialogShow so an
// activity can close them when it pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> open = new ArrayList<>();

    public static void register(Dialog d) {
        open.add(d);
        d.setOnDismissListener(x -> open.remove(d));
    }

    /** Closes every open dialog (the pausing activity's dialogs) without raising their results. */
    public static void dismiss(boolean closeAll) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(open))
            d.dismiss();
        open.clear();
    }
}
