/*
 * Static helpers that style MPAndroidChart line charts and swap a chart for a placeholder when
 * there is nothing to plot. prepareChart sets axis, grid and legend appearance, prepareDataSet
 * styles each data set, and clearChart wipes data and axis limits between reloads.
 * setDataOnChartEnabled toggles the chart against a tappable "no data" panel in a container, and
 * the panel is found again through its "nd" tag.
 */
package taltelin.mfat.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;

import taltelin.mfat.AddMeasure;
import taltelin.mfat.R;
import taltelin.mfat.TrainStart;

public class ChartsHelper {

    /**
     * A true flag shows the chart and drops the placeholder. A false flag hides the chart and
     * builds a fresh placeholder. The icon value is handed directly to Glide.
     */
    public static void setDataOnChartEnabled(Activity context, LineChart chart, LinearLayout showWhenNoData, boolean enabled, String chartDescription, Integer Icon, int mode) { //0-weight, 1 -train
        // Returns before touching views or starting Glide when the activity is missing or already
        // finishing.
        if (context == null || context.isFinishing()) return;
        if (enabled) {
            chart.setVisibility(View.VISIBLE);
            // remove the "no data" placeholder views tagged "nd"
            for (int zz = 0; zz < showWhenNoData.getChildCount(); zz++) {
                if (showWhenNoData.getChildAt(zz).getTag() != null) {
                    if (showWhenNoData.getChildAt(zz).getTag().equals("nd")) showWhenNoData.removeView(showWhenNoData.getChildAt(zz));
                }
            }
        } else {
            chart.setVisibility(View.GONE);
            // Old placeholders are removed first, so repeated calls with false leave a single
            // panel instead of stacking them.
            for (int zz = 0; zz < showWhenNoData.getChildCount(); zz++) {
                if (showWhenNoData.getChildAt(zz).getTag() != null) {
                    if (showWhenNoData.getChildAt(zz).getTag().equals("nd")) showWhenNoData.removeView(showWhenNoData.getChildAt(zz));
                }
            }
            LinearLayout mainll = new LinearLayout(context);
            mainll.setOrientation(LinearLayout.VERTICAL);
            // The panel fills the container width at a fixed 200dp height, with 12dp padding on
            // each side and centred content.
            mainll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(200)));
            int padPx = Utils.dpToPx(12);
            mainll.setPadding(padPx, padPx, padPx, padPx);
            mainll.setGravity(Gravity.CENTER);

            int imageSize = Utils.dpToPx(60);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            imageView.setAlpha(0.8f);
            Glide.with(context).load(Icon)
                    .into(imageView);
            mainll.addView(imageView);

            TextView textView = new TextView(context);
            textView.setAlpha(0.8f);
            textView.setPadding(0, padPx, 0, 0);
            textView.setText(chartDescription);
            // Balanced line breaking is applied only on Android Q and later. Older versions keep
            // the TextView default.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                textView.setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(context, R.color.Body));
            mainll.addView(textView);
            // The removal loops look for this tag. Without it this panel would never be cleared.
            mainll.setTag("nd");
            showWhenNoData.addView(mainll);
            // The whole container is the tap target. Mode 1 opens the next workout, and any other
            // mode opens the measurement screen with -1.
            showWhenNoData.setOnClickListener(v -> {
                if (mode == 1) {
                    TrainStart.Companion.startNextWorkout(context);
                } else {
                    AddMeasure.Companion.start(context, -1);
                }
            });
        }
    }

    public static void prepareChart(Context context, LineChart chart) {
        YAxis yAxis = chart.getAxisLeft();
        YAxis yAxisRight = chart.getAxisRight();
        // Granularity 1 keeps axis steps at least one unit wide, so a 0–3 range is labelled 0, 1,
        // 2, 3 rather than in fractions.
        yAxis.setGranularity(1f);
        yAxisRight.setGranularity(1f);
        if (context != null) {
            yAxis.setTextColor(ContextCompat.getColor(context, R.color.Body));
            yAxis.setGridColor(ContextCompat.getColor(context, R.color.Body));
            yAxisRight.setGridColor(ContextCompat.getColor(context, R.color.Body));
            chart.getXAxis().setTextColor(ContextCompat.getColor(context, R.color.Body));
            chart.getLegend().setTextColor(ContextCompat.getColor(context, R.color.Body));
        }
        // Both axes start at zero, so values are drawn against a zero baseline instead of an
        // auto-fitted minimum.
        yAxisRight.setAxisMinimum(0);
        yAxis.setAxisMinimum(0);
        yAxis.setXOffset(14);
        yAxisRight.setEnabled(false);
        yAxis.setDrawGridLines(true);
        yAxisRight.setDrawGridLines(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setZeroLineWidth(0);

        // The arguments are dash length, gap length and phase, giving 4-unit dashes separated by
        // 4-unit gaps.
        yAxis.enableGridDashedLine(4f, 4f, 4f);
        yAxisRight.enableGridDashedLine(4f, 4f, 4f);
        chart.getXAxis().enableGridDashedLine(2f, 3f, 2f);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setGranularity(1f);
        // At most 15 x units show at once, and wider data must be scrolled.
        chart.setVisibleXRangeMaximum(15);
    }

    /**
     * Removes the data and restores a zero floor with an automatic maximum, so the next data is
     * not forced into the previous range. invalidate triggers the redraw.
     */
    public static void clearChart(LineChart chart) {
        chart.clear();
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getAxisRight().setAxisMinimum(0);
        chart.getAxisLeft().resetAxisMaximum();
        chart.getAxisRight().resetAxisMaximum();
        chart.invalidate();
    }

    /**
     * Styles the set in place and returns the same object, so the call can be chained when
     * building chart data. Colours are skipped without a context.
     */
    public static LineDataSet prepareDataSet(Context context, LineDataSet dataSet, int colorResourceId) {
        if (context != null) {
            dataSet.setColor(ContextCompat.getColor(context, colorResourceId));
            dataSet.setCircleColor(ContextCompat.getColor(context, colorResourceId));
            dataSet.setFillColor(ContextCompat.getColor(context, R.color.chartFillColor));
            dataSet.setValueTextColor(ContextCompat.getColor(context, R.color.Body));
            dataSet.setHighLightColor(ContextCompat.getColor(context, R.color.colorAccent));
        }
        dataSet.setLineWidth(3.2f);

        dataSet.setCircleRadius(5.5f);
        dataSet.setCircleHoleRadius(3.2f);
        dataSet.setDrawFilled(true);
        dataSet.setValueTextSize(11);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        return dataSet;
    }


}
