// Stand-in for MPAndroidChart's line chart data (the library is not served): holds the data sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    /**
     * An out-of-range index throws here, while the library returns null.
     */
    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The data changed: nothing is cached here to recompute. */
    public void notifyDataChanged() {
    }
}
