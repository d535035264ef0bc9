/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry):
 * only the members the my-car energy chart (ChartView) calls, with a plain line drawing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private final List<Entry> mEntries;
    private List<Integer> mColors = new ArrayList<>();
    private float mLineWidth = 1f;
    private Mode mMode = Mode.LINEAR;
    private int mHighLightColor;
    /**
     * Circle, hole, value and highlight settings are stored only, and this stub draws none of
     * them, unlike MPAndroidChart.
     */
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawValues = true;

    public LineDataSet(List<Entry> entries) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mColors.add(0xFF8CEAFF);
    }

    @Override
    public List<Entry> getEntries() {
        return mEntries;
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public int getColor() {
        return mColors == null || mColors.isEmpty() ? 0 : mColors.get(0);
    }

    /** One colour for the whole line. */
    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
