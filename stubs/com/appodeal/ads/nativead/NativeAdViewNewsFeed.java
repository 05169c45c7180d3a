// Stand-in for the Appodeal ads SDK's native ad view
// (com.appodeal.ads.nativead.NativeAdViewNewsFeed), written from the callers in this app
// (HomeAdsBinding, FragmentStatisticsBinding, AdsMain.showNativeAds):
// a plain FrameLayout that layouts can inflate; registerView keeps the ad and shows nothing.
package com.appodeal.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdViewNewsFeed extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdViewNewsFeed(Context context) {
        super(context);
    }

    public NativeAdViewNewsFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerView(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
