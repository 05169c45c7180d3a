package taltelin.mfat.helpers

import android.content.Context
import android.util.AttributeSet

/**
 * The ring of the onboarding's last page, counted from 0 to 200.
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MainProgress(context, attrs) {
    init {
        // Runs after the MainProgress constructor, so this 200 overrides any max set while the
        // superclass was being built.
        max = 200
    }

    fun setProgressMe(progress: Int) = setValue(progress)
}
