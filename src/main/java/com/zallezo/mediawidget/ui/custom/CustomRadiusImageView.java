/*
 * Clips an image view's drawing to a rectangle whose four corners are rounded by separately sized
 * radii. The radii are read from layout attributes at construction, and onLayout records the
 * view's size. onDraw builds a closed path from that size and those radii and clips the canvas
 * before the image is drawn. Until onLayout has run, both size fields are 0.
 */
package com.zallezo.mediawidget.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zallezo.mediawidget.base.R;

public class CustomRadiusImageView extends AppCompatImageView {
    public float viewHeight;
    public float viewWidth;
    public int radius;
    public int leftBottomRadius;
    public int leftTopRadius;
    public int rightBottomRadius;
    public int rightTopRadius;
    public Path clipPath;

    public CustomRadiusImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        readAttributes(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        // Each corner attribute, and the shared radius, defaults to 0 when absent.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomRadiusImageView);
        radius = attributes.getDimensionPixelOffset(R.styleable.CustomRadiusImageView_radius, 0);
        leftTopRadius = attributes.getDimensionPixelOffset(R.styleable.CustomRadiusImageView_left_top_radius, 0);
        rightTopRadius = attributes.getDimensionPixelOffset(R.styleable.CustomRadiusImageView_right_top_radius, 0);
        rightBottomRadius = attributes.getDimensionPixelOffset(R.styleable.CustomRadiusImageView_right_bottom_radius, 0);
        leftBottomRadius = attributes.getDimensionPixelOffset(R.styleable.CustomRadiusImageView_left_bottom_radius, 0);

        // A corner left at 0 falls back to the shared radius, so an explicit zero cannot square
        // one corner while radius is nonzero; for example, radius 12px with left_top unset gives
        // leftTopRadius 12.
        if (leftTopRadius == 0) leftTopRadius = radius;
        if (rightTopRadius == 0) rightTopRadius = radius;
        if (rightBottomRadius == 0) rightBottomRadius = radius;
        if (leftBottomRadius == 0) leftBottomRadius = radius;

        // The TypedArray goes back to the system pool here and must not be read afterwards.
        attributes.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // One Path is kept across draws and reset each time, so it always follows the current size
        // and radii without a new allocation per frame.
        if (clipPath == null) {
            clipPath = new Path();
        } else {
            clipPath.reset();
        }

        clipPath.moveTo(leftTopRadius, 0);
        clipPath.lineTo(viewWidth - rightTopRadius, 0);
        // Each corner is a quadratic curve whose control point is the rectangle's corner, which
        // approximates a round corner rather than drawing an exact arc.
        clipPath.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
        clipPath.lineTo(viewWidth, viewHeight - rightBottomRadius);
        clipPath.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
        clipPath.lineTo(leftBottomRadius, viewHeight);
        clipPath.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
        clipPath.lineTo(0, leftTopRadius);
        clipPath.quadTo(0, 0, leftTopRadius, 0);

        // Clipping must come before super.onDraw so that image pixels outside the rounded outline
        // are never drawn.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes are stored as floats because onDraw feeds them straight into Path coordinates.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
