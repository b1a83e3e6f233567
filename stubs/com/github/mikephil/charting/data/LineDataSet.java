// Stand-in for MPAndroidChart's LineDataSet (the library is not served): keeps its entries and
// label; the drawing settings are taken and not used, as nothing is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> values;
    private String label;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    /** Sets the label the legend shows. */
    public void setLabel(String label) {
        this.label = label;
    }

    /** Drops the oldest entry. */
    public void removeFirst() {
        if (!values.isEmpty()) {
            values.remove(0);
        }
    }

    /** Appends an entry. */
    public void addEntry(Entry entry) {
        // Unlike the library, this does not recompute the set's minimum and maximum.
        values.add(entry);
    }

    public void a(boolean drawCircles) {
    }

    public void b(boolean drawValues) {
    }

    public void b(int color) {
    }

    public void c(int circleColor) {
    }

    public void c(boolean drawFilled) {
    }

    public void g(int fillColor) {
    }

    /**
     * Ignored here, while the library draws linear or cubic lines by this mode.
     */
    public void setMode(Mode mode) {
    }
}
