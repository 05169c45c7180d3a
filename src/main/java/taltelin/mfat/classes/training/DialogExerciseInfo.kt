/*
 * Shows a bottom sheet about one exercise. The binding is inflated without a parent and filled
 * with the name and the SpanMaker-formatted description and muscles. It is then set as the sheet's
 * content before show, and the OK button only dismisses the sheet.
 */
package taltelin.mfat.classes.training

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mfat.R
import taltelin.mfat.classes.exercises.MActivity
import taltelin.mfat.classes.exercises.SpanMaker
import taltelin.mfat.databinding.DialogExerciseInfoBinding

/**
 * The current exercise's name, description and muscles; warm-ups have no muscles, so that part
 * is hidden for them.
 */
class DialogExerciseInfo(activity: Activity, exercise: MActivity?) {
    init {
        // With a null exercise the constructor builds and shows nothing.
        if (exercise != null) {
            val binding = DialogExerciseInfoBinding.inflate(LayoutInflater.from(activity), null, false)
            val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
            binding.deiTitle.text = exercise.name
            binding.deiText.text = SpanMaker.getSpan(activity, exercise.descr)
            binding.deiMuscles.text = SpanMaker.getSpan(activity, exercise.muscles)
            // An empty muscles string hides the text and its heading together.
            val musclesVisibility = if (exercise.muscles.isEmpty()) View.GONE else View.VISIBLE
            binding.deiMuscles.visibility = musclesVisibility
            binding.deiMusclesT.visibility = musclesVisibility
            binding.deiOk.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(binding.root)
            dialog.show()
        }
    }
}
