// Stand-in for the chart library's line data set (com.github.mikephil.charting.data.LineDataSet),
// written from ChartsHelper.java and Statistics.kt: the points of one line, its label and how it
// is drawn (sizes in dp, text size in sp).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one line's points, label and drawing settings, which the chart reads back through
 * ILineDataSet when it draws.
 */
public class LineDataSet implements ILineDataSet {
    /** LINEAR joins the points with straight lines, HORIZONTAL_BEZIER with smooth curves. */
    public enum Mode {
        /**
         * The library also has STEPPED and CUBIC_BEZIER modes, which this stub lacks.
         */
        LINEAR, HORIZONTAL_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.BLUE;
    private int circleColor = Color.BLUE;
    private float circleRadius = 4f;
    private float circleHoleRadius;
    private int fillColor = Color.BLUE;
    private boolean drawFilled;
    private float lineWidth = 1f;
    private int valueTextColor = Color.DKGRAY;
    private float valueTextSize = 9f;
    private int highLightColor;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Stored but never read, so points are drawn as solid dots, unlike the library, which cuts a
     * hole of this radius.
     */
    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilled() {
        return drawFilled;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public Mode getMode() {
        return mode;
    }
}
