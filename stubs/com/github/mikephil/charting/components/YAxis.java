// Stand-in for the chart library's y axis (com.github.mikephil.charting.components.YAxis),
// written from ChartsHelper.java and Statistics.kt.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * Defaults to 0 here; MPAndroidChart uses 5.
     */
    private float xOffset;
    private float zeroLineWidth;

    /** Gap between the labels and the chart area, in dp. */
    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }
}
