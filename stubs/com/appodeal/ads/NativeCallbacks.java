// Stand-in for the Appodeal ads SDK's native ad listener (com.appodeal.ads.NativeCallbacks),
// written from the implementation in MainActivity.kt.
package com.appodeal.ads;

public interface NativeCallbacks {
    void onNativeLoaded();

    void onNativeFailedToLoad();

    void onNativeShown(NativeAd nativeAd);

    void onNativeShowFailed(NativeAd nativeAd);

    void onNativeClicked(NativeAd nativeAd);

    void onNativeExpired();
}
