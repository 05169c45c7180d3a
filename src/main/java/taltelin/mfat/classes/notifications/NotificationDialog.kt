/*
 * Shows a bottom sheet for creating or editing one NotificationClass record, and reports back
 * through NotifResult after a save or a delete. A single nc object is shared by every listener.
 * The name, repeat type, weekday toggles and time picker all write into it in memory, and nothing
 * is persisted until Set calls nc.save or Delete calls nc.delete. Closing the sheet any other way
 * leaves the edits unsaved and skips the callback. The content view is set before show, and the
 * show listener then forces the sheet fully expanded.
 */
package taltelin.mfat.classes.notifications

import android.app.Activity
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mfat.R
import taltelin.mfat.databinding.DialogNotifBinding
import taltelin.mfat.helpers.DTFormatter
import taltelin.mfat.helpers.Utils
import java.util.Calendar

class NotificationDialog(activity: Activity, id:Int, notifResult: NotifResult){
    interface NotifResult{fun resultant()}
    init {
        val binding = DialogNotifBinding.inflate(LayoutInflater.from(activity))
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)

        // An id of -1 builds a new record, and any other id goes to the two-argument constructor;
        // the title and the delete button then key off nc.nid.
        val nc: NotificationClass = if (id == -1) NotificationClass(activity) else NotificationClass(activity, id)
        binding.dnName.setText(nc.name)
        binding.dnTitle.text = activity.getString(if (nc.nid == -1) R.string.dntitle1 else R.string.edit)

        //T
        binding.dnTime.setText(DTFormatter.getT(nc.time))
        binding.dnT1.isChecked = nc.repeatType == 1
        binding.dnT2.isChecked = nc.repeatType == 2
        // The weekday row is shown only for repeat type 2, the only type whose day choice is
        // validated on Set.
        binding.dnT2LL.visibility = if (nc.repeatType == 2) View.VISIBLE else View.GONE
        binding.dnT1.setOnClickListener {
            nc.repeatType = 1
            binding.dnT2LL.visibility = View.GONE
        }
        binding.dnT2.setOnClickListener {
            nc.repeatType = 2
            binding.dnT2LL.visibility = View.VISIBLE
        }
        //DaysOfWeek
        val week = Utils.getWeekDays()
        val lls = arrayOf(binding.lldof1, binding.lldof2, binding.lldof3, binding.lldof4, binding.lldof5, binding.lldof6, binding.lldof7)
        // Index i ties together the view, the label from Utils.getWeekDays and nc.dof[i], so all
        // three must keep the same seven-day order.
        for (i in 0..6) {
            val l = lls[i]
            l.isSelected = nc.dof[i]
            l.setTextColor(ContextCompat.getColor(activity, if (l.isSelected) R.color.white else R.color.colorAccentDark))
            l.text = week[i]
            l.setOnClickListener {
                l.isSelected = !l.isSelected
                l.setTextColor(ContextCompat.getColor(activity, if (l.isSelected) R.color.white else R.color.colorAccentDark))
                nc.dof[i] = l.isSelected
            }
        }
        binding.dnTime.setOnClickListener {
            TimePickerDialog(
                activity,
                { _, hourOfDay, minute ->
                    nc.time[Calendar.HOUR_OF_DAY] = hourOfDay
                    nc.time[Calendar.MINUTE] = minute
                    binding.dnTime.text = DTFormatter.getT(nc.time)
                },
                nc.time[Calendar.HOUR_OF_DAY],
                nc.time[Calendar.MINUTE],
                DTFormatter.is24(activity)).show()
        }
        binding.dnDelete.visibility = if (nc.nid == -1) View.GONE else View.VISIBLE
        binding.dnDelete.setOnClickListener {
            nc.delete()
                notifResult.resultant()
            dialog.dismiss()
        }
        //SetOnClick
        binding.dnSet.setOnClickListener {
            nc.name = binding.dnName.text.toString()
            // The name is read only here; an empty one shows a toast and returns early, leaving
            // the sheet open so it can be corrected.
            if (nc.name == "") {
                Utils.toast(activity, activity.getString(R.string.dnNameNoToast))
                return@setOnClickListener
            }
            if (nc.repeatType == 2 && !nc.checkDof()) {
                Utils.toast(activity, activity.getString(R.string.dnt2Text))
                return@setOnClickListener
            }
            nc.save()
            notifResult.resultant()
            dialog.dismiss()
        }
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // The sheet opens expanded with the collapsed state skipped, so the whole form is
            // visible at once and a downward drag hides the sheet instead of half-collapsing it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

}
