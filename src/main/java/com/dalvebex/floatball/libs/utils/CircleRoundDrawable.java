/*
 * Fills its bounds with a rectangle drawn using a default Paint. The corner radii given to
 * drawRoundRect are zero, so no corners are rounded. setBounds rebuilds the rect that draw reads,
 * so bounds must be set before the first draw.
 */
package com.dalvebex.floatball.libs.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleRoundDrawable extends Drawable {

    /**
     * This is null until setBounds has run, and draw passes it straight to the canvas.
     */
    public RectF rect;

    private final Paint paint = new Paint();

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        rect =
                new RectF(
                        left, top, right, bottom
                );
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        canvas.drawRoundRect(rect, 0, 0, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        // throw null raises a NullPointerException, so calling this always fails.
        throw null;
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public final int getOpacity() {
        // Reporting TRANSLUCENT tells callers not to assume that every pixel is opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        // This throws like setAlpha, so nothing can read an intrinsic size from this drawable.
        throw null;
    }

    @Override
    public final int getIntrinsicHeight() {
        throw null;
    }
}
