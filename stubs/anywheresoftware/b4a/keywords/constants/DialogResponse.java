// Stand-in for the B4A runtime's constants.DialogResponse: the dialog button results (DialogInterface.BUTTON_* values).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
