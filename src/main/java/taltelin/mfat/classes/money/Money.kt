/*
 * Keeps the pro flag and the purchased product id in the myprefs preferences. It also maps product
 * ids to paywall names and indices, and turns pro state into workout limits. setProEnabled and
 * setProDisabled are the only writers; ids in SKU survive a disable, while other ids are cleared.
 */
package taltelin.mfat.classes.money

import android.content.Context

import taltelin.mfat.helpers.MUtils2

class Money {
    companion object{
        private const val PRO_VERSION_ENABLED = "pro_version_enabled"
        private const val PRO_VERSION_PRODUCT_ID = "pro_version_product_id"
        val SKU = arrayOf("taltelin.mfat.pro", "taltelin.mfat.pro2")

        val skuSubs = arrayOf("taltelin.mfat.sub1.1", "taltelin.mfat.sub1.3", "taltelin.mfat.sub1.12", "taltelin.mfat.sub2.3", "taltelin.mfat.sub2.12")

        fun getPaywallName(isProEnabled: Boolean, activeProductId: String):String{
            var result = "maintest"
            // Not pro, an empty id or an id in neither array all give maintest. The first three
            // skuSubs map to pw1, the last two to pw2, and either SKU to lt1.
            if (!isProEnabled || activeProductId.isEmpty()) return result
            if (activeProductId == skuSubs[0]
                    || activeProductId == skuSubs[1]
                    || activeProductId == skuSubs[2]) result = "pw1"
            else if (activeProductId == skuSubs[3] || activeProductId == skuSubs[4]) result = "pw2"
            else if (activeProductId == SKU[0] || activeProductId == SKU[1]) result = "lt1"
            else return result
            return result
        }

        fun isProEnabled(context: Context): Boolean {
            val sharedPref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            return sharedPref.getBoolean(PRO_VERSION_ENABLED, false)
        }

        fun setProEnabled(context: Context, productId:String) {
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(
                    PRO_VERSION_ENABLED,
                    true).apply()
            // Turning pro on also switches the speakBreathing setting on through MUtils2.
            MUtils2.setBoolPref(context, "speakBreathing", true)
            setProductId(context, productId)
        }
        private fun setProductId(context: Context, productId:String) {
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString(PRO_VERSION_PRODUCT_ID,
                    productId).apply()
        }

        fun getProductId(context: Context): String {
            val sharedPref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            return sharedPref.getString(PRO_VERSION_PRODUCT_ID, "")?:""
        }

        fun setProDisabled(context: Context) {
            val productId = getProductId(context)
            // A stored id found in SKU makes the call return without touching the flag; an empty
            // or other id clears both the flag and the id.
            if (productId!="" && SKU.contains(productId)) return //not sub, so cant unsubscribe
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(
                    PRO_VERSION_ENABLED,
                    false).apply()
            setProductId(context, "")
        }

        /**
         * Gives the position within the id's own group, so sub1 entries map to 0–2 and sub2
         * entries to 0–1. SKU[1] maps to 2, while SKU[0] and unknown ids give -1.
         */
        fun getActiveProductIdId(activeProductId: String):Int{
            return when(activeProductId) {
                skuSubs[0] -> 0
                skuSubs[1] -> 1
                skuSubs[2] -> 2
                skuSubs[3] -> 0
                skuSubs[4] -> 1
                SKU[1] -> 2
                else -> -1
            }
        }

        fun getFreeWorkoutsCount(hasPro:Boolean, programId:Int):Int {
            return if (hasPro) 111 else when(programId){
                1 -> 10
                2 -> 7
                else -> 111
            }
        }

        fun isWorkoutLocked(hasPro:Boolean, workoutId:Int):Boolean {
            // Locking needs no pro and an id up to 56 that lies outside 1–10 and 22–28. So 15 is
            // locked, 25 and 57 are not, and 0 or below is locked.
            return !hasPro && workoutId !in 1 until 11 && workoutId<=56
                    && workoutId !in 22 until 29
        }
    }
}
