/*
 * Captures the geometry, borders and shadow values needed to draw only a box's outer shadow, and
 * replays them through CKDrawCenter.drawOuterShadow. Unlike the other commands, it records no
 * background colour or alpha. Its draw() passes neither the Paint nor the Path it receives; only
 * the Canvas is used.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Records an outer shadow of a box; replays it with drawOuterShadow. */
public class CRViewDrawOuterShadowCmd extends CRViewDrawCmd {

    /**
     * These private fields hide the same-named public fields of CRViewDrawCmd. The base copies
     * stay at their defaults, and draw() reads only these.
     */
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private final float tl_x;
    private final float tl_y;
    private final float tr_x;
    private final float tr_y;
    private final float bl_x;
    private final float bl_y;
    private final float br_x;
    private final float br_y;
    /**
     * Styles, widths and colours all run top, bottom, left, right, which matches drawOuterShadow's
     * parameters rather than the base class's left-first style order.
     */
    private final int topBorderStyle;
    private final int bottomBorderStyle;
    private final int leftBorderStyle;
    private final int rightBorderStyle;
    private final float topBorderWidth;
    private final int topBorderColor;
    private final float bottomBorderWidth;
    private final int bottomBorderColor;
    private final float leftBorderWidth;
    private final int leftBorderColor;
    private final float rightBorderWidth;
    private final int rightBorderColor;
    /**
     * The shadow values are passed on as recorded; no offset or opacity calculation happens in
     * this class.
     */
    private final float shadowX;
    private final float shadowY;
    private final float shadowRadius;
    private final float shadowOpacity;
    private final int shadowColor;
    /**
     * Kept by reference, so changing the array after recording changes the replayed shadow.
     */
    private final float[] filter;

    public CRViewDrawOuterShadowCmd(long cmdId, Object canvas, float x, float y, float width, float height, float tl_x, float tl_y, float tr_x, float tr_y, float bl_x, float bl_y, float br_x, float br_y, int topBorderStyle, int bottomBorderStyle, int leftBorderStyle, int rightBorderStyle, float topBorderWidth, int topBorderColor, float bottomBorderWidth, int bottomBorderColor, float leftBorderWidth, int leftBorderColor, float rightBorderWidth, int rightBorderColor, float shadowX, float shadowY, float shadowRadius, float shadowOpacity, int shadowColor, float[] filter) {
        this.mCmdId = cmdId;
        this.canvas = canvas;
        // Replaces the drawView default set by the base initializer.
        this.mCmd = "drawOuterShadow";
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.tl_x = tl_x;
        this.tl_y = tl_y;
        this.tr_x = tr_x;
        this.tr_y = tr_y;
        this.bl_x = bl_x;
        this.bl_y = bl_y;
        this.br_x = br_x;
        this.br_y = br_y;
        this.topBorderStyle = topBorderStyle;
        this.bottomBorderStyle = bottomBorderStyle;
        this.leftBorderStyle = leftBorderStyle;
        this.rightBorderStyle = rightBorderStyle;
        this.topBorderWidth = topBorderWidth;
        this.topBorderColor = topBorderColor;
        this.bottomBorderWidth = bottomBorderWidth;
        this.bottomBorderColor = bottomBorderColor;
        this.leftBorderWidth = leftBorderWidth;
        this.leftBorderColor = leftBorderColor;
        this.rightBorderWidth = rightBorderWidth;
        this.rightBorderColor = rightBorderColor;
        this.shadowX = shadowX;
        this.shadowY = shadowY;
        this.shadowRadius = shadowRadius;
        this.shadowOpacity = shadowOpacity;
        this.shadowColor = shadowColor;
        this.filter = filter;
    }

    @Override
    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        // This is a positional call in which values of the same type sit next to each other, so an
        // ordering slip compiles but draws a different shadow.
        CKDrawCenter.drawOuterShadow(canvas, this.x, this.y, this.width, this.height, this.tl_x, this.tl_y, this.tr_x, this.tr_y, this.bl_x, this.bl_y, this.br_x, this.br_y, this.topBorderStyle, this.bottomBorderStyle, this.leftBorderStyle, this.rightBorderStyle, this.topBorderWidth, this.topBorderColor, this.bottomBorderWidth, this.bottomBorderColor, this.leftBorderWidth, this.leftBorderColor, this.rightBorderWidth, this.rightBorderColor, this.shadowX, this.shadowY, this.shadowRadius, this.shadowOpacity, this.shadowColor, this.filter);
    }
}
