// Stand-in for MPAndroidChart's Legend (the library is not served): nothing is drawn, so its
// settings are taken and not used; the labels it would show are the data sets' labels.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public void c() {
    }

    public void d(float textSize) {
    }

    public void a(float xOffset) {
    }

    /**
     * Ignored here, while the library's legend applies the alignment.
     */
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }
}
