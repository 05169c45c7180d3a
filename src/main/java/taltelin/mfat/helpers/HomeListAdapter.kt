/*
 * Builds the home screen as a fixed list of eight rows, where each row's position is also its view
 * type: program slider (0), completed-program bar (1), weight (2), ads (3), body measurements (4),
 * weekly calendar (5), quick workout (6) and photos (7). onCreateViewHolder inflates the binding
 * for the type, and onBindViewHolder fills it from state the rows share: mData for measurements,
 * converter for units, and mainSliderClass. mainSliderClass is created only when row 0 binds and
 * is read by row 1, so the bar stays hidden until row 0 has been bound. Dialogs and buttons
 * refresh their own row through notifyItemChanged, and setTargetWeight reloads mData before doing
 * so.
 */
package taltelin.mfat.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import taltelin.mfat.AddMeasure
import taltelin.mfat.MainActivity
import taltelin.mfat.Money2
import taltelin.mfat.PhotoGallery
import taltelin.mfat.R
import taltelin.mfat.ViewTrainDone
import taltelin.mfat.classes.DialogLS
import taltelin.mfat.classes.MParameters
import taltelin.mfat.classes.achievements.AchVerifier
import taltelin.mfat.classes.ads.AdsMain
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.classes.measure.DialogW
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.databinding.HomeAdsBinding
import taltelin.mfat.databinding.HomeCalBinding
import taltelin.mfat.databinding.HomeCompletedProgramBinding
import taltelin.mfat.databinding.HomeFastBinding
import taltelin.mfat.databinding.HomeParametersBinding
import taltelin.mfat.databinding.HomePhotoBinding
import taltelin.mfat.databinding.HomeProgramsBinding
import taltelin.mfat.databinding.HomeWeightBinding
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.utils.RecyclerViewFullPage

/**
 * The Activity serves as the Context for inflation, preferences and database access, and row 6
 * also casts it to MainActivity.
 */
