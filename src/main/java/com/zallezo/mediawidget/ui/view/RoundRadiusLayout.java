/*
 * FrameLayout that clips its drawing to a rounded rectangle with a separate radius per corner.
 * Radii come from XML attributes in the constructor or from the setters, are stored as x/y pairs
 * in cornerRadii, and onDraw builds a path from them on each pass and clips the canvas to it.
 */
package com.zallezo.mediawidget.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallezo.mediawidget.R;

public class RoundRadiusLayout extends FrameLayout {
    /**
     * Eight values, an x and y radius per corner in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects.
     */
    public final float[] cornerRadii = new float[8];
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();

    public RoundRadiusLayout(@NonNull Context context, @Nullable AttributeSet attr) {
        super(context, attr, 0);
        TypedArray ta = context.obtainStyledAttributes(attr,
                R.styleable.RoundLayout);

        // roundRadius is the fallback for every corner. Example: roundRadius 16px with
        // roundTopLeftRadius 4px gives corners 4, 16, 16, 16.
        int radius = ta.getDimensionPixelSize(
                R.styleable.RoundLayout_roundRadius, 0);
        int topLeftRadius = ta.getDimensionPixelSize(
                R.styleable.RoundLayout_roundTopLeftRadius,
                radius);
        int topRightRadius = ta.getDimensionPixelSize(
                R.styleable.RoundLayout_roundTopRightRadius,
                radius);
        int bottomRightRadius = ta.getDimensionPixelSize(
                R.styleable.RoundLayout_roundBottomRightRadius,
                radius);
        int bottomLeftRadius = ta.getDimensionPixelSize(
                R.styleable.RoundLayout_roundBottomLeftRadius,
                radius);

        setCornerRadii(topLeftRadius,
                topRightRadius,
                bottomRightRadius,
                bottomLeftRadius);
        ta.recycle();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Needed because a FrameLayout skips onDraw by default, and the clipping happens there.
        setWillNotDraw(false);
    }

    public final void setCornerRadii(int topLeftRadius,
                                     int topRightRadius,
                                     int bottomRightRadius,
                                     int bottomLeftRadius) {
        float topLeft = (float) topLeftRadius;
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topLeft;
        float topRight = (float) topRightRadius;
        cornerRadii[2] = topRight;
        cornerRadii[3] = topRight;
        float bottomRight = (float) bottomRightRadius;
        cornerRadii[4] = bottomRight;
        cornerRadii[5] = bottomRight;
        float bottomLeft = (float) bottomLeftRadius;
        cornerRadii[6] = bottomLeft;
        cornerRadii[7] = bottomLeft;
        // Redraws so the new radii take effect on the next pass.
        invalidate();
    }

    public void setRadius(int radius) {
        this.setCornerRadii(radius, radius, radius, radius);
    }

    /**
     * Nothing here saves or restores the canvas, so the clip stays in force for drawing done on it
     * after this returns, such as the children. The rectangle uses the measured size.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipPath.reset();
        clipRect.set(0.0F,
                0.0F,
                (float) this.getMeasuredWidth(),
                (float) this.getMeasuredHeight());
        clipPath.addRoundRect(clipRect,
                cornerRadii,
                Path.Direction.CCW);
        clipPath.close();
        canvas.clipPath(clipPath);
    }
}
