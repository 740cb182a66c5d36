// Stand-in for the B4A runtime's IME: soft keyboard show/hide, the <event>_heightchanged event and
// EditText length filters.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
    private String eventName;
    private int lastHeight;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises <event>_heightchanged(newHeight, oldHeight) when the visible height of the activity changes. */
    public void AddHeightChangedEvent(BA ba) {
        View root = ba.vg != null ? ba.vg : ba.activity.getWindow().getDecorView();
        lastHeight = root.getHeight();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int[] loc = new int[2];
            root.getLocationOnScreen(loc);
            int h = Math.min(root.getHeight(), r.bottom - loc[1]);
            if (h > 0 && h != lastHeight) {
                int old = lastHeight;
                lastHeight = h;
                ba.raiseEvent(null, eventName + "_heightchanged", h, old);
            }
        });
    }

    public void ShowKeyboard(View view) {
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void HideKeyboard(BA ba) {
        View v = ba.activity.getCurrentFocus();
        if (v == null) v = ba.activity.getWindow().getDecorView();
        imm(ba.activity).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void SetLengthFilter(EditText et, int maxLength) {
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private static InputMethodManager imm(Context c) {
        return (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
