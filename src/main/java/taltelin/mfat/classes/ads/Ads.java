/*
 * Decides whether to show Appodeal ad type 3 and shows it. Ads are skipped when Pro is enabled, or
 * when the 4-hour check on the stored first-start time returns false. Every show stamps
 * "canShowInTime", and calls limited by time then also depend on a 180-second check on that stamp.
 */
package taltelin.mfat.classes.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.Appodeal;

import taltelin.mfat.classes.money.Money;
import taltelin.mfat.helpers.Utils;

public class Ads {
    public static final String appKey = "YOUR_APPODEAL_APP_KEY";
    private Activity activity;
    boolean hasPro;

    public Ads(Activity activity) {
        this.activity = activity;
        hasPro = isAdsFree(activity);
        // Initializes Appodeal only for non-Pro users, and only if type 3 is not already
        // initialized.
        if(!hasPro && !Appodeal.isInitialized(3)){
            AdsMain.Companion.initAds(activity);
        }
    }

    public static boolean isAdsFree(Context context) {
        if(Money.Companion.isProEnabled(context))return true;
        return  !Utils.timaPassedFromStart(context, "registerFirstAppStartTime", Utils.TimaPassedFromStart.hours, 4);
    }

    public static void registerFirstAppStart(Context context){
        // The boolean flag makes the first-start time stamp get written only once, on the first
        // call.
        if(!context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("registerFirstAppStart", false)){
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("registerFirstAppStart", true).apply();
            Utils.setTimaPassedFromStart(context, "registerFirstAppStartTime");
        }
    }

    public void showBigBannerAlways(boolean onlyInTime) {
        // If the ad is not loaded, nothing is shown and the interval stamp stays unchanged.
        if (needToShowAds(onlyInTime)) if (Appodeal.isLoaded(3)) showAds();
    }

    private void showAds() {
        Appodeal.show(activity, 3);
        Utils.setTimaPassedFromStart(activity, "canShowInTime");
    }

    /**
     * With inTime false, the 180-second interval is bypassed, and only Pro suppresses the ad.
     */
    private boolean needToShowAds(boolean inTime) {
        if (hasPro) return false;
        else{
            if(inTime) return canShowInTime();
            else return true;
        }
    }
    private boolean canShowInTime(){
        return Utils.timaPassedFromStart(activity, "canShowInTime", Utils.TimaPassedFromStart.seconds, 180);
    }
}
