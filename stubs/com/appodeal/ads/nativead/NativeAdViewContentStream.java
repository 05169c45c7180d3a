// Stand-in for the Appodeal ads SDK's native ad view
// (com.appodeal.ads.nativead.NativeAdViewContentStream), written from the callers in this app
// (DialogExitAppBinding, DialogExit.kt, AdsMain.showNativeAdsExit):
// a plain FrameLayout that layouts can inflate; registerView keeps the ad and shows nothing.
package com.appodeal.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdViewContentStream extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdViewContentStream(Context context) {
        super(context);
    }

    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerView(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
