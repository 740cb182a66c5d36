/*
 * Forwards NavigationTabStrip tab-selection callbacks to B4A subs named
 * <prefix>_onstarttabselected and <prefix>_onendtabselected with the title and index, logging
 * before each raise. Both the prefix and the BA are read from the owner at every callback, so the
 * owner's _initialize must have set them before the strip reports a selection.
 */
package ir.lanrevel.NavigationTabStripWrapper;

import anywheresoftware.b4a.BA;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;

class NTSTabListenerOn implements NavigationTabStrip.OnTabStripSelectedIndexListener {
    final NTSWrapper owner;

    NTSTabListenerOn(NTSWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onStartTabSelected(String title, int index) {
        if (owner.getBa().subExists(owner.getEventName().toLowerCase() + "_onstarttabselected")) {
            BA.Log("lib:Raising.. " + owner.getEventName() + "_onStartTabSelected");
            // The BA context is passed as the event sender.
            owner.getBa().raiseEvent(owner.getBa().context, owner.getEventName().toLowerCase() + "_onstarttabselected",
                    title, index);
        }
    }

    @Override
    public void onEndTabSelected(String title, int index) {
        if (owner.getBa().subExists(owner.getEventName().toLowerCase() + "_onendtabselected")) {
            BA.Log("lib:Raising.. " + owner.getEventName() + "_onEndTabSelected");
            owner.getBa().raiseEvent(owner.getBa().context, owner.getEventName().toLowerCase() + "_onendtabselected",
                    title, index);
        }
    }
}
