/*
 * Shows workout statistics: all-time totals from the local SQLite database, plus four line charts
 * for workout time per day, calories per day, weight, and waist/hips/chest measurements.
 * onViewCreated opens a readable database, prepares the charts and calls setData. setData fills
 * the totals and then calls showCharts, which sets a start date from the saved chart range and
 * redraws each chart. Each chart method turns query rows into Entry points with x indices 0..n-1
 * and keeps a list of day-month labels in the same order, so the x-axis formatter can map an index
 * back to its date. The single cursor field is reused by every query and closed after each one.
 */
package taltelin.mfat

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import taltelin.mfat.classes.ads.AdsMain
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.databinding.FragmentStatisticsBinding
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.ChartsHelper
import taltelin.mfat.helpers.DTFormatter
import taltelin.mfat.helpers.DataHelper
import taltelin.mfat.helpers.DialogConfigurateCharts
import taltelin.mfat.helpers.Utils

class Statistics: Fragment() {
    /**
     * Compared as text against strftime('%Y-%m-%d', mdate) in every chart query, so the range is
     * correct only if it uses the same zero-padded year-month-day form, as the fixed range-3 value
     * does. If the stored chart type is not 0 to 3, the previous value is kept.
     */
    private var dateFrom: String = ""
    var sqlDB: SQLiteDatabase? = null
    var helper: PDBHelper? = null
    /**
     * Shared by every query method: each one assigns a new cursor here and closes it before
     * returning, and onDestroy closes whatever is left.
     */
    var c: Cursor? = null
    lateinit var converter: Converter
    /**
     * Range chosen in DialogConfigurateCharts; showCharts handles only 0 to 3 when computing
     * dateFrom.
     */
    private var typeOfCharts = 0

    private var _binding: FragmentStatisticsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Only the view binding is released here; the cursor, database and helper stay open until
     * onDestroy, so they survive a view being recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Closes the cursor before the database and the helper that produced them.
     */
    override fun onDestroy() {
        super.onDestroy()
        c?.close()
        sqlDB?.close()
        helper?.close()
    }
    /**
     * The order matters: converter must be assigned before setData, because the weight and
     * measurement charts read it while building titles and formatters, and a lateinit read before
     * assignment throws. The charts are prepared before data is set on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.menu_statistics)
        // An existing helper is reused when the view is recreated while the fragment is still
        // alive; readableDatabase is fetched again each time.
        helper = helper ?: PDBHelper(requireContext())
        sqlDB = helper!!.readableDatabase
        converter = Converter(requireContext())
        ChartsHelper.prepareChart(requireContext(), binding.stChart1)
        ChartsHelper.prepareChart(requireContext(), binding.stChart2)
        ChartsHelper.prepareChart(requireContext(), binding.stChart3)
        ChartsHelper.prepareChart(requireContext(), binding.stChart4)
        loadIMG()
        setData()

        // The dialog callback redraws only the four charts with the new range; the all-time totals
        // do not depend on the range, so they are left as they are.
        binding.fsChartsSettings.setOnClickListener{
            DialogConfigurateCharts.init(requireActivity()){
                showCharts()
            }
        }

        // The ad container is shown only when AdsMain reports that a native ad was placed in it.
        if(AdsMain.showNativeAds(requireContext(), binding.fsAds)) binding.fsAdsL.visibility = View.VISIBLE else binding.fsAdsL.visibility = View.GONE

    }

    private fun loadIMG(){
        Glide.with(requireContext()).load(R.drawable.fs_calory).into(binding.stCaloriesI)
        Glide.with(requireContext()).load(R.drawable.fs_workouts).into(binding.stWorkoutsI)
        Glide.with(requireContext()).load(R.drawable.fs_time).into(binding.stTimeI)
    }
    private fun setData(){
        setWeekProgress()
        setOverall()
        showCharts()
    }

    /**
     * Clears all four charts first, so a chart that now has no data does not keep points from an
     * earlier range. For ranges 0 and 1, 30 or 7 days are subtracted from the calendar
     * Utils.getCalendar gives for an empty string, and Calendar rolls back across month and year
     * ends. Range 2 keeps that calendar's month and year and sets the day to 1, which gives the
     * current calendar month. Range 3 uses a fixed early start.
     */
    private fun showCharts() {
        ChartsHelper.clearChart(binding.stChart1)
        ChartsHelper.clearChart(binding.stChart2)
        ChartsHelper.clearChart(binding.stChart3)
        ChartsHelper.clearChart(binding.stChart4)
        typeOfCharts = DialogConfigurateCharts.getChartType(context)
        when(typeOfCharts){
            0->{
                val calendar = Utils.getCalendar("")
                calendar.add(Calendar.DAY_OF_MONTH, -30)
                dateFrom = Utils.getDateLine(calendar, "-")
            }
            1->{
                val calendar = Utils.getCalendar("")
                calendar.add(Calendar.DAY_OF_MONTH, -7)
                dateFrom = Utils.getDateLine(calendar, "-")
            }
            2->{
                val calendar = Utils.getCalendar("")
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                dateFrom = Utils.getDateLine(calendar, "-")
            }
            3->{
                dateFrom = "2016-01-01"
            }
        }

        setWorkoutsChart()
        setCaloriesChart()
        setWeightChart()
        setParametersChart()
    }

