package taltelin.mfat.helpers.utils

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps a horizontal list so that one card at a time rests in view.
 */
class RecyclerViewFullPage : PagerSnapHelper()
