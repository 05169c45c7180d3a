/*
 * Shows a three-column grid of measurement photos read from the local database, newest first, or
 * an empty-state panel when none remain. fillList queries the measures table, keeps only rows that
 * pass PhotoClass.checkPhoto and builds two parallel lists, one of row data and one of ids.
 * DataAdapter counts items from the id list but draws each tile from the data list at the same
 * position, so both lists must stay aligned. Tapping a tile opens AddMeasure with that measure's
 * id. The binding is valid only between onCreateView and onDestroyView.
 */
package taltelin.mfat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.classes.measure.PhotoClass
import taltelin.mfat.databinding.FragmentPhotoGalleryListBinding
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.DTFormatter
import taltelin.mfat.helpers.Utils

class  PhotoGalleryList: Fragment() {

    /**
     * One grid tile: the measure id, photo path, weight parsed from its stored string, and raw
     * date string.
     */
    inner class PGListData(val id: Int, val photo: String, val weight: Float, val date: String)

    private var _binding: FragmentPhotoGalleryListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Filled in step with pgListDataI: index i in both lists refers to the same measure.
     */
    var pgListData: ArrayList<PGListData>? = null
    var pgListDataI: MutableList<Int> = ArrayList()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun init(): PhotoGalleryList {
            return PhotoGalleryList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPhotoGalleryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fpglList.numColumns = 3
        binding.fpglList.verticalSpacing = 5
        binding.fpglList.horizontalSpacing = 5

        // Must follow the binding being inflated, since fillList and fillNullData write to its
        // views.
        fillList()

        // each row's parent layout carries the measure id as its tag
        binding.fpglList.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            AddMeasure.start(requireActivity(),
                view.findViewById<LinearLayout>(R.id.lpgParent).tag as Int
            )
        }
        // -1 is passed instead of a measure id when starting AddMeasure from the empty-state
        // button.
        binding.fpglPhotosNoButton.setOnClickListener {
            AddMeasure.start(requireActivity(), -1)
        }

    }

    /**
     * Rebuilds both lists from scratch on each call, so repeated calls do not duplicate tiles.
     */
    private fun fillList() {
        this.pgListData = ArrayList()
        pgListDataI = ArrayList()
        val helper = PDBHelper(requireContext())
        val db = helper.writableDatabase
        val c = db.rawQuery(
            "select * from tmeasures where photo is not null and photo != '' order by mdate desc",
            null
        )
        if (c != null) {
            if (c.count > 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    // Rows whose photo fails checkPhoto are skipped, so the grid can show fewer
                    // tiles than the query returned.
                    if(PhotoClass.checkPhoto(c.getString(c.getColumnIndex("photo")))) {
                        this.pgListData!!.add(
                            PGListData(
                                c.getInt(c.getColumnIndex("_id")),
                                c.getString(c.getColumnIndex("photo")),
                                Utils.getDoubleData(c.getString(c.getColumnIndex("weight"))),
                                c.getString(c.getColumnIndex("mdate"))
                            )
                        )
                        // The id is added only inside the same check, keeping it aligned with the
                        // pgListData entry above.
                        pgListDataI.add(c.getInt(c.getColumnIndex("_id")))
                    }
                    c.moveToNext()
                }
            }
        }
        // Cursor, database and helper are closed once reading is done; the lists keep copies of
        // the values.
        c?.close()
        db.close()
        helper.close()
        fillNullData()
        // With no rows no adapter is set; fillNullData has already hidden the grid in that case.
        if (pgListData!!.size > 0) {
            binding.fpglList.adapter = DataAdapter(requireContext())
        }
    }
    /**
     * Toggles the empty-state panel against the grid and loads the placeholder image.
     */
    private fun fillNullData() {
        binding.fpglPhotosNoL.visibility = if (pgListData!!.size == 0) View.VISIBLE else View.GONE
        binding.fpglList.visibility = if (pgListData!!.size <= 0) View.GONE else View.VISIBLE
        Glide.with(this).load(R.drawable.am_photo).into(binding.fpglPhotosNoImage)
    }



    /**
     * Backed by pgListDataI, so getCount is the id list's size while getView reads pgListData.
     */
    inner class DataAdapter(var mContext: Context) : ArrayAdapter<Int>(mContext, 0, pgListDataI) {
        var converter: Converter = Converter(mContext)

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var holder: ViewHolder? = null
            var rowView = convertView
            // A null convertView, or one whose tag is not a ViewHolder, makes this throw; the
            // exception is swallowed and a new row is inflated below.
            try {
                holder = rowView!!.tag as ViewHolder
            } catch (ignored: Exception) {
            }
            if (holder == null) {
                val inflater = LayoutInflater.from(mContext)
                rowView = inflater.inflate(R.layout.list_pg, parent, false)
                setViewHolder(rowView)
                holder = rowView!!.tag as ViewHolder
            }

            val item: PGListData = pgListData!![position]

            Glide.with(mContext).load(item.photo).into(holder.lpgIcon!!)

            holder.lpgWeight!!.text = converter.getValWe(item.weight, true)
            holder.lpgDate!!.text = DTFormatter.getDM(Utils.getCalendar(item.date))
            // Read back by the grid's click listener to find which measure was tapped.
            holder.lpgParent!!.tag = item.id
            return rowView!!
        }

        /**
         * Looks up the row's child views once and keeps them in the view's tag for reuse.
         */
        private fun setViewHolder(view: View) {
            val holder = ViewHolder()
            holder.lpgWeight = view.findViewById<TextView>(R.id.lpgWeight)
            holder.lpgDate = view.findViewById<TextView>(R.id.lpgDate)
            holder.lpgParent = view.findViewById<LinearLayout>(R.id.lpgParent)
            holder.lpgIcon = view.findViewById<ImageView>(R.id.lpgIcon)
            view.tag = holder
        }

        inner class ViewHolder {
            var lpgWeight: TextView? = null
            var lpgDate: TextView? = null
            var lpgParent: LinearLayout? = null
            var lpgIcon: ImageView? = null

        }

        /**
         * Returns the measure id, not the PGListData entry.
         */
        override fun getItem(position: Int): Int {
            return pgListDataI[position]
        }

        /**
         * Position, not the measure id; the click listener relies on the parent's tag instead.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }

}
