// Stand-in for the chart library's axis settings (com.github.mikephil.charting.components.AxisBase),
// written from the callers in this app (ChartsHelper.java, Statistics.kt): the settings they make
// on both axes, read back by LineChart when it draws.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    private boolean enabled = true;
    /**
     * Dark grey here; MPAndroidChart starts axis text black.
     */
    private int textColor = Color.DKGRAY;
    private int gridColor = Color.GRAY;
    private float granularity;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float[] gridDash;
    private boolean customMinimum;
    private float axisMinimum;
    private boolean customMaximum;
    private float axisMaximum;
    private ValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Smallest step between two labels; 0 for none. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** Grid lines are drawn dashed: lineLength on, spaceLength off, starting at phase (in dp). */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // Stored in dp and scaled by density when drawn; MPAndroidChart hands these lengths to its
        // dash effect unscaled.
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** {lineLength, spaceLength, phase}, or null for solid grid lines. */
    public float[] getGridDash() {
        return gridDash;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public boolean hasCustomMinimum() {
        return customMinimum;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public boolean hasCustomMaximum() {
        return customMaximum;
    }

    /** The top of the axis follows the data again. */
    public void resetAxisMaximum() {
        customMaximum = false;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set, or null. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
