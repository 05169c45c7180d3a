// Stand-in for the Appodeal consent request (com.appodeal.consent.ConsentUpdateRequestParameters),
// written from AdsMain.kt, which builds it from the activity, the app key, a flag, the SDK name
// and the SDK version. The stand-in consent manager reads none of them.
package com.appodeal.consent;

import android.app.Activity;

public class ConsentUpdateRequestParameters {
    public ConsentUpdateRequestParameters(Activity activity, String appKey, boolean flag, String sdk, String sdkVersion) {
    }
}
