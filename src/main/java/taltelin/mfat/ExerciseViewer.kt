/*
 * Shows one exercise's name, description, muscles, difficulty and side type, with a photo loaded
 * through Glide or a VideoPlayer, and can add buttons that change that exercise's time. The init
 * methods store the id, list position and an edit flag in the arguments bundle, and onViewCreated
 * reads them back, builds an MActivity from the id and fills the binding. Time changes are not
 * kept here: they go through the hosting SwipeViewOfExercises by position. The binding and any
 * player live only between onCreateView and onDestroyView.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import taltelin.mfat.classes.exercises.ExerciseData
import taltelin.mfat.classes.exercises.MActivity
import taltelin.mfat.classes.exercises.SpanMaker
import taltelin.mfat.classes.training.VideoPlayer
import taltelin.mfat.databinding.FragmentExerciseViewerBinding
import taltelin.mfat.helpers.MUtils2
import taltelin.mfat.helpers.Utils

class ExerciseViewer : Fragment() {

    private var _binding: FragmentExerciseViewerBinding? = null
    /**
     * Throws if used outside the window from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    var vp:VideoPlayer? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // This is set only for video exercises, and it is released before the binding is cleared.
        if (vp != null) {
            vp!!.releasePlayer()
        }
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExerciseViewerBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // If the arguments or the key are missing, the exercise falls back to id 1.
        val exID = arguments?.getInt(EXERCISE_ID, 1) ?: 1
        val exercise = MActivity(context, exID)
        binding.aName.text = exercise.name
        binding.aDescr.text = SpanMaker.getSpan(this.requireContext(), exercise.descr)
        binding.aMuscles.text = SpanMaker.getSpan(this.requireContext(), exercise.muscles)
        binding.evType.setImageResource(if (exercise.sides == 1) R.drawable.mtype1 else R.drawable.mtype2)
        binding.aHard.setImageLevel(exercise.hard)
        binding.evHardType.text = MUtils2.firstLetter(ExerciseData.getHardName(getContext(), exercise.hard))
        binding.evTypeText.text = getString(if(exercise.sides == 1) R.string.sides1 else R.string.sides2)
        // Shows the video surface for the video type and the image view for every other type,
        // before either is filled.
        setSurfaceVisible(exercise.videoType)
        if (exercise.videoType == ExerciseData.VideoType.photo){
            Glide.with(this).load(exercise.photos).into(binding.evIMG)
        } else {
            vp = VideoPlayer(binding.fevVideo, this.requireActivity())
            // For video, photos is cast to Int and handed to the player.
            vp!!.showVideoV(exercise.photos as Int)
        }
        // The time editor is hidden unless there are arguments with an id other than -1 and
        // CAN_MODIFY_TIME true, which only the two-argument init sets.
        if (arguments == null || arguments.getInt(EXERCISE_ID,-1) == -1 || !arguments.getBoolean(CAN_MODIFY_TIME)){
            binding.fevTimes.visibility = View.GONE
        } else
            setTimeModify(arguments)
    }
    /**
     * The hosting activity must be a SwipeViewOfExercises, or the cast throws.
     */
    private fun setTimeModify(arg: Bundle?) {
        val pos = arg?.getInt(EXERCISE_POS, 0)?: 0
        binding.fevTimes.visibility = View.VISIBLE
        binding.fevTime.text = Utils.getTimeWrite((activity as SwipeViewOfExercises).getExerciseTime(pos))
        // Each press changes the stored time by 5 and then rereads it for the label. For example,
        // 30 becomes 35 after plus and goes back to 30 after a following minus.
        binding.fevPlus.setOnClickListener {
            (this.requireActivity() as SwipeViewOfExercises?)?.setExerciseTime(pos, ((this.requireActivity() as SwipeViewOfExercises?)?.getExerciseTime(pos)?:10) + 5)
            binding.fevTime.text = Utils.getTimeWrite((this.requireActivity() as SwipeViewOfExercises?)?.getExerciseTime(pos)?:5)
        }
        binding.fevMinus.setOnClickListener {
            (this.requireActivity() as SwipeViewOfExercises?)?.setExerciseTime(pos, ((this.requireActivity() as SwipeViewOfExercises?)?.getExerciseTime(pos)?:5) - 5)
            binding.fevTime.text = Utils.getTimeWrite((this.requireActivity() as SwipeViewOfExercises?)?.getExerciseTime(pos)?:5)
        }
    }
    private fun setSurfaceVisible(videoType: ExerciseData.VideoType) {
        binding.fevVideo.visibility = if(videoType== ExerciseData.VideoType.video) View.VISIBLE else View.GONE
        binding.evIMG.visibility = if (videoType== ExerciseData.VideoType.video) View.GONE else View.VISIBLE
    }

    companion object {
        private const val EXERCISE_ID = "EXERCISE_ID"
        private const val EXERCISE_POS = "EXERCISE_POS"
        private const val CAN_MODIFY_TIME = "CAN_MODIFY_TIME"
        fun init(ID: Int): ExerciseViewer {
            val exerciseViewer = ExerciseViewer()
            val args = Bundle()
            args.putInt(EXERCISE_ID, ID)
            args.putInt(EXERCISE_POS, 0)
            args.putBoolean(CAN_MODIFY_TIME, false)
            exerciseViewer.arguments = args
            return exerciseViewer
        }

        /**
         * This overload is for an exercise in an editable list; pos is the index passed to
         * getExerciseTime and setExerciseTime.
         */
        @JvmStatic fun init(ID: Int, pos: Int): ExerciseViewer {
            val exerciseViewer = ExerciseViewer()
            val args = Bundle()
            args.putInt(EXERCISE_ID, ID)
            args.putInt(EXERCISE_POS, pos)
            args.putBoolean(CAN_MODIFY_TIME, true)
            exerciseViewer.arguments = args
            return exerciseViewer
        }
    }
}
