// Stand-in for MPAndroidChart (com.github.mikephil.charting): what the line chart draws from.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** The points of one line. */
public interface ILineDataSet {
    List<Entry> getEntries();
}
