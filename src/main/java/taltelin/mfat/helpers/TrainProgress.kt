package taltelin.mfat.helpers

import android.content.Context
import android.util.AttributeSet

/**
 * The ring of the workout player: the share of the current step done, 0 to 100.
 */
class TrainProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MainProgress(context, attrs)
