// Stand-in for the Appodeal ads SDK's native ad (com.appodeal.ads.NativeAd), written from the
// callers in this app: only passed to NativeCallbacks and to the native ad views' registerView.
// None is ever made, since nothing is loaded.
package com.appodeal.ads;

public interface NativeAd {
}
