package taltelin.mfat.classes.money

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The turning wheel shown while the plans load.
 */
class SpinnerLoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    /**
     * Indeterminate, so the wheel turns without a progress value ever being set.
     */
    init {
        isIndeterminate = true
    }
}
