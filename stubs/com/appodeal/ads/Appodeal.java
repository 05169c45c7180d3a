// Stand-in for the Appodeal ads SDK entry point (com.appodeal.ads.Appodeal), written from the
// callers in this app (Ads.java, AdsMain.kt, MainActivity.kt). Nothing is ever loaded: isLoaded is
// false, show shows nothing and answers false, getNativeAds is empty. initialize reports done at
// once, and a native load it starts reports a failed load on the main looper.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.Collections;
import java.util.List;

public final class Appodeal {
    /** Ad type of native ads; one of the bits of the mask 647 the app initialises with. */
    public static final int NATIVE = 512;

    private static boolean initialized;
    private static NativeCallbacks nativeCallbacks;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, ApdInitializationCallback callback) {
        initialized = true;
        callback.onInitializationFinished(Collections.emptyList());
        if ((adTypes & NATIVE) != 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (nativeCallbacks != null) nativeCallbacks.onNativeFailedToLoad();
            });
        }
    }

    /**
     * adTypes is ignored: one initialize counts for every type, while Appodeal answers per ad
     * type.
     */
    public static boolean isInitialized(int adTypes) {
        return initialized;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    public static void muteVideosIfCallsMuted(boolean mute) {
    }

    public static void setPreferredNativeContentType(NativeMediaViewContentType type) {
    }

    public static String getVersion() {
        return "0";
    }
}
