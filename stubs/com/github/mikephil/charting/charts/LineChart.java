// Stand-in for the chart library's line chart view (com.github.mikephil.charting.charts.LineChart),
// written from the callers in this app (ChartsHelper.java, Statistics.kt,
// FragmentStatisticsBinding.java). It keeps the data it is given and draws it plainly: grid and
// labels of the left y axis, x labels at the bottom (through the axes' ValueFormatters when set),
// one line per data set in its colour (filled below if asked, dots at the points, values written
// over them), and a legend of the set labels when enabled. Only the last
// setVisibleXRangeMaximum x units are shown; there is no scrolling, zooming or touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description;
    private float visibleXRangeMaximum;
    private LineData data;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ValueFormatter plainFormatter = new ValueFormatter() {
    };

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Kept for its settings; the charts here turn it off, so it is not drawn. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Kept only; no description text is drawn. */
    public void setDescription(Description description) {
        this.description = description;
    }

    /** At most this many x units are shown, the last ones; 0 or less shows all. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data; the chart draws nothing until new data is set. */
    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing at all; MPAndroidChart draws its no-data text
        // instead.
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
            }
        }
        if (minX > maxX) return;

        float density = getResources().getDisplayMetrics().density;
        float scaled = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        float pad = 8 * density;
        float labelSize = 11 * scaled;

        // The shown x window: the last visibleXRangeMaximum units.
        float fromX = minX;
        if (visibleXRangeMaximum > 0 && maxX - minX > visibleXRangeMaximum) fromX = maxX - visibleXRangeMaximum;
        float toX = maxX;
        if (toX - fromX < 1) {
            fromX -= 0.5f;
            toX += 0.5f;
        }

        // The y range: the axis' own bounds where set, else the points in the window.
        float dataMin = Float.MAX_VALUE, dataMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (e.getX() < fromX || e.getX() > toX) continue;
                dataMin = Math.min(dataMin, e.getY());
                dataMax = Math.max(dataMax, e.getY());
            }
        }
        float yMin = axisLeft.hasCustomMinimum() ? axisLeft.getAxisMinimum() : dataMin;
        float yMax = axisLeft.hasCustomMaximum() ? axisLeft.getAxisMaximum() : dataMax;
        float yStep = niceStep((yMax - yMin) / 5, axisLeft.getGranularity());
        if (!axisLeft.hasCustomMaximum()) yMax = (float) (Math.floor(yMax / yStep) + 1) * yStep;
        if (yMax <= yMin) yMax = yMin + yStep;

        // Text around the chart area: y labels on the left, x labels and the legend below.
        paint.setTextSize(labelSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        ValueFormatter yFormatter = axisLeft.getValueFormatter() != null ? axisLeft.getValueFormatter() : plainFormatter;
        float firstTick = (float) Math.ceil(yMin / yStep) * yStep;
        float yLabelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (float v = firstTick; v <= yMax + yStep / 1000; v += yStep) {
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(yFormatter.getAxisLabel(v, axisLeft)));
            }
            yLabelWidth += axisLeft.getXOffset() * density;
        }
        boolean drawLegend = false;
        if (legend.isEnabled()) {
            for (ILineDataSet set : data.getDataSets()) {
                if (set.getLabel() != null && !set.getLabel().isEmpty()) drawLegend = true;
            }
        }
        // The x labels, measured so the first and last ones fit beside the lines.
        ValueFormatter xFormatter = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter() : plainFormatter;
        float xStep = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : niceStep((toX - fromX) / 6, 0);
        float widest = 0;
        if (xAxis.isEnabled()) {
            for (float v = (float) Math.ceil(fromX / xStep) * xStep; v <= toX; v += xStep) {
                widest = Math.max(widest, paint.measureText(xFormatter.getAxisLabel(v, xAxis)));
            }
        }
        float inset = Math.max(widest / 2, 10 * density);
        float left = getPaddingLeft() + pad + yLabelWidth;
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad + lineHeight;
        float bottom = getHeight() - getPaddingBottom() - pad
                - (xAxis.isEnabled() ? lineHeight + pad / 2 : 0) - (drawLegend ? lineHeight + pad : 0);
        if (right <= left || bottom <= top) return;
        if (right - left <= 2 * inset) return;
        float plotLeft = left + inset;
        float xScale = (right - inset - plotLeft) / (toX - fromX);
        float yScale = (bottom - top) / (yMax - yMin);

        // Left axis: grid lines and labels.
        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.isEnabled()) {
            for (float v = firstTick; v <= yMax + yStep / 1000; v += yStep) {
                float y = bottom - (v - yMin) * yScale;
                if (axisLeft.isDrawGridLinesEnabled()) drawGridLine(canvas, axisLeft, left, y, right, y, density);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(yFormatter.getAxisLabel(v, axisLeft), left - axisLeft.getXOffset() * density,
                        y - (fm.ascent + fm.descent) / 2, paint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) drawAxisLine(canvas, axisLeft, left, top, left, bottom, density);
        }

        // X axis: a label at each step of the granularity, thinned out so labels do not overlap.
        if (xAxis.isEnabled()) {
            while (xStep * xScale < widest + pad) xStep *= 2;
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v = (float) Math.ceil(fromX / xStep) * xStep; v <= toX; v += xStep) {
                float x = plotLeft + (v - fromX) * xScale;
                if (xAxis.isDrawGridLinesEnabled()) drawGridLine(canvas, xAxis, x, top, x, bottom, density);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xFormatter.getAxisLabel(v, xAxis), x, bottom + pad / 2 - fm.ascent, paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) drawAxisLine(canvas, xAxis, left, bottom, right, bottom, density);
        }

        // One line per data set, clipped to the chart area.
        canvas.save();
        canvas.clipRect(left, top - lineHeight, right, bottom);
        ValueFormatter valueFormatter = data.getValueFormatter() != null ? data.getValueFormatter() : plainFormatter;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            path.reset();
            float px = 0, py = 0;
            for (int i = 0; i < entries.size(); i++) {
                float x = plotLeft + (entries.get(i).getX() - fromX) * xScale;
                float y = bottom - (entries.get(i).getY() - yMin) * yScale;
                if (i == 0) path.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (px + x) / 2;
                    path.cubicTo(mid, py, mid, y, x, y);
                } else path.lineTo(x, y);
                px = x;
                py = y;
            }
            if (set.isDrawFilled()) {
                Path fill = new Path(path);
                fill.lineTo(px, bottom);
                fill.lineTo(plotLeft + (entries.get(0).getX() - fromX) * xScale, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.getValueTextSize() * scaled);
            for (Entry e : entries) {
                if (e.getX() < fromX || e.getX() > toX) continue;
                float x = plotLeft + (e.getX() - fromX) * xScale;
                float y = bottom - (e.getY() - yMin) * yScale;
                paint.setColor(set.getCircleColor());
                // The dots are solid here; MPAndroidChart by default cuts a hole of the set's
                // circle hole radius in each.
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(valueFormatter.getFormattedValue(e.getY()), x,
                        y - set.getCircleRadius() * density - 3 * density, paint);
            }
            paint.setTextSize(labelSize);
        }
        canvas.restore();

        // Legend: a square of each set's colour and its label, in a row under the x labels.
        if (drawLegend) {
            float x = left;
            float baseline = getHeight() - getPaddingBottom() - pad - fm.descent;
            float box = lineHeight * 0.6f;
            paint.setTextAlign(Paint.Align.LEFT);
            for (ILineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - box, x + box, baseline, paint);
                x += box + pad / 2;
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, baseline, paint);
                x += paint.measureText(set.getLabel()) + pad * 2;
            }
        }
    }

    /** A step of 1, 2 or 5 times a power of ten near raw, and not below granularity. */
    private static float niceStep(float raw, float granularity) {
        float step = 1;
        if (raw > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double r = raw / magnitude;
            step = (float) ((r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * magnitude);
        }
        return Math.max(step, granularity);
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1, float density) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getGridColor());
        paint.setAlpha(90);
        paint.setStrokeWidth(density);
        float[] dash = axis.getGridDash();
        if (dash != null) {
            paint.setPathEffect(new DashPathEffect(new float[]{dash[0] * density, dash[1] * density}, dash[2] * density));
        }
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setPathEffect(null);
        paint.setAlpha(255);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1, float density) {
        paint.setStyle(Paint.Style.STROKE);
        // The axis line takes the grid colour here; MPAndroidChart keeps a separate axis line
        // colour.
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(density);
        canvas.drawLine(x0, y0, x1, y1, paint);
    }
}
