// Stand-in for the Appodeal consent manager (com.appodeal.consent.ConsentManager), written from
// the callers in this app (AdsMain.kt, Settings.kt). No consent form exists here: an update
// reports onUpdated at once, and personalised ads are never allowed (canShowAds is false).
package com.appodeal.consent;

import android.app.Activity;

public final class ConsentManager {
    private ConsentManager() {
    }

    public static void requestConsentInfoUpdate(ConsentUpdateRequestParameters parameters, ConsentInfoUpdateCallback callback) {
        callback.onUpdated();
    }

    public static boolean canShowAds() {
        return false;
    }

    public static void revoke(Activity activity) {
    }
}
