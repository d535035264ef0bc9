/*
 * Records the values needed to draw one text view from a prebuilt text layout, then replays them
 * later. The constructor copies its arguments into its own fields (layout, cache index, text
 * color, attachments, vertical offset, highlight rectangles and link color) and into fields
 * inherited from CRViewDrawCmd. draw() forwards all of them, together with the Paint and Path
 * given at draw time, to CKDrawCenter.drawTextLayout. scrollingDraw() returns true for every
 * instance.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.dalvebex.cube.cubecore.layout.CKRichTextAttachment;

public class CRTextViewDrawCmd extends CRViewDrawCmd{

    /**
     * Kept as an Object and passed to drawTextLayout together with cacheIndex. Its type is not
     * checked here.
     */
    Object layout;

    int cacheIndex;

    int textColor;

    CKRichTextAttachment[] attachments;

    /**
     * Declared here rather than inherited. It is passed to drawTextLayout between contentOriginY
     * and contentWidth.
     */
    float  verticalOffset;

    /**
     * Both arrays are stored by reference, so any change the caller makes to them after
     * construction shows up at the next draw. linkHighLightColor is passed along with them.
     */
    RectF[] hilightRect,autoHilightRect;

    int linkHighLightColor;

    /**
     * textColor comes before the frame. Radii come as top-left, top-right, bottom-left,
     * bottom-right x/y pairs. Border widths and colors alternate top, bottom, left, right. The
     * highlight, shadow, line-break and indent values come after the borders. All are primitives,
     * so a misordered call still compiles.
     */
    public CRTextViewDrawCmd(long cmdId, Object canvas, Object layout, int cacheIndex,
                             CKRichTextAttachment[] attachments, int textColor,
                             float originX,  float originY,
                             float width, float height,
                             float contentOriginX, float contentOriginY,
                             float verticalOffset, float contentWidth,
                             float contentHeight, int backgroundColor, float alpha,
                             float topLeftRadiusX, float topLeftRadiusY, float topRightRadiusX,
                             float topRightRadiusY, float bottomLeftRadiusX, float bottomLeftRadiusY,
                             float bottomRightRadiusX, float bottomRightRadiusY,
                             int borderLeftStyle, int borderTopStyle, int borderRightStyle, int borderBottomStyle,
                             float borderWidthTop, int borderColorTop,
                             float borderWidthBottom, int borderColorBottom,
                             float borderWidthLeft, int borderColorLeft,
                             float borderWidthRight, int borderColorRight,
                             RectF[] hilightRect,
                             RectF[] autoHilightRect,
                             int linkHighLightColor,
                             float shadowOffsetX,
                             float shadowOffsetY,
                             float shadowRadius,
                             float shadowOpacity,
                             int shadowColor,
                             boolean shadowInset,
                             int lineBreakMode,
                             int autoLineBreak,
                             float textIndent,
                             Object bgStyle,
                             float[] filterMatrix
    ) {
        mCmdId = cmdId;
        this.canvas = canvas;
        this.layout = layout;    //text
        this.cacheIndex = cacheIndex;
        this.attachments = attachments;
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;

        this.contentOriginX = contentOriginX;
        this.contentOriginY = contentOriginY;
        this.verticalOffset=verticalOffset;
        this.contentWidth=contentWidth;
        this.contentHeight=contentHeight;
        this.backgroundColor=backgroundColor;
        this.alpha=alpha;

        this.topLeftRadiusX=topLeftRadiusX;
        this.topLeftRadiusY=topLeftRadiusY;
        this.topRightRadiusX=topRightRadiusX;
        this.topRightRadiusY=topRightRadiusY;
        // The assignment order differs from the parameter order, but each field gets its matching
        // parameter.
        this.bottomRightRadiusX=bottomRightRadiusX;
        this.bottomRightRadiusY=bottomRightRadiusY;
        this.bottomLeftRadiusX=bottomLeftRadiusX;
        this.bottomLeftRadiusY=bottomLeftRadiusY;


        this.borderLeftStyle = borderLeftStyle;
        this.borderTopStyle = borderTopStyle;
        this.borderRightStyle = borderRightStyle;
        this.borderBottomStyle = borderBottomStyle;

        borderTopWidth = borderWidthTop;
        borderTopColor=borderColorTop;
        borderBottomWidth = borderWidthBottom;
        borderBottomColor=borderColorBottom;
        borderLeftWidth=borderWidthLeft;
        borderLeftColor=borderColorLeft;
        borderRightWidth=borderWidthRight;
        borderRightColor=borderColorRight;
        this.hilightRect = hilightRect;
        this.autoHilightRect = autoHilightRect;
        this.linkHighLightColor = linkHighLightColor;

        this.shadowOffsetWidth = shadowOffsetX;
        this.shadowOffsetHeight = shadowOffsetY;
        this.shadowRadius = shadowRadius;
        this.shadowOpacity = shadowOpacity;
        this.shadowColor = shadowColor;
        this.shadowInset = shadowInset;

        // These line-break fields, and textIndent below, are inherited. They are assigned here and
        // read back only in draw().
        this.lineBreakMode = lineBreakMode;
        this.autoLineBreak = autoLineBreak;

        // A null bgStyle passes the cast. Any other type that is not a CKViewBgStyle throws
        // ClassCastException at construction.
        this.bgStyle = (CKViewBgStyle) bgStyle;

        this.textColor = textColor;

        this.textIndent= textIndent;

        this.filterMatrix = filterMatrix;
        mCmd="drawText";
    }

    /**
     * Returns true for every text command, whatever its content.
     */
    @Override
    public boolean scrollingDraw() {
        return true;
    }

    /**
     * Draws on the Canvas argument, not the canvas field. The arguments must stay in the exact
     * order that drawTextLayout declares.
     */
    @Override
    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        CKDrawCenter.drawTextLayout(canvas,layout,cacheIndex,attachments,textColor,originX,originY,width,height,contentOriginX,contentOriginY,verticalOffset,contentWidth,contentHeight,
                backgroundColor,alpha,topLeftRadiusX,topLeftRadiusY,topRightRadiusX,topRightRadiusY,bottomLeftRadiusX,bottomLeftRadiusY,bottomRightRadiusX,bottomRightRadiusY,
                borderLeftStyle, borderTopStyle, borderRightStyle, borderBottomStyle,
                borderTopWidth,borderTopColor,borderBottomWidth,borderBottomColor,
                borderLeftWidth,borderLeftColor,borderRightWidth,borderRightColor,
                hilightRect,autoHilightRect,linkHighLightColor,shadowOffsetWidth, shadowOffsetHeight, shadowRadius, shadowOpacity, shadowColor,
                shadowInset,lineBreakMode,autoLineBreak,textIndent,bgStyle,filterMatrix, pThis,pathTop);

    }

}
