// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart as seen by formatters.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/** Gives a fill formatter access to the chart's data. */
public interface LineDataProvider {
    LineData getLineData();
}
