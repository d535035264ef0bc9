/*
 * Image view that clips whatever it draws to a rounded rectangle the size of the view, with each
 * corner's x and y radius taken from radii.
 */
package com.zallezo.recent_task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片圆角
 */
public class RoundCornerImageView extends AppCompatImageView {

    public final Path path = new Path();
    /**
     * The array is public and mutable, so changing an element takes effect on the next onDraw.
     */
    public final float[] radii = new float[]{16, 16, 16, 16, 16, 16, 16, 16}; // 四个角的 x/y 半径
    public final RectF bounds = new RectF();

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        // The path is reset each frame so old shapes don't pile up, and the bounds are rebuilt so
        // size changes are picked up.
        path.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        // The clip must come before super.onDraw, otherwise the image would be drawn unclipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

}
