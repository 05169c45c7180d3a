// Stand-in for the chart library's legend (com.github.mikephil.charting.components.Legend),
// written from ChartsHelper.java and Statistics.kt: when enabled, LineChart draws each data set's
// label beside a square of its colour under the chart.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {
    private boolean enabled = true;
    /**
     * MPAndroidChart starts legend text black.
     */
    private int textColor = Color.DKGRAY;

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
}
