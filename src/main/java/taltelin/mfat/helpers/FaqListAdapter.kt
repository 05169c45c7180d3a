/*
 * Shows an expandable list of question-and-answer rows, reading titles and answers from parallel
 * string-array resources chosen by mode: 0 selects one pair of arrays and any other value selects
 * the other pair. A row's arrow icon mirrors whether its answer is shown. Tapping a row toggles
 * the answer and icon, except for special rows that launch another screen or a review dialog
 * instead.
 */
package taltelin.mfat.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import taltelin.mfat.R
import taltelin.mfat.classes.rate.DialogReview

class FaqListAdapter(private val context: Activity, val mode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Parallel to texts, so index i of both arrays belongs to the same row. The item count comes
     * from this array, which means texts must be at least as long.
     */
    private val titles: Array<String>
    val texts: Array<String>

    init {
        titles = context.resources.getStringArray(if (mode == 0) R.array.questionTitle else R.array.proQuestionTitles)
        texts = context.resources.getStringArray(if (mode == 0) R.array.questionText else R.array.proQuestionTexts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayoutView = LayoutInflater.from(context).inflate(R.layout.faq_list, parent, false)
        return HMain(itemLayoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HMain).flTitle.text = titles[position]
        holder.flText.text = texts[position]

        // The icon follows the answer view's current visibility rather than any stored
        // per-position state.
        if (holder.flText.visibility == View.GONE) {
            holder.flMore.setImageResource(R.drawable.ic_next)
        } else {
            holder.flMore.setImageResource(R.drawable.ic_arrow_up)
        }
        holder.flParent.setOnClickListener {
            // The checks run in order: a row with an empty answer opens an external subscriptions
            // page, the last row in mode 0 opens a review dialog, and only the remaining rows
            // toggle between expanded and collapsed.
            if (texts[position] == "") {
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
                context.startActivity(i)
            } else if (mode == 0 && position == titles.size - 1) {
                DialogReview(context, false, null, context.getString(R.string.questMess))
            } else if (holder.flText.visibility == View.GONE) {
                holder.flText.visibility = View.VISIBLE
                holder.flMore.setImageResource(R.drawable.ic_arrow_up)
            } else {
                holder.flText.visibility = View.GONE
                holder.flMore.setImageResource(R.drawable.ic_next)
            }
        }

    }

    override fun getItemCount(): Int {
        return titles.size
    }

    inner class HMain(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flParent: LinearLayout
        var flText: TextView
        var flTitle: TextView
        var flMore: ImageView

        init {
            flParent = itemView.findViewById(R.id.flParent)
            flText = itemView.findViewById(R.id.flText)
            flTitle = itemView.findViewById(R.id.flTitle)
            flMore = itemView.findViewById(R.id.flMore)
        }
    }
}
