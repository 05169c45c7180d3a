// Stand-in for the chart library's line data set type
// (com.github.mikephil.charting.interfaces.datasets.ILineDataSet), written from Statistics.kt,
// which collects LineDataSets under this type: what LineChart reads to draw a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    String getLabel();

    int getColor();

    int getCircleColor();

    float getCircleRadius();

    int getFillColor();

    boolean isDrawFilled();

    float getLineWidth();

    int getValueTextColor();

    float getValueTextSize();

    LineDataSet.Mode getMode();
}
