// Stand-in for AppCompat's ACCheckBoxWrapper (de.amberhome.objects.appcompat): an android.widget.CheckBox with
// the text members and the <event>_checkedchange(checked) event.
package de.amberhome.objects.appcompat;

import android.widget.CheckBox;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACCheckBoxWrapper extends TextViewWrapper<CheckBox> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new CheckBox(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (eventName != null && !eventName.isEmpty())
            getObject().setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, eventName + "_checkedchange", checked));
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }
}
