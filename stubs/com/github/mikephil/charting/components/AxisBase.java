// Stand-in for MPAndroidChart's chart axis (the library is not served): nothing is drawn, so its
// settings are taken and not used.
package com.github.mikephil.charting.components;

public class AxisBase {

    public void a(boolean enabled) {
    }

    public void a(float minimum) {
    }
}
