/*
 * Animates a view open from 1 pixel to its measured height, or closed to 0, over 200 ms, then
 * leaves it at WRAP_CONTENT with its final visibility.
 */
package taltelin.mfat.helpers

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Shows or hides a view by growing or shrinking its height.
 */
object AnimateHelper {
    fun expand(v: View) {
        // Measures at the parent's width with unlimited height to learn the full height; the
        // parent must be a View or the cast fails.
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = v.measuredHeight
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        animate(v, 1, target, ViewGroup.LayoutParams.WRAP_CONTENT, View.VISIBLE)
    }

    fun collapse(v: View) {
        animate(v, v.measuredHeight, 0, ViewGroup.LayoutParams.WRAP_CONTENT, View.GONE)
    }

    private fun animate(v: View, from: Int, to: Int, endHeight: Int, endVisibility: Int) {
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = endVisibility
                    // collapse also resets the height to WRAP_CONTENT, so a later expand can
                    // measure again.
                    v.layoutParams.height = endHeight
                } else {
                    // Steps linearly: from 1 to 201 at time 0.5 gives 1 + 100 = 101.
                    v.layoutParams.height = from + ((to - from) * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        a.duration = 200
        v.startAnimation(a)
    }
}
