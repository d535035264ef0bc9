/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry):
 * only the members the my-car energy chart (ChartView) calls, with a plain line drawing.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int mGridColor = 0xFF808080;
    private float mGridLineWidth = 1f;
    /**
     * The range stays 0 to 1 unless it is set, while MPAndroidChart derives an unset range from
     * the data.
     */
    private float mAxisMinimum = 0f;
    private float mAxisMaximum = 1f;
    private IAxisValueFormatter mValueFormatter;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaximum = max;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** With force, the grid lines are spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        // LineChart in this stub spreads the grid evenly whether force is set or not, while
        // MPAndroidChart without force picks rounded steps.
        mLabelCount = count;
        mForceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }
}
