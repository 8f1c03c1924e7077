// Stand-in for MPAndroidChart (com.github.mikephil.charting): the lines of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets a LineChart draws. */
public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    /** Whether any set has a point. */
    public boolean hasEntries() {
        for (ILineDataSet set : dataSets) {
            if (set.getEntries() != null && !set.getEntries().isEmpty()) return true;
        }
        return false;
    }
}
