/*
 * Captures every value for one checkbox draw (box, corner radii, background, four borders, shadow,
 * image, colour matrix and tick) and replays them later through CKDrawCenter.drawCheckboxView. The
 * constructor copies each argument into a final field, and draw() passes them back in the same
 * order, with the replay-time Paint and Path inserted between colorMatrix and the tick values.
 * draw() never reads the recorded canvas field, so the command can be replayed onto any Canvas the
 * caller supplies.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Records a checkbox (box, border, shadow, tick); replays it with drawCheckboxView. */
public class CRCheckboxViewDrawCmd extends CRViewDrawCmd {

    /**
     * Many of these names (the bounds, alpha, the corner radii, shadowColor) also exist as public
     * fields of CRViewDrawCmd. These private copies hide them, the base ones stay at their
     * defaults, and draw() reads only these.
     */
    private final float originX;
    private final float originY;
    private final float width;
    private final float height;
    private final int bgColor;
    private final float alpha;
    private final float topLeftRadiusX;
    private final float topLeftRadiusY;
    private final float topRightRadiusX;
    private final float topRightRadiusY;
    private final float bottomLeftRadiusX;
    private final float bottomLeftRadiusY;
    private final float bottomRightRadiusX;
    private final float bottomRightRadiusY;
    private final int bgStyle;
    private final int gradientStartX;
    private final int gradientStartY;
    private final int gradientEndX;
    /**
     * Border width and colour pairs come in top, bottom, left, right order, which matches the
     * order in which drawCheckboxView takes them.
     */
    private final float scaledBorderTopWidth;
    private final int borderTopColor;
    private final float scaledBorderBottomWidth;
    private final int borderBottomColor;
    private final float scaledBorderLeftWidth;
    private final int borderLeftColor;
    private final float scaledBorderRightWidth;
    private final int borderRightColor;
    private final float offsetX;
    private final float offsetY;
    private final float blur;
    private final float spread;
    private final int shadowColor;
    private final boolean isInset;
    /**
     * bitmapInfo and colorMatrix are stored as references, not copied, so a caller that changes
     * the array after recording changes what a later replay draws.
     */
    private final Object bitmapInfo;
    private final float[] colorMatrix;
    private final int tickColor;
    private final boolean tickEffect;
    private final boolean bgImgAuto;
    private final boolean drawTick;

    public CRCheckboxViewDrawCmd(long cmdId, Object canvas, float originX, float originY, float width, float height, int bgColor, float alpha, float topLeftRadiusX, float topLeftRadiusY, float topRightRadiusX, float topRightRadiusY, float bottomLeftRadiusX, float bottomLeftRadiusY, float bottomRightRadiusX, float bottomRightRadiusY, int bgStyle, int gradientStartX, int gradientStartY, int gradientEndX, float scaledBorderTopWidth, int borderTopColor, float scaledBorderBottomWidth, int borderBottomColor, float scaledBorderLeftWidth, int borderLeftColor, float scaledBorderRightWidth, int borderRightColor, float offsetX, float offsetY, float blur, float spread, int shadowColor, boolean isInset, Object bitmapInfo, float[] colorMatrix, int tickColor, boolean tickEffect, boolean bgImgAuto, boolean drawTick) {
        this.mCmdId = cmdId;
        this.canvas = canvas;
        // Replaces the base field's drawView default. The string names the CKDrawCenter call that
        // draw() makes.
        this.mCmd = "drawCheckboxView";
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.bgColor = bgColor;
        this.alpha = alpha;
        this.topLeftRadiusX = topLeftRadiusX;
        this.topLeftRadiusY = topLeftRadiusY;
        this.topRightRadiusX = topRightRadiusX;
        this.topRightRadiusY = topRightRadiusY;
        this.bottomLeftRadiusX = bottomLeftRadiusX;
        this.bottomLeftRadiusY = bottomLeftRadiusY;
        this.bottomRightRadiusX = bottomRightRadiusX;
        this.bottomRightRadiusY = bottomRightRadiusY;
        this.bgStyle = bgStyle;
        this.gradientStartX = gradientStartX;
        this.gradientStartY = gradientStartY;
        this.gradientEndX = gradientEndX;
        this.scaledBorderTopWidth = scaledBorderTopWidth;
        this.borderTopColor = borderTopColor;
        this.scaledBorderBottomWidth = scaledBorderBottomWidth;
        this.borderBottomColor = borderBottomColor;
        this.scaledBorderLeftWidth = scaledBorderLeftWidth;
        this.borderLeftColor = borderLeftColor;
        this.scaledBorderRightWidth = scaledBorderRightWidth;
        this.borderRightColor = borderRightColor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.blur = blur;
        this.spread = spread;
        this.shadowColor = shadowColor;
        this.isInset = isInset;
        this.bitmapInfo = bitmapInfo;
        this.colorMatrix = colorMatrix;
        this.tickColor = tickColor;
        this.tickEffect = tickEffect;
        this.bgImgAuto = bgImgAuto;
        this.drawTick = drawTick;
    }

    @Override
    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        // The argument order is positional, with many floats and ints next to each other, so
        // swapping two fields here still compiles but draws the wrong thing. pThis and pathTop
        // come from the caller at replay time.
        CKDrawCenter.drawCheckboxView(canvas, this.originX, this.originY, this.width, this.height, this.bgColor, this.alpha, this.topLeftRadiusX, this.topLeftRadiusY, this.topRightRadiusX, this.topRightRadiusY, this.bottomLeftRadiusX, this.bottomLeftRadiusY, this.bottomRightRadiusX, this.bottomRightRadiusY, this.bgStyle, this.gradientStartX, this.gradientStartY, this.gradientEndX, this.scaledBorderTopWidth, this.borderTopColor, this.scaledBorderBottomWidth, this.borderBottomColor, this.scaledBorderLeftWidth, this.borderLeftColor, this.scaledBorderRightWidth, this.borderRightColor, this.offsetX, this.offsetY, this.blur, this.spread, this.shadowColor, this.isInset, this.bitmapInfo, this.colorMatrix, pThis, pathTop, this.tickColor, this.tickEffect, this.bgImgAuto, this.drawTick);
    }
}
