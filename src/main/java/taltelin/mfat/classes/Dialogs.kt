/*
 * Building this object picks one prompt at once: the Money2 screen when MoneyShower says it will
 * show, or otherwise a review request.
 */
package taltelin.mfat.classes

import android.app.Activity

import taltelin.mfat.Money2
import taltelin.mfat.classes.money.MoneyShower
import taltelin.mfat.classes.rate.ReviewAction

class Dialogs(val activity: Activity) {


    init {
        if(MoneyShower(activity).willShow()){
            Money2.start(activity)
        }else {
            ReviewAction.doReview(activity)
        }
    }

}
