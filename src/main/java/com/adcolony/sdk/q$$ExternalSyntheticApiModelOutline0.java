/*
 * Each static helper wraps exactly one Android framework constructor or one instance call, so
 * callers can build audio, media, playback and web-message objects or set view hooks through this
 * single class. The methods keep no state and do not depend on one another, so they can be called
 * in any order.
 */
package com.adcolony.sdk;

import android.media.ApplicationMediaCapabilities;
import android.media.AudioFocusRequest;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.PlaybackParams;
import android.webkit.WebMessage;
import android.webkit.WebViewRenderProcessClient;
import android.window.OnBackInvokedDispatcher;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.AppLovinVideoView;

import java.util.List;

public final /* synthetic */ class q$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ ApplicationMediaCapabilities.Builder m() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static /* synthetic */ AudioFocusRequest.Builder m(int audioFocusGain) {
        return new AudioFocusRequest.Builder(audioFocusGain);
    }

    /**
     * Starts a new builder from the settings of an existing audio focus request, so a variant can
     * be made without rebuilding every field.
     */
    public static /* synthetic */ AudioFocusRequest.Builder m(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static /* synthetic */ AudioTrack.Builder m_4() {
        return new AudioTrack.Builder();
    }

    /**
     * The two counts give a repeating pattern of encrypted and skipped blocks for media codec
     * decryption.
     */
    public static /* synthetic */ MediaCodec.CryptoInfo.Pattern m(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static /* synthetic */ PlaybackParams m_5() {
        return new PlaybackParams();
    }

    public static /* synthetic */ WebMessage m(String data) {
        return new WebMessage(data);
    }

    /**
     * Returns the activity's dispatcher, where callers register back-navigation callbacks.
     */
    public static /* synthetic */ OnBackInvokedDispatcher m(AppLovinFullscreenActivity appLovinFullscreenActivity) {
        return appLovinFullscreenActivity.getOnBackInvokedDispatcher();
    }

    // Empty outline stub.
    public static /* synthetic */ void m_6() {
    }

    /**
     * The list is raw, but the framework method expects screen rectangles where system gestures
     * should not take priority.
     */
    public static /* synthetic */ void m(com.applovin.exoplayer2.ui.d view, List list) {
        view.setSystemGestureExclusionRects(list);
    }

    public static /* synthetic */ void m(AppLovinVideoView appLovinVideoView, int audioFocusGain) {
        appLovinVideoView.setAudioFocusRequest(audioFocusGain);
    }

    /**
     * The client receives the web view's callbacks about its renderer process.
     */
    public static /* synthetic */ void m(com.applovin.impl.adview.d webView, WebViewRenderProcessClient webViewRenderProcessClient) {
        webView.setWebViewRenderProcessClient(webViewRenderProcessClient);
    }

    // Empty outline stub.
    public static /* synthetic */ void m$1() {
    }
}
