// Stand-in for the chart library's description text (com.github.mikephil.charting.components.Description),
// written from ChartsHelper.java, which only passes null to LineChart.setDescription.
package com.github.mikephil.charting.components;

public class Description {
}
