// Stand-in for the chart library's label formatter (com.github.mikephil.charting.formatter.ValueFormatter),
// written from Statistics.kt, whose subclasses override getFormattedValue (point values, y axis)
// or getAxisLabel (x axis). LineChart asks it for every label it draws.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /** A whole number without decimals, anything else with one. */
    public String getFormattedValue(float value) {
        // MPAndroidChart's default returns String.valueOf(value), such as "1.0".
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
