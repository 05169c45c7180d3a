/*
 * Shows the exercise list and lets the user pick exercises for a custom workout. The adapter
 * reports each selection change back through setProgress, which shows or hides the start button
 * and puts the selected count in the title. A tap on a row opens the swipe viewer at that
 * position, or the purchase screen when the row's exercise is paid and pro is not enabled. The
 * start button passes the current selection to TrainStart as one string.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.exercises.ExerciseData
import taltelin.mfat.classes.exercises.ExercisesListAdapter
import taltelin.mfat.classes.money.Money
import taltelin.mfat.databinding.FragmentActivitysBinding
import taltelin.mfat.helpers.AnimateHelper
import taltelin.mfat.helpers.Utils
import java.util.Locale

class Activitys : Fragment() {
    private var _binding: FragmentActivitysBinding? = null
    private val binding get() = _binding!!

    private var exercisesListAdapter: ExercisesListAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter's resources whenever the view goes away; a new adapter is built in
        // the next onViewCreated.
        if (exercisesListAdapter != null) exercisesListAdapter!!.clean()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivitysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts hidden to match isVisibleMe being false, so the first non-empty selection
        // triggers the expand animation.
        binding.faStart.visibility = View.GONE
        fillList()
        binding.faStart.setOnClickListener { startTrain() }
    }

    /**
     * Tracks the button state so expand and collapse run only on a change, not on every selection
     * callback.
     */
    private var isVisibleMe = false
    private fun setProgress() {
        if (exercisesListAdapter == null || exercisesListAdapter!!.selectedExercises == null || exercisesListAdapter!!.selectedExercises!!.size == 0) {
            if (isVisibleMe) AnimateHelper.collapse(binding.faStart)
            isVisibleMe = false
            setTitle(getString(R.string.menu_exercises))
        } else {
            if (!isVisibleMe) AnimateHelper.expand(binding.faStart)
            isVisibleMe = true
            // With three exercises selected the title reads "<menu title> (3)"; Locale.US keeps
            // the digits ASCII.
            setTitle(String.format(Locale.US, "%s (%d)", getString(R.string.menu_exercises), if (exercisesListAdapter == null || exercisesListAdapter!!.selectedExercises == null) 0 else exercisesListAdapter!!.selectedExercises!!.size))
        }
    }

    /**
     * Recomputes the button and title on return to the screen, since the selection may already be
     * non-empty.
     */
    override fun onStart() {
        super.onStart()
        setProgress()
    }

    private fun setTitle(text: String) {
        requireActivity().setTitle(text)
    }

    private fun fillList() {
        exercisesListAdapter = ExercisesListAdapter(this.context) { setProgress() }
        binding.faList.adapter = exercisesListAdapter
        binding.faList.onItemClickListener = OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            val myactivity = requireActivity()
            // Exercise numbers are 1-based while list positions start at 0, so position 0 is
            // checked as exercise 1.
            if (!Money.isProEnabled(myactivity) && ExerciseData.isPayed(position + 1)) Money2.start(myactivity) else SwipeViewOfExercises.startViewAll(myactivity, position)
        }
    }

    private fun startTrain() {
        if (exercisesListAdapter != null)
            // Does nothing with an empty selection, though the button is normally hidden then.
            if (exercisesListAdapter!!.selectedExercises.size > 0)
                TrainStart.startCustomWorkout(
                    requireActivity(),
                    Utils.getStringFromList(exercisesListAdapter?.selectedExercises, " ")
                )
    }
}
