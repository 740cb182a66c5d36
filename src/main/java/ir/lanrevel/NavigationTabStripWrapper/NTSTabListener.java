/*
 * Forwards NavigationTabStrip tab-selection callbacks to B4A subs named <prefix>_starttabselected
 * and <prefix>_endtabselected, passing the title and index, and logs each event it raises. The
 * prefix is read from the owning NTSWrapper at every callback, while the BA is the one given to
 * the constructor.
 */
package ir.lanrevel.NavigationTabStripWrapper;

import anywheresoftware.b4a.BA;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;

class NTSTabListener implements NavigationTabStrip.OnTabStripSelectedIndexListener {
    final NTSWrapper owner;
    final BA ba;

    NTSTabListener(NTSWrapper owner, BA ba) {
        this.owner = owner;
        this.ba = ba;
    }

    @Override
    public void onStartTabSelected(String title, int index) {
        // Nothing is raised or logged when the sub is missing.
        if (ba.subExists(owner.getEventName().toLowerCase() + "_starttabselected")) {
            ba.raiseEvent(null, owner.getEventName().toLowerCase() + "_starttabselected", title, index);
            BA.Log("lib:Raising.." + owner.getEventName() + "_StartTabSelected");
        }
    }

    @Override
    public void onEndTabSelected(String title, int index) {
        if (ba.subExists(owner.getEventName().toLowerCase() + "_endtabselected")) {
            ba.raiseEvent(null, owner.getEventName().toLowerCase() + "_endtabselected", title, index);
            BA.Log("lib:Raising..." + owner.getEventName() + "_EndTabSelected");
        }
    }

}
