/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry):
 * only the members the my-car energy chart (ChartView) calls, with a plain line drawing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws the grid of both axes and each data set as a polyline scaled to the axis ranges.
 */
public class LineChart extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * The description and legend are never drawn by this stub, while MPAndroidChart draws them
     * while they are enabled.
     */
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private LineData mData;
    /**
     * Never drawn here, while MPAndroidChart shows this text in place of a chart that has no data.
     */
    private String mNoDataText = "No chart data available.";
    /**
     * These gesture flags are only stored, because this stub handles no touch, while
     * MPAndroidChart uses them for drag, scale, double-tap zoom and highlight.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = 0xFFF0F0F0;

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // Only grid lines are drawn, with no axis lines or labels, and the right axis never is,
        // unlike MPAndroidChart.
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
            for (int i = 0; i < mXAxis.getLabelCount(); i++) {
                float x = getPaddingLeft() + w * i / Math.max(1, mXAxis.getLabelCount() - 1);
                canvas.drawLine(x, getPaddingTop(), x, getPaddingTop() + h, mPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            mPaint.setStrokeWidth(mAxisLeft.getGridLineWidth());
            for (int i = 0; i < mAxisLeft.getLabelCount(); i++) {
                float y = getPaddingTop() + h * i / Math.max(1, mAxisLeft.getLabelCount() - 1);
                canvas.drawLine(getPaddingLeft(), y, getPaddingLeft() + w, y, mPaint);
            }
        }
        if (mData == null) {
            return;
        }
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float yRange = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        if (xRange <= 0 || yRange <= 0) {
            return;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            mPath.reset();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = getPaddingLeft() + (e.getX() - mXAxis.getAxisMinimum()) / xRange * w;
                float y = getPaddingTop() + h - (e.getY() - mAxisLeft.getAxisMinimum()) / yRange * h;
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            List<Integer> colors = set.getColors();
            // Every data set is drawn as straight segments in its first colour, and its mode,
            // circles and values are ignored, unlike MPAndroidChart.
            mPaint.setColor(colors == null || colors.isEmpty() ? 0xFF000000 : colors.get(0));
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(mPath, mPaint);
        }
    }
}
