/*
 * Sets up Appodeal ads unless the user is ad-free, and provides helpers that bind one loaded
 * native ad into a view. Start-up runs in order: set mute and no-video native preferences,
 * initialize the SDK, then request consent info when it finishes. When consent info updates, the
 * personal-ads flag goes to MConcent and Crashlytics and Analytics collection are switched on.
 * Both show helpers return whether an ad was bound, so callers can hide the view when none was.
 */
package taltelin.mfat.classes.ads

import android.app.Activity
import android.content.Context

import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeMediaViewContentType
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.ads.nativead.NativeAdViewContentStream
import com.appodeal.ads.nativead.NativeAdViewNewsFeed
import com.appodeal.consent.ConsentInfoUpdateCallback
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AdsMain(val activity: Activity) {

    /**
     * Read once at construction, so this instance keeps the old value if the ad-free status
     * changes later.
     */
    val hasPro = Ads.isAdsFree(activity)
    var needUpdateNativeOnstart = true

    init {
        if(!hasPro) {
            initAds(activity)
        }
    }

    companion object{
        /**
         * Asks for one native ad. It returns false when the user is ad-free, when nothing is
         * loaded or when the list comes back empty. It returns true only after registerView.
         */
        fun showNativeAds(context: Context, feed: NativeAdViewNewsFeed): Boolean {
            var loaded = false
            if (!Ads.isAdsFree(context) && Appodeal.isLoaded(Appodeal.NATIVE)) {
                val currentAd = Appodeal.getNativeAds(1)
                if (currentAd.isNotEmpty()) {
                    feed.registerView(currentAd[0]);loaded = true
                }
            }
            return loaded
        }
        /**
         * Same steps as showNativeAds, but for a content-stream view; DialogExit uses it to decide
         * whether to show at all.
         */
        fun showNativeAdsExit(context: Context, feed: NativeAdViewContentStream): Boolean {
            var loaded = false
            if (!Ads.isAdsFree(context) && Appodeal.isLoaded(Appodeal.NATIVE)) {
                val currentAd = Appodeal.getNativeAds(1)
                if (currentAd.isNotEmpty()) {
                    feed.registerView(currentAd[0]);loaded = true
                }
            }
            return loaded
        }
        /**
         * Can be called without an AdsMain instance and does not check the ad-free status itself.
         * The mute and content-type preferences are set before initialize.
         */
        fun initAds(activity: Activity){
            Appodeal.muteVideosIfCallsMuted(true)
            Appodeal.setPreferredNativeContentType(NativeMediaViewContentType.NoVideo)
            // 647 is the mask of ad types to initialize
            Appodeal.initialize(activity, Ads.appKey, 647, object : ApdInitializationCallback {
                        // The consent request starts once initialization finishes, and the errors
                        // list is not inspected.
                        override fun onInitializationFinished(errors: List<ApdInitializationError?>?) {
                            ConsentManager.requestConsentInfoUpdate(ConsentUpdateRequestParameters(activity, Ads.appKey, false, "Appodeal", Appodeal.getVersion()), object: ConsentInfoUpdateCallback{
                                override fun onUpdated() {
                                    // The personal-ads flag and the analytics property follow
                                    // each update, so a later refusal clears an earlier true.
                                    val personal = ConsentManager.canShowAds()
                                    MConcent.setAdsPersonal(activity, personal)
                                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                                    firebaseAnalytics.setAnalyticsCollectionEnabled(true)
                                    firebaseAnalytics.setUserProperty("allow_personalized_ads", personal.toString())
                                }

                                // On failure nothing is written, so MConcent keeps its last stored
                                // value (false if never set), and collection is not switched on by
                                // this path.
                                override fun onFailed(error: ConsentManagerError) {
                                }
                            })
                        }
                    }
               )

        }
    }
}
