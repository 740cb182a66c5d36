// Stand-in for the B4A AdMob library. The ad service is not rebuilt: the interstitial never gets an ad.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** No ad can be loaded: raises <eventName>_failedtoreceivead on the next message. */
        public void LoadAd() {
            BA.handler.post(() -> ba.raiseEvent(this, eventName + "_failedtoreceivead", "No ad service available"));
        }

        public boolean getReady() {
            return false;
        }

        public void Show() {
        }
    }
}
