// Stand-in for the Appodeal ads SDK's native media preference
// (com.appodeal.ads.NativeMediaViewContentType), written from AdsMain.kt, which passes NoVideo.
package com.appodeal.ads;

public enum NativeMediaViewContentType {
    NoVideo
}
