/*
 * Sends Firebase Analytics events for a premium purchase, for adding a measurement and for
 * completing a workout. Each method gets the analytics instance for the context, fills a Bundle
 * with string parameters and logs one named event. Booleans are sent as the strings "true" or
 * "false", not as boolean values.
 */
package taltelin.mfat.classes.money;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import taltelin.mfat.helpers.Utils;

public class FALogEvent {
    public static void logEventPro(Context context){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // Sends the day count from Utils.daysPassedFromAppStart as a string parameter.
        bundle.putString("event_premium_day", String.valueOf(Utils.daysPassedFromAppStart(context)));
        mFirebaseAnalytics.logEvent("event_premium", bundle);
        // Besides the one-off event, this sets a user property that stays attached to later events
        // from this user.
        mFirebaseAnalytics.setUserProperty("user_settings_is_spender","true");
    }
    public static void logEventAm(Context context, boolean hasWeight, boolean hasChest,boolean hasWaist,boolean hasHips,boolean hasPhoto){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("event_am_has_weight", hasWeight?"true":"false");
        bundle.putString("event_am_has_chest", hasChest?"true":"false");
        bundle.putString("event_am_has_waist", hasWaist?"true":"false");
        bundle.putString("event_am_has_hips", hasHips?"true":"false");
        bundle.putString("event_am_has_photo", hasPhoto?"true":"false");
        // Premium status is read when the event is logged, not passed in by the caller.
        bundle.putString("event_am_is_pro", Money.Companion.isProEnabled(context)?"true":"false");
        mFirebaseAnalytics.logEvent("event_am", bundle);
    }
    public static void logEventWCompl(Context context, int wId, boolean fullWorkout,int orientation){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("event_wcompl_w_id", String.valueOf(wId));
        // Example: wId -1 gives is_pers "true" and is_pers_in_prog "false"; wId 70 gives "false"
        // and "true"; wId 10 gives "false" for both.
        bundle.putString("event_wcompl_w_is_pers", wId==-1?"true":"false");
        bundle.putString("event_wcompl_w_is_pers_in_prog", wId>64?"true":"false");
        bundle.putString("event_wcompl_is_pro", Money.Companion.isProEnabled(context)?"true":"false");
        // Only orientation 1 maps to "portrait"; every other value, 0 included, is reported as
        // "landscape".
        bundle.putString("event_wcompl_orient", orientation==1?"portrait":"landscape");
        bundle.putString("event_wcompl_is_full", fullWorkout?"true":"false");
        mFirebaseAnalytics.logEvent("event_wcompl", bundle);
    }
}
