/*
 * Shows, side by side, the oldest and the newest measurements that have a photo, each with its
 * date and weight, and tapping either photo opens AddMeasure for that record. On every onStart,
 * setPhoto loads both records from tmeasures into the fields, and only then does setViews read
 * them. That is why update() calls them in that order. When no photo is found, placeholder images
 * and "no photo" text are shown instead, and those views also open AddMeasure with -1.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.classes.measure.PhotoClass
import taltelin.mfat.databinding.FragmentPhotoGalleryCompareBinding
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.DTFormatter
import taltelin.mfat.helpers.Utils

class PhotoGalleryCompare : Fragment() {
    private var _binding: FragmentPhotoGalleryCompareBinding? = null
    /**
     * This throws if used outside the span between onCreateView and onDestroyView, so it must only
     * be touched while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * The first* fields hold the oldest photographed record and the second* fields the newest; an
     * empty string and -1 mean no record was found.
     */
    private var firstPhoto = ""
    private var secondPhoto = ""
    private var weight1 = -1f
    private var weight2 = -1f
    private var mDate1 = ""
    private var mDate2 = ""
    private var id1 = -1
    private var id2 = -1
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun init(): PhotoGalleryCompare {
            return PhotoGalleryCompare()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhotoGalleryCompareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // id1 and id2 are read when the click happens, so they use the values from the latest
        // onStart rather than those at setup time.
        binding.fpgcI1.setOnClickListener {
            AddMeasure.start(requireActivity(), id1)
        }
        binding.fpgcI2.setOnClickListener {
            AddMeasure.start(requireActivity(), id2)
        }
        binding.fpgcI2No.setOnClickListener{ AddMeasure.start(requireActivity(), -1) }
        binding.fpgcPhotosNoButton.setOnClickListener { AddMeasure.start(requireActivity(), -1) }
    }

    private fun update(){
        setPhoto()
        setViews()
    }

    override fun onStart() {
        super.onStart()
        update()
    }

    private fun setViews(){
        var converter = Converter(requireContext())
        // If checkPhoto rejects the oldest photo, the whole photo layout is hidden and the
        // empty-state layout with the am_photo image is shown instead.
        if (PhotoClass.checkPhoto(firstPhoto)) {
            Glide.with(this)
                .load(firstPhoto)
                .into(binding.fpgcI1)
            binding.pgcBeforeDate.text = DTFormatter.getDM(Utils.getCalendar(mDate1))
            binding.pgcBeforeWeight.text = converter.getValWe(weight1, true)
            binding.fpgcI1.visibility = View.VISIBLE
            binding.pgcBeforeWeight.visibility = View.VISIBLE
            binding.fpgcEdit1.visibility = View.VISIBLE
            // fpgcEdit2 is made visible here, but the second block below may hide it again, so the
            // final state depends on both checks.
            binding.fpgcEdit2.visibility = View.VISIBLE
            binding.fpgcPhotosL.visibility = View.VISIBLE
            binding.fpgcPhotosNoL.visibility = View.GONE
            binding.fpgcLow.visibility = View.VISIBLE
        }else {
            binding.fpgcPhotosL.visibility = View.GONE
            binding.fpgcPhotosNoL.visibility = View.VISIBLE
            binding.fpgcEdit1.visibility = View.GONE
            binding.fpgcEdit2.visibility = View.GONE
            // The "before" date label reuses the pgcAfterNoPhoto text.
            binding.pgcBeforeDate.setText(R.string.pgcAfterNoPhoto)
            binding.fpgcI1.visibility = View.GONE
            binding.pgcBeforeWeight.visibility = View.GONE
            binding.fpgcLow.visibility = View.GONE
            Glide.with(this)
                .load(R.drawable.am_photo)
                .into(binding.fpgcPhotosNoImage)

        }
    // The second slot also needs a date different from the first. With only one photographed
    // record, both queries return the same row, so mDate2 equals mDate1 and the placeholder is
    // shown. Two different records with the same mdate are hidden in the same way.
    if (PhotoClass.checkPhoto(secondPhoto) && mDate2 != mDate1) {

            Glide.with(this)
                .load(secondPhoto)
                .into(binding.fpgcI2)


            binding.pgcAfterDate.text = DTFormatter.getDM(Utils.getCalendar(mDate2))
            binding.pgcAfterWeight.text = converter.getValWe(weight2, true)
            binding.pgcAfterWeight.visibility = View.VISIBLE

            binding.fpgcI2No.visibility = View.GONE
            binding.fpgcI2.visibility = View.VISIBLE
            binding.fpgcEdit2.visibility = View.VISIBLE
        } else {
            binding.fpgcEdit2.visibility = View.GONE
            binding.pgcAfterDate.setText(R.string.pgcAfterNoPhoto)
            binding.pgcAfterWeight.visibility = View.GONE

            binding.fpgcI2No.visibility = View.VISIBLE
            Glide.with(this)
                .load(R.drawable.am_photo)
                .into(binding.fpgcI2No)


            binding.fpgcI2.visibility = View.GONE
        }
    }


    /**
     * The newest record is read first, then the oldest, each with a one-row query that skips null
     * or empty photo values.
     */
    private fun setPhoto() {
        val helper = PDBHelper(requireContext())
        val db = helper.writableDatabase
        db.apply {
            var cursor = db.rawQuery("select * from tmeasures where photo is not null and photo != '' order by mdate desc limit 1", null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                id2 = cursor.getInt(cursor.getColumnIndex("_id"))
                secondPhoto = cursor.getString(cursor.getColumnIndex("photo"))
                mDate2 = cursor.getString(cursor.getColumnIndex("mdate"))
                // The weight is stored as a string and parsed by Utils.getDoubleData into the
                // Float field.
                weight2 = Utils.getDoubleData(cursor.getString(cursor.getColumnIndex("weight")))
            } else {
                secondPhoto = ""
                mDate2 = ""
                weight2 = -1f
                id2 = -1
            }
            cursor?.close()
            cursor = db.rawQuery("select * from tmeasures where photo is not null and photo != '' order by mdate asc limit 1", null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                id1 = cursor.getInt(cursor.getColumnIndex("_id"))
                firstPhoto = cursor.getString(cursor.getColumnIndex("photo"))
                weight1 = Utils.getDoubleData(cursor.getString(cursor.getColumnIndex("weight")))
                mDate1 = cursor.getString(cursor.getColumnIndex("mdate"))
            } else {
                firstPhoto = ""
                mDate1 = ""
                weight1 = -1f
                id1 = -1
            }
            cursor?.close()
            // Inside apply, close() closes the database, and then the helper itself is closed.
            close()
        }
        helper.close()
    }


}
