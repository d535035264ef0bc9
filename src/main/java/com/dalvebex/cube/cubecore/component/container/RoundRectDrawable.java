/*
 * The radius reaches the view only through getOutline, so corners clip only when the view uses
 * this as its background and has clipToOutline enabled. setRadius invalidates only on a real
 * change. draw, setAlpha and setColorFilter do nothing, and getOpacity reports TRANSLUCENT, so
 * nothing behind the view is assumed covered.
 */
package com.dalvebex.cube.cubecore.component.container;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A background that paints nothing itself and gives its view a round-rect outline, so that the
 * view and its children clip to the rounded corners.
 */
public class RoundRectDrawable extends Drawable {

    private float radius;

    public RoundRectDrawable(float radius, Rect bounds) {
        this.radius = radius;
        setBounds(bounds);
    }

    public void setRadius(float radius) {
        if (this.radius != radius) {
            this.radius = radius;
            invalidateSelf();
        }
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void getOutline(Outline outline) {
        // Uses the current bounds: those given to the constructor, or later ones set by the view
        // when it lays out its background.
        outline.setRoundRect(getBounds(), radius);
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