class HomeListAdapter(private val context: Activity): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced with a new instance each time row 0 binds. Row 1 decides its visibility from it, so
     * it is null until row 0 has been bound.
     */
    private var mainSliderClass: MainSliderClass? = null
    private val converter:Converter = Converter(context)
    /**
     * A var so setTargetWeight can swap in a freshly loaded MData after saving. Rows 2 and 4 read
     * its fields on every bind.
     */
    var mData:MData = MData(context)
    val hasPro = Money.isProEnabled(context)
    override fun getItemCount(): Int {
        // The fixed count must match the view types 0 to 7 handled below. Any other position would
        // fall to the programs layout.
        return 8
          }

    // every position has its own view type
    override fun getItemViewType(position: Int) = position

    /**
     * Marks this week's completed workouts on the calendar and makes each marked day open its
     * workout. The label shows how many were done against the weekly target.
     */
    fun setCalendar(vh: HomeCal){
        val binding = vh.binding

        var dates = HashSet<CalendarDay>()
        val mhash = HashMap<CalendarDay, Int>()
        val wCalendar = Utils.getCalendar("")
        // Moves to the locale's first day of the current week, which gives the lower date bound
        // for the query.
        wCalendar.set(Calendar.DAY_OF_WEEK, wCalendar.firstDayOfWeek)
        val helper = PDBHelper(context)
        val db = helper.readableDatabase
        // completed workouts since the start of the current week
        val cursor = db.rawQuery("select _id, mdate from tdcomplex where ldoing > 1 and mdate >= '" + Utils.getDateLine(wCalendar, "-") + "'", null)
        // This counts rows, not distinct days, so two workouts on one day count twice but mark a
        // single date.
        var count = 0
        if (cursor != null && cursor.count > 0) {
            count = cursor.count
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val mCalendar = Utils.getCalendar(cursor.getString(cursor.getColumnIndex("mdate")))
                // CalendarDay.from takes the month as Calendar counts it, from 0.
                val day = CalendarDay.from(mCalendar[Calendar.YEAR], mCalendar[Calendar.MONTH], mCalendar[Calendar.DAY_OF_MONTH])
                dates.add(day)
                // When several workouts share a day, later rows overwrite earlier ones, so tapping
                // that day opens the last one read.
                mhash[day] = cursor.getInt(cursor.getColumnIndex("_id"))
                cursor.moveToNext()
            }
        }
        cursor?.close()
        db.close()
        helper.close()
        // After the cursor and database are closed, the decorator keeps only the set and map built
        // above.
        val decorator = EventDecorator(context, R.drawable.calendar_week_bg, dates, mhash)
        binding.fsCal.setDateTextAppearance(R.style.CalendarText)
        binding.fsCal.setHeaderTextAppearance(R.style.CalendarHeader)
        binding.fsCal.setWeekDayTextAppearance(R.style.CalendarWeekday)
        binding.fsCal.addDecorator(decorator)
        binding.fsCal.setOnDateChangedListener { widget, date, selected ->
            if (decorator.dates.contains(date)) {
                ViewTrainDone.start(context, decorator.mhash.get(date)?:-1)
            }
        }
        // For example, three workouts this week with a target of 4 shows "3/4". Locale.US keeps
        // the digits in ASCII.
        binding.fsWorkoutsCount.text =
            String.format(
                Locale.US,
                "%d/%d",
                count,
                MParameters.getWorkoutsPerWeek(context)
            )
    }

   /**
    * viewType equals position. Type 0, or any value outside 1 to 7, gets the programs layout.
    */
   override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = HomeCompletedProgramBinding.inflate(LayoutInflater.from(context), parent,  false)
                HomePro(binding)
            }
            2 -> {
                val binding = HomeWeightBinding.inflate(LayoutInflater.from(context), parent,  false)
                HomeWeight(binding)
            }
            3 -> {
                val binding = HomeAdsBinding.inflate(LayoutInflater.from(context), parent,  false)
                HomeAds(binding)
            }
            4 -> {
                val binding = HomeParametersBinding.inflate(LayoutInflater.from(context), parent,  false)
                HomeParams(binding)
            }
            5 -> {
                val binding = HomeCalBinding.inflate(LayoutInflater.from(context), parent,  false)
                HomeCal(binding)
            }
            6 -> {
                val binding = HomeFastBinding.inflate(LayoutInflater.from(context), parent,  false)
                HomeCustom(binding)
            }
            7 -> {
                val binding = HomePhotoBinding.inflate(LayoutInflater.from(context), parent,  false)
                HomePhoto(binding)
            }
            else -> {
                val binding = HomeProgramsBinding.inflate(LayoutInflater.from(context), parent,  false)
                HomePrograms(binding)
            }
        }


    }

    /**
     * Switches on itemViewType, which equals the position, so each case can cast the holder to the
     * class onCreateViewHolder made for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType){
            0->{
                val binding = (holder as HomePrograms).binding
                // Each bind builds a new MainSliderClass and a new inner adapter. Row 1 then reads
                // this same instance.
                mainSliderClass = MainSliderClass(context)
                binding.fhPrograms.adapter = HomeProgramsListAdapter(context, mainSliderClass!!)
                // Opens the slider at the active program's position, or at 0 when the slider class
                // returns null.
                binding.fhPrograms.scrollToPosition(mainSliderClass?.getActiveCOmplexPos() ?: 0)
                val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
                val mDrawable = ContextCompat.getDrawable(context, R.drawable.list_divider_empty)
                if (mDrawable != null) divider.setDrawable(mDrawable)
                // Old decorations are removed first, so rebinding the row does not stack dividers.
                while (binding.fhPrograms.itemDecorationCount > 0) binding.fhPrograms.removeItemDecorationAt(0)
                binding.fhPrograms.addItemDecoration(divider)
                // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set.
                // Clearing it lets a rebind attach a new snap helper.
                binding.fhPrograms.onFlingListener = null
                val snapHelper: SnapHelper = RecyclerViewFullPage()
                snapHelper.attachToRecyclerView(binding.fhPrograms)
            }
            1->{
                val binding = (holder as HomePro).binding
                // Visibility GONE alone still leaves the row's space in a RecyclerView, so the
                // layout params are also set to 0 by 0.
                if(mainSliderClass?.needShowProBar == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Repeat restarts the active program, then rebinds rows 0 and 1 so the slider and
                // this bar reflect the change.
                binding.dcpRepeat.setOnClickListener {
                    Complex.repeatProgram(context, Complex.getActiveComplex(context))
                    updatePrograms()
                }
                binding.dcpNext.setOnClickListener {
                    Money2.start(context)
                }
                }else{
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            2->{
                val binding = (holder as HomeWeight).binding
                binding.fhCurrentWeight.setOnClickListener{
                    AddMeasure.start(context,-1)
                }
                binding.fhCurrentWeightT.setOnClickListener{
                    AddMeasure.start(context,-1)
                }
                binding.fhTargetWeight.setOnClickListener{
                    setTargetWeight()
                }
                binding.fhTargetWeightT.setOnClickListener{
                    setTargetWeight()
                }

                // Shows "?" when no weight is recorded. The unit suffix gets its own smaller style
                // after the number.
                binding.fhCurrentWeight.text = MUtils2.setSpan(context,
                    if (mData.hasWeight) converter.getValWe(mData.weight, false) else "?",
                    R.style.Number_Big,
                    " " + converter.sufW,
                    R.style.Body
                )
                binding.fhTargetWeight.text = MUtils2.setSpan(context,
                    if (mData.wishWeight > 0) converter.getValWe(mData.wishWeight, false) else "?",
                    R.style.Number_Big,
                    " " + converter.sufW,
                    R.style.Body
                )

                // There are three outcomes: no target, a target without a current weight, or both.
                // Only the last one computes progress.
                if (mData.wishWeight > 0.0) {
                    if (mData.hasWeight) {
                        // Reaching or going below the target reports achievement 33 and fills the
                        // bar to 100.
                        if (mData.weight <= mData.wishWeight) {
                            AchVerifier.AchHapenned(context, 33)
                            binding.fhWeightProgress.setValue(100)
                            binding.fhWeightLeft.setText(R.string.fhWeightLeftDone)
                        } else {
                            // lost is what remains to reach the target. total is the full distance
                            // from the starting weight to the target.
                            var lost = mData.weight - mData.wishWeight
                            var total = mData.startingWeight - mData.wishWeight
                            // Progress counts only weight actually lost since the start. Gaining
                            // above the starting weight gives 0 rather than a negative value.
                            val lostP =
                                (if (mData.startingWeight - mData.weight > 0.0) mData.startingWeight - mData.weight else 0.0f) * 100.0f
                            // This guards the division when the target is not below the starting
                            // weight.
                            if (total <= 0.0) total = 1f

                            // Example: start 90, target 70, current 80 gives lost 10, total 20,
                            // lostP 1000 and p 50. With current 95, lostP is 0, so p is 0.
                            val p = (lostP / total).toInt()
                            binding.fhWeightLeft.text =  String.format(Locale.US, context.getString(R.string.fhWeightLeft), converter.getValWe(lost, true), p)
                            binding.fhWeightProgress.setValue(p)
                        }
                    } else {
                        binding.fhWeightLeft.setText(R.string.fhWeightLeftNoWeight)
                        binding.fhWeightProgress.setValue(0)
                    }
                } else{
                    binding.fhWeightLeft.setText(R.string.fhWeightLeftEmpty)
                    binding.fhWeightProgress.setValue(0)
                }
            }
            3->{
                val binding = (holder as HomeAds).binding
                // The boolean from showNativeAds decides whether the row takes space. The row is
                // collapsed to zero size the same way as row 1.
                if(AdsMain.showNativeAds(context, binding.fhAds)){
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }else{
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            4->{
            val binding = (holder as HomeParams).binding
            binding.fhAddMeasurement.setOnClickListener{
                AddMeasure.start(context,-1)
            }
                binding.fhChest.text = MUtils2.setSpan(context,
                    if (mData.hasGryd) converter.getValueEmpty(mData.gryd,false) else "?",
                    R.style.Number,
                    " " + converter.sufL,
                    R.style.Body2
                )
                binding.fhWaist.text = MUtils2.setSpan(context,
                    if (mData.hasTalia) converter.getValueEmpty(mData.talia,false) else "?",
                    R.style.Number,
                    " " + converter.sufL,
                    R.style.Body2
                )
                binding.fhHips.text = MUtils2.setSpan(context,
                    if (mData.hasBedra) converter.getValueEmpty(mData.bedra,false) else "?",
                    R.style.Number,
                    " " + converter.sufL,
                    R.style.Body2
                )
                // The no-data hint appears only when none of chest, waist or hips has a value.
                binding.fhParametersDataNo.visibility = if(mData.hasBedra || mData.hasGryd || mData.hasTalia) View.GONE else View.VISIBLE
            }
            5->{
            val vh = (holder as HomeCal)
            val binding = vh.binding
                // The calendar's top bar is hidden, so only the grid is shown.
                binding.fsCal.setTopbarVisible(false)
            setCalendar(vh)
                binding.fsWorkoutsCountL.setOnClickListener{
                    // When the dialog reports a result, row 5 is rebound, which reruns setCalendar
                    // and updates the count against the target.
                    DialogLS(context, object: DialogLS.Result{
                        override fun result() {
                            updateCalendar()
                            }

                    })
                }
            }
            6->{
                val binding = (holder as HomeCustom).binding
                binding.mvFastWorkout.setOnClickListener{
                    // Opening exercise selection depends on the hosting Activity being
                    // MainActivity.
                    val main = context as MainActivity?
                    main?.selectExercises()
                }
            }
            7->{
                val binding = (holder as HomePhoto).binding
                binding.fhAlbum.setOnClickListener{
                    PhotoGallery.start(context)
                }
            }
        }
    }
    /**
     * Opens the weight dialog in the user's unit, prefilled with the stored target. On result it
     * saves the new target, reports achievement 1, reloads mData so later binds see the new value,
     * and rebinds row 2.
     */
    private fun setTargetWeight() {
            DialogW(context, MParameters.getUnit(context),
            MData.getWishWeight(context), object : DialogW.Resultant {
                override fun result(weight: Float) {
                    MData.setWishWeight(context, weight)
                    AchVerifier.AchHapenned(context, 1)
                    mData = MData(context)
                    notifyItemChanged(2)
                }
            }, context.getString(R.string.target_weight)
        )
    }
    /**
     * Rebinding row 5 runs setCalendar again, which requeries this week's workouts.
     */
    internal fun updateCalendar() {
        notifyItemChanged(5)
    }
    /**
     * Both rows are rebound because row 1's visibility comes from the MainSliderClass that row 0
     * builds.
     */
    fun updatePrograms(){
        notifyItemChanged(0)
        notifyItemChanged(1)
    }

    /**
     * Each holder keeps only its view binding, which onBindViewHolder reaches by casting the
     * holder back to this class.
     */
    inner class HomeWeight(val binding: HomeWeightBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomeAds(val binding: HomeAdsBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomePrograms(val binding: HomeProgramsBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomePro(val binding:HomeCompletedProgramBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomeParams(val binding: HomeParametersBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomeCal(val binding: HomeCalBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomeCustom(val binding: HomeFastBinding): RecyclerView.ViewHolder(binding.root)
    inner class HomePhoto(val binding: HomePhotoBinding): RecyclerView.ViewHolder(binding.root)
}
