// Stand-in for the B4A runtime's EditTextWrapper: an EditText raising <prefix>_textchanged(old, new)
// and <prefix>_enterpressed.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            EditText e = new EditText(ba.context);
            e.setSingleLine(true);
            e.setImeOptions(EditorInfo.IME_ACTION_DONE);
            setObject(e);
        }
        super.innerInitialize(ba, eventName, true);
        EditText e = getObject();
        if (ba.subExists(eventName + "_textchanged"))
            e.addTextChangedListener(new TextWatcher() {
                String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(e, eventName + "_textchanged", old, s.toString());
                }
            });
        if (ba.subExists(eventName + "_enterpressed"))
            e.setOnEditorActionListener((v, actionId, ev) -> {
                ba.raiseEvent(v, eventName + "_enterpressed");
                return false;
            });
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }
}
