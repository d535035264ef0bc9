/*
 * Records every value needed to draw one image view, then replays them later. The constructor
 * copies its arguments into fields, mostly inherited from CRViewDrawCmd, plus the image, cache
 * index and image rectangle declared here. draw() passes them all, together with the Paint and
 * Path supplied at draw time, to CKDrawCenter.drawImage. No value is checked or normalized on the
 * way, so what the caller passes is exactly what drawImage receives.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class CRImageViewDrawCmd extends CRViewDrawCmd {

    /**
     * Kept as a plain Object and handed to drawImage unchanged; its type is not checked here.
     */
    Object image;

    /**
     * Passed to drawImage next to the image.
     */
    int bmpcacheIndex;

    // rect
    public float imgX;
    public float imgY;
    public float imgWidth;
    public float imgHeight;

    /**
     * Nearly every parameter is a float or an int, so swapping two arguments still compiles.
     * Callers must follow this exact order. Radii come as top-left, top-right, bottom-left,
     * bottom-right x/y pairs. Border widths and colors alternate in the order top, bottom, left,
     * right.
     */
    public CRImageViewDrawCmd(long cmdId,Object canvas, Object image, int bmpcacheIndex , float x,  float y,  float w, float h,
                    float imgX,  float imgY,  float imgWidth,  float imgHeight,
                    float contentOriginX,  float contentOriginY,  float contentWidth,  float contentHeight,
                    float radiusLtX,  float radiusLtY,  float radiusTrX,  float radiusTrY,  float radiusBlX,  float radiusBlY,  float radiusBrX,  float radiusBrY,
                    int borderLeftStyle, int borderTopStyle, int borderRightStyle, int borderBottomStyle,
                    int backgroundColor, Object bgStyle,
                    float alpha, float borderWidthTop,
                    int borderColorTop, float borderWidthBottom,
                    int borderColorBottom, float borderWidthLeft,
                    int borderColorLeft, float borderWidthRight,
                    int borderColorRight, float shadowOffsetX,
                    float shadowOffsetY,float shadowRadius,
                    float shadowOpacity,int shadowColor,
                    boolean shadowInset,float[] filterMatrix
        ) {
        mCmdId = cmdId;
        this.canvas = canvas;
        this.image = image;
        this.bmpcacheIndex = bmpcacheIndex;
        this.originX = x;
        this.originY = y;
        this.width = w;
        this.height = h;

        // The image rectangle is kept apart from the view frame (originX to height) and the
        // content rectangle, and drawImage receives all three.
        this.imgX=imgX;
        this.imgY=imgY;
        this.imgWidth=imgWidth;
        this.imgHeight=imgHeight;

        this.contentOriginX = contentOriginX;
        this.contentOriginY = contentOriginY;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        // Radii are stored as given. CKViewBorderRadius normalization is not applied, so a corner
        // with only one zero radius reaches drawImage unchanged.
        topLeftRadiusX=radiusLtX;
        topLeftRadiusY=radiusLtY;
        topRightRadiusX=radiusTrX;
        topRightRadiusY=radiusTrY;
        bottomLeftRadiusX=radiusBlX;
        bottomLeftRadiusY=radiusBlY;
        bottomRightRadiusX=radiusBrX;
        bottomRightRadiusY=radiusBrY;

        this.borderLeftStyle = borderLeftStyle;
        this.borderTopStyle = borderTopStyle;
        this.borderRightStyle = borderRightStyle;
        this.borderBottomStyle = borderBottomStyle;

        this.backgroundColor = backgroundColor;
        // A null bgStyle passes the cast. Any other type that is not a CKViewBgStyle throws
        // ClassCastException here, at construction, not at draw time.
        this.bgStyle = (CKViewBgStyle) bgStyle;

        this.alpha = alpha;
        borderTopWidth = borderWidthTop;
        borderTopColor=borderColorTop;
        borderBottomWidth = borderWidthBottom;
        borderBottomColor=borderColorBottom;
        borderLeftWidth=borderWidthLeft;
        borderLeftColor=borderColorLeft;
        borderRightWidth=borderWidthRight;
        borderRightColor=borderColorRight;

        // Shadow offsets arrive as X/Y and are stored in the inherited width/height fields.
        shadowOffsetWidth = shadowOffsetX;
        shadowOffsetHeight = shadowOffsetY;
        this.shadowRadius = shadowRadius;
        this.shadowOpacity = shadowOpacity;
        this.shadowColor = shadowColor;
        this.shadowInset = shadowInset;

        // Labels this command as an image draw.
        this.mCmd= "drawImage";
        this.filterMatrix = filterMatrix;
    }

    /**
     * Draws on the Canvas argument, not the canvas field set in the constructor. The argument
     * order must match drawImage's parameter list, for the same reason as the constructor.
     */
    @Override
    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        CKDrawCenter.drawImage(canvas, image, bmpcacheIndex, originX,  originY,  width,  height,
                imgX,  imgY,  imgWidth,  imgHeight,
                contentOriginX,  contentOriginY,  contentWidth,  contentHeight,
                topLeftRadiusX,  topLeftRadiusY,  topRightRadiusX,  topRightRadiusY,
                bottomLeftRadiusX,  bottomLeftRadiusY,  bottomRightRadiusX,  bottomRightRadiusY,
                borderLeftStyle, borderTopStyle,borderRightStyle,borderBottomStyle,
                backgroundColor, bgStyle,
                alpha, borderTopWidth,
                borderTopColor, borderBottomWidth,
                borderBottomColor, borderLeftWidth,
                borderLeftColor, borderRightWidth,
                borderRightColor, shadowOffsetWidth,
                shadowOffsetHeight,shadowRadius,
                shadowOpacity,shadowColor,
                shadowInset,filterMatrix,
                pThis,pathTop);

    }
}