    /**
     * Sums ldoing per day, counting only rows with ldoing > 0, from dateFrom onward, in ascending
     * order, for at most 200 days. Days with no workout produce no row, so they are skipped rather
     * than shown as gaps. For example, three active days give x = 0, 1, 2 and three labels in
     * xDate2.
     */
    private fun setWorkoutsChart(){
        val yWorkouts = ArrayList<Entry>()
        val xDate2 = ArrayList<String>()
        val sqlQuery2 = "select    max(_id) as _id,    strftime('%Y-%m-%d',mdate) as m_date,    sum(case when ldoing is null then 0 else ldoing end) as last from tdcomplex where ldoing > 0 and strftime('%Y-%m-%d',mdate) >= '$dateFrom'group by strftime('%Y-%m-%d', mdate) order by mdate asc limit 200"
        c = sqlDB!!.rawQuery(sqlQuery2, null)
        if(c!=null && c!!.count>0){
            c!!.moveToFirst()
            var cIndex = 0
            while (!c!!.isAfterLast) {
                val y = c!!.getInt(c!!.getColumnIndex("last")).toFloat()
                yWorkouts.add(Entry(cIndex++.toFloat(), y))
                val mindex = c!!.getColumnIndex("m_date")
                val cal = Utils.getCalendar(c!!.getString(mindex))
                xDate2.add(DTFormatter.getDM(cal))
                c!!.moveToNext()
            }
            // The chart is switched to its data state before the cursor is closed; the no-data
            // branch below passes false, a message and a placeholder image instead.
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart1, binding.stChart1L, true, "", -1, 1)
            c!!.close()

            //Prepare DS
            val set = ChartsHelper.prepareDataSet(context, LineDataSet(yWorkouts, ""), R.color.chartColor)
            val dataSets = arrayOf<ILineDataSet>(set)
            val lineData = LineData(*dataSets)
            // Point labels and left-axis labels show the summed ldoing as time through
            // DataHelper.getTimeWrite; the float is truncated with toInt first.
            lineData.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return DataHelper.getTimeWrite(value.toInt())
                }
            })
            binding.stChart1.getAxisLeft().setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return DataHelper.getTimeWrite(value.toInt())
                }
            })
            // The chart may ask for labels at tick positions outside the data, so any index
            // outside xDate2 gets an empty label.
            binding.stChart1.getXAxis().setValueFormatter(object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    val x = value.toInt()
                    if (x >= 0 && x < xDate2.size) {
                        return xDate2[x]
                    }
                    return ""
                }
            })
            binding.stChart1.setData(lineData)
        }else{
            // Reached when the query returns no rows; the cursor is still closed here.
            c?.close()
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart1, binding.stChart1L, false, getString(R.string.fslND), R.drawable.data_sports_nd, 1)
        }
    }
    /**
     * Unlike the workout query, rows are not filtered by lcalory, so a day with only null or zero
     * calories still appears, as a point at y = 0. A null lcalory adds 0 to the day's sum. The
     * label and the entry are added in the opposite order from setWorkoutsChart, but both use the
     * same row, so xDate[i] still matches x = i.
     */
    private fun setCaloriesChart(){
        val yCalories = ArrayList<Entry>()
        val xDate = ArrayList<String>()
        val sqlQuery = "select    max(_id) as _id, strftime('%Y-%m-%d',mdate) as m_date,    sum(CASE WHEN lcalory IS NULL THEN 0 ELSE lcalory END) as last from tdcomplex where strftime('%Y-%m-%d',mdate) >= '$dateFrom'group by strftime('%Y-%m-%d',mdate) order by mdate asc limit 200"
        c = sqlDB!!.rawQuery(sqlQuery, null)
        if(c!=null && c!!.count>0){
            c!!.moveToFirst()
            var cIndex = 0
            while (!c!!.isAfterLast){
                val mindex = c!!.getColumnIndex("m_date")
                val cal = Utils.getCalendar(c!!.getString(mindex))
                xDate.add(DTFormatter.getDM(cal))
                // getInt truncates a fractional daily sum; for example, 250.7 is plotted as 250.
                val y = c!!.getInt(c!!.getColumnIndex("last")).toFloat()
                yCalories.add(Entry(cIndex++.toFloat(), y))
                c!!.moveToNext()
            }
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart2, binding.stChart2L, true, "", -1, 1)
            c!!.close()

            //Prepare DS
            val set = ChartsHelper.prepareDataSet(context, LineDataSet(yCalories, ""), R.color.chartColor)
            val dataSets = arrayOf<ILineDataSet>(set)
            val lineData = LineData(*dataSets)
            lineData.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            })
            binding.stChart2.getAxisLeft().setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            })
            binding.stChart2.getXAxis().setValueFormatter(object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    val x = value.toInt()
                    if (x >= 0 && x < xDate.size) {
                        return xDate[x]
                    }
                    return ""
                }
            })
            binding.stChart2.setData(lineData)
        }else{
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart2, binding.stChart2L, false, getString(R.string.fslND), R.drawable.fs_calory, 1)
            c?.close()
        }
    }
    /**
     * The query drops weights stored as '0', '' or '-1.0'. The weight > 0 check then drops any
     * other value that Utils.getDoubleData parses as zero or negative. cIndex only advances for
     * kept rows, so x values stay contiguous and match xDate.
     */
    private fun setWeightChart(){
        val sqlQuery = "select    _id,    strftime('%Y-%m-%d',mdate) as m_date,    weight from tmeasures where weight!='0' and weight != '' and weight != '-1.0' and strftime('%Y-%m-%d',mdate) >= '$dateFrom'order by mdate asc limit 200"
        c = sqlDB!!.rawQuery(sqlQuery, null)
        val yWeight = ArrayList<Entry>()
        val xDate = ArrayList<String>()
        val dt = R.drawable.fs2_weight
        // Start values so that the first kept weight replaces both: any weight below 1000 lowers
        // the minimum, and any positive weight raises the maximum.
        var mMinWeight = 1000f
        var mMaxWeight = 0f
        if (c!=null && c!!.count>0) {
            c!!.moveToFirst()
            var cIndex = 0
            while (!c!!.isAfterLast) {
                val weight = Utils.getDoubleData(c!!.getString(c!!.getColumnIndex("weight")))
                if (weight > 0) {
                    yWeight.add(Entry(cIndex++.toFloat(), weight.toFloat()))
                    xDate.add(DTFormatter.getDM(Utils.getCalendar(c!!.getString(c!!.getColumnIndex("m_date")))))
                    if (weight < mMinWeight) mMinWeight = weight.toFloat()
                    if (weight > mMaxWeight) mMaxWeight = weight.toFloat()
                }
                c!!.moveToNext()
            }
            // The chart is enabled before filtering is known, then switched back to the no-data
            // state if every row was rejected. This call must stay before the check below.
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart3, binding.stChart3L, true, "", -1, 2)
            c!!.close()
            if(yWeight.size==0){
                ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart3, binding.stChart3L, false, getString(R.string.fwlND), dt, 2)
                return
            }
            // Pads the axis by 10 on each side; weights of 70 and 82 give an axis from 60 to 92.
            // If the smallest weight is 10 or less, the minimum drops to 0 or below, so neither
            // bound is set and the chart scales itself. Both conditions are the same, so the two
            // bounds are always set together or not at all.
            mMinWeight -= 10f
            mMaxWeight += 10f
            if (0f < mMinWeight && mMinWeight < mMaxWeight) binding.stChart3.getAxisLeft().axisMinimum = mMinWeight
            if (0f < mMinWeight && mMinWeight < mMaxWeight) binding.stChart3.getAxisLeft().axisMaximum = mMaxWeight

            // Legend label: the localized weight name followed by the converter's weight unit
            // suffix.
            val s = String.format("%s, %s", getString(R.string.am_weight), converter.sufW)

            val set = ChartsHelper.prepareDataSet(context, LineDataSet(yWeight, s), R.color.chartColor)
            val dataSets = arrayOf<ILineDataSet>(set)
            val lineData = LineData(*dataSets)

            // Values are passed through converter.getValWe, and the text ".0" is removed so whole
            // numbers show without a decimal part.
            lineData.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return converter.getValWe(value, false).replace(".0", "")
                }
            })
            binding.stChart3.getAxisLeft().setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return converter.getValWe(value, false).replace(".0", "")
                }
            })
            binding.stChart3.getXAxis().setValueFormatter(object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    val x = value.toInt()
                    if (x >= 0 && x < xDate.size) {
                        return xDate[x]
                    }
                    return ""
                }
            })
            val legend = binding.stChart3.legend
            legend.isEnabled = true
            binding.stChart3.setData(lineData)
        }else{
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart3, binding.stChart3L, false, getString(R.string.fwlND), dt, 2)
            c?.close()
        }
    }
    /**
     * One query feeds three series from the same rows: talia is the waist, bedra the hips and gryd
     * the chest, as the titles below show. A row where all three values are 0 or less is skipped
     * and does not use an x position. Otherwise every positive value in the row gets the same x,
     * so a series may have missing points. For example, talia 80, bedra 0, gryd 95 gives waist (0,
     * 80) and chest (0, 95), and the next kept row uses x = 1.
     */
    private fun setParametersChart(){
        val sqlQuery =
            "select _id, strftime('%Y-%m-%d',mdate) as m_date, talia, bedra, gryd from tmeasures where strftime('%Y-%m-%d',mdate) >= '$dateFrom'order by mdate asc limit 200"
        c = sqlDB!!.rawQuery(sqlQuery, null)

        val yChest = ArrayList<Entry>()
        val yWaist = ArrayList<Entry>()
        val yBedra = ArrayList<Entry>()

        val xDate = ArrayList<String>()
        var cIndex = 0
        val dt = R.drawable.data_measurements_nd
        // One shared minimum and maximum covers all three series, so they are drawn on a single
        // axis.
        var mMinValue = 1000f
        var mMaxValue = 0f
        if(c!=null && c!!.count>0){
            c!!.moveToFirst()
            while (!c!!.isAfterLast) {
                val talia = Utils.getIntData(c!!.getString(c!!.getColumnIndex("talia")))
                val bedra = Utils.getIntData(c!!.getString(c!!.getColumnIndex("bedra")))
                val gryd = Utils.getIntData(c!!.getString(c!!.getColumnIndex("gryd")))
                if (talia > 0){
                    yWaist.add(Entry(cIndex.toFloat(), talia.toFloat()))
                    if (talia < mMinValue) mMinValue = talia.toFloat()
                    if (talia > mMaxValue) mMaxValue = talia.toFloat()
                }
                if (bedra > 0){
                    yBedra.add(Entry(cIndex.toFloat(), bedra.toFloat()))
                    if (bedra < mMinValue) mMinValue = bedra.toFloat()
                    if (bedra > mMaxValue) mMaxValue = bedra.toFloat()
                }
                if (gryd > 0){
                    yChest.add(Entry(cIndex.toFloat(), gryd.toFloat()))
                    if (gryd < mMinValue) mMinValue = gryd.toFloat()
                    if (gryd > mMaxValue) mMaxValue = gryd.toFloat()
                }
                // cIndex is increased only after the entries for this row have used it, and the
                // label is added once per kept row, so xDate[x] is this row's date.
                if(talia>0 || bedra>0|| gryd>0){
                    cIndex++
                    xDate.add(DTFormatter.getDM(Utils.getCalendar(c!!.getString(c!!.getColumnIndex("m_date")))))
                }
                c!!.moveToNext()
            }
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart4, binding.stChart4L, true, "", -1, 2)
            c!!.close()
            // Same as the weight chart: the chart is enabled first, then switched back to the
            // no-data state if no row had a positive value.
            if(yChest.size + yWaist.size + yBedra.size == 0){
                ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart4, binding.stChart4L, false, getString(R.string.fwlND), dt, 2)
                return
            }
            // Only non-empty series are added, each in its own color. Fill is turned off on each
            // one, whatever prepareDataSet set, so overlapping series stay visible.
            val lineDataSets: MutableList<ILineDataSet> = mutableListOf()
            if(yChest.size>0){
                // Chest - data
                val title = String.format("%s, %s", getString(R.string.chest), converter.sufL)
                val chestDataSet = ChartsHelper.prepareDataSet(context, LineDataSet(yChest, title), R.color.chartColor)
                chestDataSet.setDrawFilled(false)
                lineDataSets.add(chestDataSet)
            }
            if(yWaist.size>0){
                // Waist - data
                val title = String.format("%s, %s", getString(R.string.waist), converter.sufL)
                val waistDataSet = ChartsHelper.prepareDataSet(context, LineDataSet(yWaist, title), R.color.graphColor1)
                waistDataSet.setDrawFilled(false)
                lineDataSets.add(waistDataSet)
            }
            if(yBedra.size>0){
                // Hips - data
                val title = String.format("%s, %s", getString(R.string.hips), converter.sufL)
                val bedraDataSet = ChartsHelper.prepareDataSet(context, LineDataSet(yBedra, title), R.color.colorAccentDark)
                bedraDataSet.setDrawFilled(false)
                lineDataSets.add(bedraDataSet)
            }
            // Same 10-unit padding and the same bound rule as the weight chart: waist 80, hips 100
            // and chest 95 give an axis from 70 to 110.
            mMinValue -= 10f
            mMaxValue += 10f
            if (0f < mMinValue && mMinValue < mMaxValue) binding.stChart4.getAxisLeft().axisMinimum = mMinValue
            if (0f < mMinValue && mMinValue < mMaxValue) binding.stChart4.getAxisLeft().axisMaximum = mMaxValue

            val data = LineData(lineDataSets)

            // Point and axis labels come from converter.getValueEmpty using the value truncated to
            // an integer.
            data.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return converter.getValueEmpty(value.toInt(), false)
                }
            })
            binding.stChart4.getAxisLeft().setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return converter.getValueEmpty(value.toInt(), false)
                }
            })
            binding.stChart4.getXAxis().setValueFormatter(object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    val x = value.toInt()
                    if (x >= 0 && x < xDate.size) {
                        return xDate[x]
                    }
                    return ""
                }
            })
            val legend = binding.stChart4.legend
            legend.isEnabled = true

            binding.stChart4.setData(data)
        }else{
            c?.close()
            ChartsHelper.setDataOnChartEnabled(requireActivity(), binding.stChart4, binding.stChart4L, false, getString(R.string.fwlND), dt, 2)
        }
    }


    /**
     * The totals cover the whole tdcomplex table and ignore dateFrom. totale counts every row,
     * including rows whose ldoing is null or 0. An aggregate query without GROUP BY returns
     * exactly one row even on an empty table, so the count > 0 branch is always taken, and the
     * sums are then NULL.
     */
    @SuppressLint("SetTextI18n")
    private fun setOverall(){
        val q = "select  sum(case when lcalory is null then 0 else lcalory end) as calories, sum(ldoing) as times, count(*) as totale from tdcomplex"
        c = sqlDB!!.rawQuery(q, null)
        if (c!=null && c!!.count > 0){
            c!!.moveToFirst()
            if(c!=null) {
                binding.stWorkouts.text = c!!.getInt(c!!.getColumnIndex("totale")).toString()
                binding.stTime.text = DataHelper.getTimeWriteH(c!!.getInt(c!!.getColumnIndex("times")))
                // Locale.US keeps a dot as the decimal separator on every device locale, and %.1f
                // rounds to one decimal; for example, 1234.56 is shown as 1234.6.
                binding.stCalories.text = String.format(
                    Locale.US,
                    "%.1f",
                    c!!.getFloat(c!!.getColumnIndex("calories"))
                )
            }
        }
        // Closed whether or not the branch above ran, so the next query can take over the shared
        // cursor field.
        c?.close()
    }


    private fun setWeekProgress(){
    }
}
