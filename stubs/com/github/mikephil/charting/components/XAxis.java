// Stand-in for the chart library's x axis (com.github.mikephil.charting.components.XAxis),
// written from ChartsHelper.java and Statistics.kt. Labels are drawn at the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        // Ignored; MPAndroidChart defaults to the top.
        this.position = position;
    }
}
