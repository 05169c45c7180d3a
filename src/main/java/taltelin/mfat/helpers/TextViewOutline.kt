package taltelin.mfat.helpers

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text with a dark edge around its letters, readable over pictures.
 */
class TextViewOutline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setShadowLayer(4 * resources.displayMetrics.density, 0f, 0f, Color.BLACK)
    }
}
