/*
 * Converts its dp sizes with the display density, e.g. 48 dp is 96 px at density 2, and centres a
 * 24 dp spinner in a fixed-height frame. The spinner is hidden at alpha 0 until onPull shows it,
 * and onRelease hides it whatever the outcome, so nothing stays visible while a refresh runs.
 */
package com.dalvebex.cube.cubecore.component.recycler.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A spinner above a list pulled down to refresh: it turns with the pull and fades in. */
public class CKHeaderView extends FrameLayout implements CKPullHeader {

    private final ProgressBar progressBar;

    public CKHeaderView(Context context) {
        super(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        progressBar.setAlpha(0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures exactly at the minimum height, ignoring the height the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public void onPull(float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        progressBar.setAlpha(f);
        // Alpha is clamped to 0..1 but rotation is not: a fraction of 0.25 gives alpha 0.25 and 90
        // degrees, and 2 gives alpha 1 and 720 degrees.
        progressBar.setRotation(360f * fraction);
    }

    @Override
    public void onRelease(boolean triggered) {
        progressBar.setAlpha(0f);
    }
}
