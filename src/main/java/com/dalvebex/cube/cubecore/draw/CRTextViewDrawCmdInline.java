/*
 * Records the values needed to draw text built from an array of line records and a shared text
 * style, then replays them later. draw() forwards them to CKDrawCenter.drawTextLayoutWithInline,
 * together with the Paint and Path given at draw time. Unlike the layout-based text command, it
 * carries no highlight rectangles and no filter matrix. Through CRTextViewDrawAPI, callers can
 * change the style's size and color after construction. Those changes are written into the
 * referenced CRTextStyle, so they affect the next draw() and any other holder of that same style
 * object.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 使用inline-text模式绘制的draw command
 */
public class CRTextViewDrawCmdInline extends CRViewDrawCmd implements CRTextViewDrawAPI {
    /**
     * Stored by reference and forwarded as is.
     */
    CRTextLineInfo[] lines;

    /**
     * A flag forwarded to drawTextLayoutWithInline right after the style.
     */
    boolean isInline;

    float  verticalOffset;

    /**
     * textStyle is not checked for null. The update methods and getDefaultTextSize() dereference
     * it, so a null style fails there, not here.
     */
    public CRTextViewDrawCmdInline(long cmdId,
                                   Object canvas,
                                   CRTextLineInfo[] lines,
                                   CRTextStyle textStyle,
                                   boolean isInline,
                                   float originX,
                                   float originY,
                                   float width,
                                   float height,
                                   float contentOriginX,
                                   float contentOriginY,
                                   float verticalOffset,
                                   float contentWidth,
                                   float contentHeight,
                                   int backgroundColor,
                                   float alpha,
                                   float topLeftRadiusX,
                                   float topLeftRadiusY,
                                   float topRightRadiusX,
                                   float topRightRadiusY,
                                   float bottomLeftRadiusX,
                                   float bottomLeftRadiusY,
                                   float bottomRightRadiusX,
                                   float bottomRightRadiusY,
                                   int borderLeftStyle,int borderTopStyle,int borderRightStyle,int borderBottomStyle,
                                   float borderWidthTop, int borderColorTop,
                                   float borderWidthBottom, int borderColorBottom,
                                   float borderWidthLeft, int borderColorLeft,
                                   float borderWidthRight, int borderColorRight,
                                   float shadowOffsetX,
                                   float shadowOffsetY,
                                   float shadowRadius,
                                   float shadowOpacity,
                                   int shadowColor,
                                   boolean shadowInset,
                                   Object bgStyle
    ) {
        mCmdId=cmdId;
        this.canvas=canvas;
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;

        this.contentOriginX=contentOriginX;
        this.contentOriginY=contentOriginY;

        this.verticalOffset=verticalOffset;
        this.contentWidth=contentWidth;
        this.contentHeight=contentHeight;
        this.backgroundColor=backgroundColor;
        this.alpha=alpha;

        this.topLeftRadiusX=topLeftRadiusX;
        this.topLeftRadiusY=topLeftRadiusY;
        this.topRightRadiusX=topRightRadiusX;
        this.topRightRadiusY=topRightRadiusY;
        this.bottomRightRadiusX=bottomRightRadiusX;
        this.bottomRightRadiusY=bottomRightRadiusY;
        this.bottomLeftRadiusX=bottomLeftRadiusX;
        this.bottomLeftRadiusY=bottomLeftRadiusY;

        this.borderLeftStyle=borderLeftStyle;
        this.borderTopStyle=borderTopStyle;
        this.borderRightStyle=borderRightStyle;
        this.borderBottomStyle=borderBottomStyle;

        borderTopWidth = borderWidthTop;
        borderTopColor=borderColorTop;
        borderBottomWidth = borderWidthBottom;
        borderBottomColor=borderColorBottom;
        borderLeftWidth=borderWidthLeft;
        borderLeftColor=borderColorLeft;
        borderRightWidth=borderWidthRight;
        borderRightColor=borderColorRight;

        this.shadowOffsetWidth = shadowOffsetX;
        this.shadowOffsetHeight = shadowOffsetY;
        this.shadowRadius = shadowRadius;
        this.shadowOpacity = shadowOpacity;
        this.shadowColor = shadowColor;
        this.shadowInset = shadowInset;

        // A null bgStyle passes the cast. Any other non-CKViewBgStyle object throws
        // ClassCastException here.
        this.bgStyle = (CKViewBgStyle) bgStyle;

        // The reference is kept rather than a copy, which is what lets the update methods change
        // later draws.
        this.textStyle = textStyle;
        this.lines=lines;
        this.isInline=isInline;
        // Uses the same "drawText" label as CRTextViewDrawCmd, so the label alone does not tell
        // the two apart.
        mCmd="drawText";
    }

    /**
     * Returns true for every instance.
     */
    @Override
    public boolean scrollingDraw() {
        return true;
    }

    /**
     * Draws on the Canvas argument, not the canvas field. The arguments must follow
     * drawTextLayoutWithInline's parameter order.
     */
    @Override
    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        CKDrawCenter.drawTextLayoutWithInline(canvas,lines,textStyle,isInline,originX,originY,width,height,contentOriginX,contentOriginY,verticalOffset,contentWidth,contentHeight,
                backgroundColor,alpha,topLeftRadiusX,topLeftRadiusY,topRightRadiusX,topRightRadiusY,bottomLeftRadiusX,bottomLeftRadiusY,bottomRightRadiusX,bottomRightRadiusY,
                borderLeftStyle,borderTopStyle,borderRightStyle,borderBottomStyle,
                borderTopWidth,borderTopColor,borderBottomWidth,borderBottomColor,
                borderLeftWidth,borderLeftColor,borderRightWidth,borderRightColor,
                shadowOffsetWidth, shadowOffsetHeight, shadowRadius, shadowOpacity, shadowColor,
                shadowInset,
                bgStyle, pThis,pathTop);
    }


    /**
     * Writes straight into the shared style. For example, after updateTextSize(18), the next draw
     * uses 18, and getDefaultTextSize() also returns 18.
     */
    @Override
    public void updateTextSize(float newTextSize) {
        textStyle.textSize=newTextSize;
    }

    /**
     * Writes into the shared style, so the next draw and any other user of that style see the new
     * color.
     */
    @Override
    public void updateTextColor(int newTextColor) {
        textStyle.textColor=newTextColor;
    }

    @Override
    public void updateTypeface(String newTypeface) {
    }

    /**
     * Reads the current style, so it reflects the latest updateTextSize() call rather than the
     * size at construction.
     */
    @Override
    public float getDefaultTextSize() {
        return textStyle.textSize;
    }

    /**
     * Set by the constructor and read by draw() and the CRTextViewDrawAPI methods.
     */
    CRTextStyle textStyle;

}
