/*
 * Feeds a RecyclerView of workout program cards from msc.complexesData, and the final entry is
 * drawn as a separate card for creating a new program. Each program card shows its name, icon,
 * difficulty, current day and completion percentage. Its buttons open the program, start the next
 * workout, make the program active, or go to Money2 when program 3 is locked without pro. The
 * active program id lives in activeComplex, and changing it or editing a program calls
 * notifyDataSetChanged so every card rebinds.
 */
package taltelin.mfat.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Locale

import taltelin.mfat.Money2
import taltelin.mfat.R
import taltelin.mfat.TrainStart
import taltelin.mfat.ViewComplex
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.program.ComplexAdd
import taltelin.mfat.classes.program.ComplexInfo
import taltelin.mfat.classes.program.DialogViewProgram
import taltelin.mfat.databinding.FragmentMainSliderBinding
import taltelin.mfat.databinding.FragmentMainSliderNewBinding

class HomeProgramsListAdapter(
    val mContext: Activity,
    val msc: MainSliderClass
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once when the adapter is built, so a later change in pro state only shows up once a new
     * adapter is made.
     */
    val hasPro = Money.isProEnabled(mContext)
    /**
     * Compared with each card's id to mark the active program. The click handlers and updateMe
     * keep it in step with the stored value.
     */
    var activeComplex = Complex.getActiveComplex(mContext)

    // The last item is the "create program" card
    override fun getItemViewType(position: Int): Int {
        // With five entries, positions 0 to 3 get type 0 and position 4 gets type 1, so
        // complexesData must hold the create entry as its last element.
        return if (position < msc.complexesData.size - 1)
            0
        else
            1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val b = FragmentMainSliderNewBinding.inflate(LayoutInflater.from(mContext), parent, false)
            viewHolder = VH1(b)
        } else {
            val b0 = FragmentMainSliderBinding.inflate(LayoutInflater.from(mContext), parent, false)
            viewHolder = VH0(b0)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val binding = (holder as VH0).binding
                // A total of zero marks a program whose days are not yet created;
                // several branches below test for it.
                val total = msc.complexesData[position].total
                val name = msc.complexesData[position].name
                val id = msc.complexesData[position].id
                val completedDays = msc.complexesData[position].completed
                // A stored day of zero or less is shown as day 1.
                val activeDay = msc.complexesData[position].activeDay.let {
                    if (it <= 0) 1 else it
                }
                val isMain = id == activeComplex
                binding.fhName.text = name
                Glide.with(mContext).load(ComplexInfo.programIcon(id)).into(binding.fhIcon)
                binding.fhProgramL.background =
                    ContextCompat.getDrawable(mContext, ComplexInfo.programBG(id))
                binding.fhNameA.text = String.format(
                    Locale.US, "%s: %d", mContext.getString(R.string.day),
                    activeDay
                )
                // Ids past the built-in programs fall back to difficulty level 1. For example, id 2
                // gives level 2, and id 7 gives level 1.
                val hard = if (id <= Complex.PROGRAMS_COUNT) id else 1


                binding.fhDays.text = total.toString()
                binding.fhHard.setImageLevel(hard)
                binding.fhHardT.text = ComplexInfo.programHardType(mContext, hard)
                // When total is 0 the divisor becomes 1, which avoids dividing by zero. For
                // example, 3 of 12 days gives 300/12 = 25, shown as 25%.
                val progress = (completedDays * 100f / (if (total == 0) 1 else total)).toInt()
                binding.fhProgressT.text = String.format(Locale.US, "%d%%", progress)
                binding.fhProgress.max = total
                binding.fhProgress.progress = completedDays
                binding.fhProgramView.visibility = if (isMain) View.VISIBLE else View.GONE
                binding.fhProgramStart.text = if (isMain) mContext.getString(R.string.start)
                else mContext.getString(R.string.startProgram)
                // Set after the start/startProgram choice so that it overrides that choice for
                // programs with no days.
                if (total == 0) binding.fhProgramStart.text = mContext.getString(R.string.sta_create)

                // Program 3 without pro gets a lock on the edit button and a get-program label,
                // which replaces even the create label set just above.
                if (id == 3 && !hasPro) {
                    binding.fhProgramEdit.visibility = View.VISIBLE
                    binding.fhProgramEdit.setImageResource(R.drawable.ic_lock)
                    binding.fhProgramStart.text = mContext.getString(R.string.getProgram)
                } else {
                    binding.fhProgramEdit.setImageResource(R.drawable.home_edit)
                }
                binding.fhProgramView.setOnClickListener {
                    ViewComplex.start(mContext, id)
                }
                binding.fhProgramEdit.setOnClickListener {
                    // A program not yet created opens DialogViewProgram, whose result makes this
                    // program active. A created program opens the name dialog instead, or Money2
                    // when it is locked.
                    if (!Complex.isCreated(id)) {
                        DialogViewProgram(mContext, id, false, object : DialogViewProgram.DialogViewProgramResult {
                            override fun result() {
                                Complex.setActiveComplex(mContext, id)
                                activeComplex = id
                                binding.fhProgramStart.text = mContext.getString(R.string.start)
                                // Rebinding every card recomputes isMain from the new
                                // activeComplex, so the previously active card loses its view
                                // button and start label.
                                notifyDataSetChanged()
                            }
                        })
                    } else {
                        if (id == 3 && !hasPro) {
                            Money2.start(mContext)
                        } else ComplexAdd.createNameDialog(
                            mContext,
                            id,
                            object : ComplexAdd.ComplexUpdate {
                                override fun update() {
                                    updateMe()
                                }
                            })
                    }
                }
                binding.fhProgramStart.setOnClickListener {
                    // total and isMain are captured at bind time, and the checks run in order. A
                    // program with no days opens the program view, a locked program goes to
                    // Money2, the active program starts its next workout, and any other program
                    // becomes active.
                    if (total == 0) {
                        ViewComplex.start(mContext, id)
                    } else {
                        if (id == 3 && !hasPro) {
                            Money2.start(mContext)
                        } else {
                            if (isMain) {
                                TrainStart.startNextWorkout(mContext)
                            } else {
                                Complex.setActiveComplex(mContext, id)
                                activeComplex = id
                                binding.fhProgramStart.text = mContext.getString(R.string.start)
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
                binding.fhProgramL.setOnClickListener {
                    ViewComplex.start(mContext, id)
                }
            }
            1 -> {
                (holder as VH1).binding.msnCreate.setOnClickListener {
                    // Once a program is created, updateMe rebuilds the list data and rebinds every
                    // card.
                    ComplexAdd.createNameDialog(mContext) { updateMe() }
                }
            }
        }
    }

    fun updateMe() {
        // calcCOmplexes must run before notifyDataSetChanged so that getItemCount and
        // getItemViewType see the new data when rows rebind.
        msc.calcCOmplexes();activeComplex = Complex.getActiveComplex(mContext)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return msc.complexesData.size
    }

    inner class VH0(val binding: FragmentMainSliderBinding): RecyclerView.ViewHolder(binding.root)
    inner class VH1(val binding: FragmentMainSliderNewBinding): RecyclerView.ViewHolder(binding.root)
}
