// Stand-in for MPAndroidChart (com.github.mikephil.charting): settings shared by both axes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Axis line colour, grid lines, a fixed minimum and the label formatter. */
public abstract class AxisBase extends ComponentBase {
    protected int mAxisLineColor = 0xFF808080;
    protected boolean mDrawGridLines = true;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;
    protected ValueFormatter mValueFormatter;

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /** The lowest value of the axis: the fixed one, or the one computed from the data. */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Fixes the lowest value of the axis. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    /** Sets the computed minimum (used when none is fixed). */
    public void calculateMinimum(float min) {
        if (!mCustomAxisMin) mAxisMinimum = min;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
