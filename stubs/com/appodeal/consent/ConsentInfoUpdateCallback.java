// Stand-in for the Appodeal consent update listener (com.appodeal.consent.ConsentInfoUpdateCallback),
// written from the implementation in AdsMain.kt.
package com.appodeal.consent;

public interface ConsentInfoUpdateCallback {
    void onUpdated();

    void onFailed(ConsentManagerError error);
}
