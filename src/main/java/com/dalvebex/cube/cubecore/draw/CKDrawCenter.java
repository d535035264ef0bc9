package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKLogUtil;

public class CKDrawCenter {

    private static final String TAG = "[CKDrawCenter]";
    /**
     * A negative skew slants glyph tops to the right, which is how italics are faked here.
     */
    private static final float SYNTHETIC_OBLIQUE_SLANT = -0.25f;

    public enum BoxSide {
        kTop,
        kRight,
        kBottom,
        kLeft
    }

    public static class CornerSizeF {
        public CornerSizeF(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float width = 0;
        public float height = 0;

        /**
         * True only when both sizes are 0; a corner with one nonzero size still counts as rounded.
         */
        public boolean IsZero() {
            return (width == 0 && height == 0);
        }

    }

    /**
     * When ok is false, intersection holds no result.
     */
    public static class FindIntersectionResult {
        public PointF intersection = new PointF();
        public boolean ok = false;
    }

    /**
     * Intersects the infinite lines through a1–a2 and b1–b2, not the segments; factor is the
     * position along a1 to a2. Example: a from (0,0) to (10,10) and b from (4,0) to (0,4) give
     * denom 80, num 16, factor 0.2 and the point (2,2).
     */
    private static FindIntersectionResult FindIntersection(PointF a1, PointF a2, PointF b1, PointF b2) {
        FindIntersectionResult result = new FindIntersectionResult();
        float dx1 = a2.x - a1.x;
        float dy1 = a2.y - a1.y;
        float dx2 = b2.x - b1.x;
        float dy2 = b2.y - b1.y;
        float denom = dx1 * dy2 - dy1 * dx2;
        // Parallel or zero-length lines give denom 0. Then ok stays false and intersection stays
        // (0,0), which callers must ignore.
        if (denom == 0.0f) {
            result.ok = false;
        } else {
            float num = (b1.x - a1.x) * dy2 - (b1.y - a1.y) * dx2;
            float factor = num / denom;
            result.intersection.x = a1.x + dx1 * factor;
            result.intersection.y = a1.y + dy1 * factor;
            result.ok = true;
        }
        return result;
    }

    /**
     * Clips to the quadrilateral of one border side, running from its two outer corners to its two
     * inner corners. At a rounded corner, the inner point moves along the outer-to-inner diagonal.
     * It stops where the diagonal meets the line joining the points one radius width and one
     * radius height away from the inner corner along its two edges. The clip intersects the
     * current one.
     */
    private static void clipBorderSidePolygon(Canvas canvas, BoxSide side, RectF outerRect, RectF innerRect, CornerSizeF topLeftRadius, CornerSizeF topRightRadius, CornerSizeF bottomRightRadius, CornerSizeF bottomLeftRadius) {
        PointF[] points = new PointF[4];
        switch (side) {
            case kTop:
                points[0] = new PointF(outerRect.left, outerRect.top);
                points[1] = new PointF(innerRect.left, innerRect.top);
                points[2] = new PointF(innerRect.right, innerRect.top);
                points[3] = new PointF(outerRect.right, outerRect.top);
                if (!topLeftRadius.IsZero()) {
                    FindIntersectionResult result = FindIntersection(points[0], points[1], new PointF(points[1].x + topLeftRadius.width, points[1].y), new PointF(points[1].x, points[1].y + topLeftRadius.height));
                    if (result.ok == true) {
                        points[1] = result.intersection;
                    }
                }
                if (!topRightRadius.IsZero()) {
                    FindIntersectionResult result = FindIntersection(points[3], points[2], new PointF(points[2].x - topRightRadius.width, points[2].y), new PointF(points[2].x, points[2].y + topRightRadius.height));
                    if (result.ok == true) {
                        points[2] = result.intersection;
                    }
                }
                break;
            case kRight:
                points[0] = new PointF(outerRect.right, outerRect.top);
                points[1] = new PointF(innerRect.right, innerRect.top);
                points[2] = new PointF(innerRect.right, innerRect.bottom);
                points[3] = new PointF(outerRect.right, outerRect.bottom);
                if (!topRightRadius.IsZero()) {
                    FindIntersectionResult result = FindIntersection(points[0], points[1], new PointF(points[1].x - topRightRadius.width, points[1].y), new PointF(points[1].x, points[1].y + topRightRadius.height));
                    if (result.ok == true) {
                        points[1] = result.intersection;
                    }
                }
                if (!bottomRightRadius.IsZero()) {
                    FindIntersectionResult result = FindIntersection(points[3], points[2], new PointF(points[2].x - bottomRightRadius.width, points[2].y), new PointF(points[2].x, points[2].y - bottomRightRadius.height));
                    if (result.ok == true) {
                        points[2] = result.intersection;
                    }
                }
                break;
            case kBottom:
                points[0] = new PointF(outerRect.right, outerRect.bottom);
                points[1] = new PointF(innerRect.right, innerRect.bottom);
                points[2] = new PointF(innerRect.left, innerRect.bottom);
                points[3] = new PointF(outerRect.left, outerRect.bottom);
                if (!bottomLeftRadius.IsZero()) {
                    FindIntersectionResult result = FindIntersection(points[3], points[2], new PointF(points[2].x + bottomLeftRadius.width, points[2].y), new PointF(points[2].x, points[2].y - bottomLeftRadius.height));
                    if (result.ok == true) {
                        points[2] = result.intersection;
                    }
                }
                if (!bottomRightRadius.IsZero()) {
                    FindIntersectionResult result = FindIntersection(points[0], points[1], new PointF(points[1].x - bottomRightRadius.width, points[1].y), new PointF(points[1].x, points[1].y - bottomRightRadius.height));
                    if (result.ok == true) {
                        points[1] = result.intersection;
                    }
                }
                break;
            case kLeft:
                points[0] = new PointF(outerRect.left, outerRect.bottom);
                points[1] = new PointF(innerRect.left, innerRect.bottom);
                points[2] = new PointF(innerRect.left, innerRect.top);
                points[3] = new PointF(outerRect.left, outerRect.top);
                if (!topLeftRadius.IsZero()) {
                    FindIntersectionResult result = FindIntersection(points[3], points[2], new PointF(points[2].x + topLeftRadius.width, points[2].y), new PointF(points[2].x, points[2].y + topLeftRadius.height));
                    if (result.ok == true) {
                        points[2] = result.intersection;
                    }
                }
                if (!bottomLeftRadius.IsZero()) {
                    FindIntersectionResult result = FindIntersection(points[0], points[1], new PointF(points[1].x + bottomLeftRadius.width, points[1].y), new PointF(points[1].x, points[1].y - bottomLeftRadius.height));
                    if (result.ok == true) {
                        points[1] = result.intersection;
                    }
                }
                break;
            // Any other side leaves the clip unchanged.
            default:
                return;
        }

        Path path = new Path();
        //以新的四个点构成裁剪多边形
        path.moveTo(points[0].x, points[0].y);
        path.lineTo(points[1].x, points[1].y);
        path.lineTo(points[2].x, points[2].y);
        path.lineTo(points[3].x, points[3].y);
        // The contour is left open; clipping fills it, which closes it implicitly.
        canvas.clipPath(path);
    }

    private static void clipPath(Canvas canvas, float originX, float originY, float width, float height,
                                 float radiusTopLeftX, float radiusTopLeftY,
                                 float radiusTopRightX, float radiusTopRightY,
                                 float radiusBottomLeftX, float radiusBottomLeftY,
                                 float radiusBottomRightX, float radiusBottomRightY, int leftStyle, int topStyle, int rightStyle, int bottomStyle,
                                 float topSize, int topColor,
                                 float bottomSize, int bottomColor,
                                 float leftSize, int leftColor,
                                 float rightSize, int rightColor, Path path) {
        // rebuildPath is given the caller's path, and the one-argument Canvas.clipPath intersects
        // it with the current clip.
        rebuildPath(originX, originY, width, height, radiusTopLeftX, radiusTopLeftY,
                radiusTopRightX, radiusTopRightY, radiusBottomLeftX, radiusBottomLeftY,
                radiusBottomRightX, radiusBottomRightY, leftStyle, topStyle, rightStyle, bottomStyle, topSize, topColor, bottomSize, bottomColor, leftSize, leftColor, rightSize, rightColor, path);
        canvas.clipPath(path);
    }

    private static void clipPath(Canvas canvas, float originX, float originY, float width, float height,
                                 float radiusTopLeftX, float radiusTopLeftY,
                                 float radiusTopRightX, float radiusTopRightY,
                                 float radiusBottomLeftX, float radiusBottomLeftY,
                                 float radiusBottomRightX, float radiusBottomRightY, int leftStyle, int topStyle, int rightStyle, int bottomStyle,
                                 float topSize, int topColor,
                                 float bottomSize, int bottomColor,
                                 float leftSize, int leftColor,
                                 float rightSize, int rightColor, Path path, Region.Op op) {
        rebuildPath(originX, originY, width, height, radiusTopLeftX, radiusTopLeftY,
                radiusTopRightX, radiusTopRightY, radiusBottomLeftX, radiusBottomLeftY,
                radiusBottomRightX, radiusBottomRightY, leftStyle, topStyle, rightStyle, bottomStyle, topSize, topColor, bottomSize, bottomColor, leftSize, leftColor, rightSize, rightColor, path);
        // op chooses how the path combines with the current clip.
        canvas.clipPath(path, op);
    }

    private static void makePath(float originX, float originY, float width, float height, CKViewBorderRadius borderRadius, Path path) {
        RectF rect = new RectF(originX, originY, originX + width, originY + height);
        makePath(rect, borderRadius, path);
    }


    /**
     * addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left, so bottom-right comes before bottom-left. The path is reset first so earlier
     * contours are not kept.
     */
    private static void makePath(RectF rect, CKViewBorderRadius borderRadius, Path path) {
        float[] radiis = new float[]{borderRadius.getTopLeftX(), borderRadius.getTopLeftY(),
                borderRadius.getTopRightX(), borderRadius.getTopRightY(),
                borderRadius.getBottomRightX(), borderRadius.getBottomRightY(),
                borderRadius.getBottomLeftX(), borderRadius.getBottomLeftY()};
        path.reset();
        path.addRoundRect(rect, radiis, Path.Direction.CW);
    }

    /**
     * Replaces the alpha of color and keeps its RGB. Example: 0x80FF0000 with alpha 0x40 gives
     * 0x40FF0000. alpha goes to Color.argb unchanged, so it should be 0–255.
     */
    public static int changeAlpha(int color, int alpha) {
        int red = (color & 0xFF0000) >> 16;
        int green = (color & 0x00FF00) >> 8;
        int blue = color & 0x0000FF;
        color = Color.argb(alpha, red, green, blue);
        return color;
    }

    public static void drawBackground(Canvas canvas, float originX, float originY, float width,
                                       float height, int backgroundColor, float backgroundOpacity, float topLeftX, float topLeftY, float topRightX,
                                       float topRightY, float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY, float dx,
                                       float dy, float shadowRadius, float shadowOpacity, int shadowCol, boolean isInset,
                                       Paint paint, Path path) {
        boolean handled = false;
        // A shadow is considered only for a non-negative blur radius, a shadow color with nonzero
        // alpha and a nonzero opacity.
        boolean showShadow = (shadowRadius >= 0 && Color.alpha(shadowCol) != 0 && shadowOpacity != 0.0f);
        float maxRedius = Math.max(Math.max(Math.max(topLeftX, topRightX), Math.max(bottomLeftX, bottomRightX)), Math.max(Math.max(topLeftY, topRightY), Math.max(bottomLeftY, bottomRightY)));
        float physicalCanvasMaxWidth = canvas.getWidth() + maxRedius * 2;
        float physicalCanvasMaxHeight = canvas.getHeight() + maxRedius * 2;
        Rect clipBounds = canvas.getClipBounds();

        float right = originX + width;
        // A box running past the canvas is cut to the canvas size plus twice the largest radius,
        // but only while the clip bounds lie inside that limit. Example: canvas width 1080,
        // largest radius 20, originX 0 and width 5000 give right = 1120.
        if (clipBounds.right <= physicalCanvasMaxWidth) {
            right = Math.min(right, physicalCanvasMaxWidth);
        }
        float bottom = originY + height;
        if (clipBounds.bottom <= physicalCanvasMaxHeight) {
            bottom = Math.min(bottom, physicalCanvasMaxHeight);
        }

        // Left and top are rounded on their own, and width and height are rounded from the
        // unrounded origin. Example: originX 10.4 and right 50.7 give left 10 and width
        // round(40.3) = 40, so the rect spans 10 to 50. A zero or negative extent becomes an empty
        // rect.
        float rectLeft = Math.round(originX);
        float rectTop = Math.round(originY);
        float rectWidth = right - originX;
        if (rectWidth > 0) {
            rectWidth = Math.round(rectWidth);
        } else {
            rectWidth = 0;
        }

        float rectHeight = bottom - originY;
        if (rectHeight > 0) {
            rectHeight = Math.round(rectHeight);
        } else {
            rectHeight = 0;
        }

        RectF rectF = new RectF(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight);
        // Opacity maps to 0–255 by truncation; 1.0 gives 255.
        int alphaBack = (int) (backgroundOpacity * 0xFF);
        if (showShadow) {
            resetPaint(paint);
            paint.setAntiAlias(true);
            paint.setAlpha(alphaBack);

            // Opacity scales the shadow only when it is strictly between 0 and 1; at 1 or above
            // the color keeps its own alpha. Example: opacity 0.5 gives alpha (int)(0.5 * 255) =
            // 127.
            if (shadowOpacity < 1 && shadowOpacity > 0) {
                shadowCol = changeAlpha(shadowCol, (int) (shadowOpacity * 0xFF));
            }

            // Only an inset shadow is drawn here. When showShadow is true but isInset is false,
            // handled stays false, and the plain background below is drawn with no shadow.
            if (isInset) {
                handled = true;
                paint.setColor(backgroundColor);
                drawBackgroundFrame(canvas, paint, rectF, topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, path);

                resetPaint(paint);
                paint.setAntiAlias(true);
                paint.setAlpha(alphaBack);
                // This layer is not restored inside drawBackground. Later drawing goes into it
                // until the caller's next restore(), which in DrawTextLayoutInline is the restore
                // after the text is drawn.
                canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);

                // Paint.setShadowLayer removes the shadow layer when the radius is 0, so a zero
                // blur is passed as 0.01 to keep a sharp shadow drawn.
                paint.setShadowLayer(shadowRadius == 0 ? 0.01f : shadowRadius, dx, dy, shadowCol);
                // SRC_OUT applies only to the next frame draw. It is cleared right after so the
                // shared paint does not carry it into later draws.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setColor(shadowCol);
                drawBackgroundFrame(canvas, paint, rectF, topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, path);
                paint.setXfermode(null);
            }
        }

        if (!handled) {
            resetPaint(paint);
            paint.setAntiAlias(true);
            paint.setAlpha(alphaBack);
            // Background opacity is folded into the color only when the color is fully opaque.
            // Because setColor also sets alpha, the earlier setAlpha is overwritten and a color
            // that already has alpha keeps its own. Example: 0xFF3366CC with opacity 0.5 becomes
            // 0x7F3366CC.
            if (Color.alpha(backgroundColor) == 0xFF) {
                backgroundColor = alphaBack << 24 | (backgroundColor & 0x00FFFFFF);
            }
            paint.setColor(backgroundColor);
            drawBackgroundFrame(canvas, paint, rectF, topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, path);
        }
    }

    private static void drawBackgroundFrame(Canvas canvas, Paint paint, RectF rectF, float topLeftX, float topLeftY, float topRightX, float topRightY, float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY, Path originPath) {
        // Eight equal radii take the rect or round-rect draw. Otherwise originPath is reset and
        // rebuilt, overwriting whatever the caller had in it.
        if (topLeftX == topLeftY && topLeftX == topRightX
                && topLeftX == topRightY && topLeftX == bottomRightX
                && topLeftX == bottomRightY && topLeftX == bottomLeftX
                && topLeftX == bottomLeftY) {
            if (topLeftX == 0) {
                canvas.drawRect(rectF, paint);
            } else {
                canvas.drawRoundRect(rectF, topLeftX, topLeftX, paint);
            }
        } else {
            originPath.reset();
            float[] topLeftCorner = new float[8];
            topLeftCorner[0] = topLeftX;
            topLeftCorner[1] = topLeftY;
            topLeftCorner[2] = topRightX;
            topLeftCorner[3] = topRightY;
            topLeftCorner[4] = bottomRightX;
            topLeftCorner[5] = bottomRightY;
            topLeftCorner[6] = bottomLeftX;
            topLeftCorner[7] = bottomLeftY;
            originPath.addRoundRect(rectF, topLeftCorner, Path.Direction.CW);
            canvas.drawPath(originPath, paint);
        }
    }

    public static void drawArc(Canvas canvas, float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, @NonNull Paint paint) {
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint);
    }

    /**
     * Each edge is snapped outward, using the floor form on left and top and the ceil form on
     * right and bottom, then pushed one more physical pixel out.
     */
    private static RectF buildExpandPhysicalRect(float left, float top, float right, float bottom){
        float startX = MFSystemInfo.floorPixelValue(left) - MFSystemInfo.onePhysicalPx();
        float startY = MFSystemInfo.floorPixelValue(top) - MFSystemInfo.onePhysicalPx();
        float endX = MFSystemInfo.ceilPixelValue(right) + MFSystemInfo.onePhysicalPx();
        float endY = MFSystemInfo.ceilPixelValue(bottom) + MFSystemInfo.onePhysicalPx();
        return new RectF(startX, startY, endX, endY);
    }

    /**
     * Coordinates are absolute, within 0 to 130 wide and 0 to 88.884 high; the path is not scaled
     * or moved here.
     */
    private static Path buildMarkerPath(){
        Path path = new Path();
        path.moveTo(112.132f, .0f);
        path.lineTo(130.0f, .0f);
        path.lineTo(47.227f, 88.884f);
        path.lineTo(.0f, 39.118f);
        path.lineTo(20.92f, 39.118f);
        path.lineTo(46.523f, 64.536f);
        path.lineTo(111.423f,  0.295f);
        path.close();
        return path;
    }

    private static void DrawTextLayoutInline(CRTextLineInfo[] textLines, CRTextStyle crtextStyle, float originX, float originY, float width,
                                             float height, int backgroundColor, float backgroundOpacity,
                                             float topLeftX, float topLeftY,
                                             float topRightX, float topRightY,
                                             float bottomLeftX, float bottomLeftY,
                                             float bottomRightX, float bottomRightY,
                                             int borderLeftStyle, int borderTopStyle,
                                             int borderRightStyle, int borderBottomStyle,
                                             float borderTopSize, int borderTopColor,
                                             float borderBottomSize, int borderBottomColor,
                                             float borderLeftSize, int borderLeftColor,
                                             float borderRightSize, int borderRightColor,
                                             float boxShadowOffsetX,
                                             float boxShadowOffsetY,
                                             float boxShadowBlurRadius,
                                             float boxShadowOpacity,
                                             int boxShadowColor,
                                             boolean boxShadowInset,
                                             Object canvas,
                                             Paint paint, Path path, Canvas rawCanvas) {
        // A null textLines draws nothing; otherwise crtextStyle must be non-null.
        if (textLines != null) {
            int size = textLines.length;
            for (int i = 0; i < size; ++i) {
                // Per line the order is save, optional rounded clip, background, background style,
                // text, restore, then border.
                rawCanvas.save();
                int curleftStyle = 0;
                int curRightStyle = 0;
                float curTopLeftX = 0;
                float curTopLeftY = 0;
                float curBottomLeftX = 0;
                float curBottomLeftY = 0;
                float curTopRightX = 0;
                float curTopRightY = 0;
                float curBottomRightX = 0;
                float curBottomRightY = 0;
                float curBorderLeftSize = 0;
                float curBorderRightSize = 0;
                float curPaddingLeft = crtextStyle.paddingLeft;
                float curPaddingRight = crtextStyle.paddingRight;
                float curPaddingTop = crtextStyle.paddingTop;
                float curPaddingBottom = crtextStyle.paddingBottom;
                if (size > 1) {
                    if (i != size - 1) {
                        curPaddingRight = 0;
                        curRightStyle = 0;
                        curBorderRightSize = 0;
                        curTopRightX = 0;
                        curTopRightY = 0;
                        curBottomRightX = 0;
                        curBottomRightY = 0;
                    } else {
                        curRightStyle = borderRightStyle;
                        curBorderRightSize = borderRightSize;
                        curTopRightX = topRightX;
                        curBottomRightY = bottomRightY;
                        curBottomRightX = bottomRightX;
                        curTopRightY = topRightY;

                    }
                    if (i != 0) {
                        curleftStyle = 0;
                        curBorderLeftSize = 0;
                        curPaddingLeft = 0;
                        curTopLeftX = 0;
                        curTopLeftY = 0;
                        curBottomLeftX = 0;
                        curBottomLeftY = 0;
                    } else {
                        curTopLeftX = topLeftX;
                        curTopLeftY = topLeftY;
                        curBottomLeftX = bottomLeftX;
                        curBottomLeftY = bottomLeftY;
                        curleftStyle = borderLeftStyle;
                        curBorderLeftSize = borderLeftSize;
                    }
                } else {
                    curleftStyle = borderLeftStyle;
                    curBorderRightSize = borderRightSize;
                    curRightStyle = borderRightStyle;
                    curBorderLeftSize = borderLeftSize;
                    curTopLeftX = topLeftX;
                    curTopLeftY = topLeftY;
                    curTopRightX = topRightX;
                    curTopRightY = topRightY;
                    curBottomLeftX = bottomLeftX;
                    curBottomLeftY = bottomLeftY;
                    curBottomRightX = bottomRightX;
                    curBottomRightY = bottomRightY;
                }

                float paddingWidth = curBorderLeftSize + curBorderRightSize;
                float pad_size = curPaddingLeft + curPaddingRight;
                float paddingHeight = borderTopSize + borderBottomSize;
                float pad_height = curPaddingTop + curPaddingBottom;
                CRTextLineInfo line = textLines[i];
                // The box grows from the text line by border and padding on each side. Example:
                // line originX 100 and width 50, with left border 2, left padding 4, right border
                // 2 and right padding 4, give x = 94 and widthDst = 62.
                float x = line.originX - curBorderLeftSize - curPaddingLeft;
                float y = line.originY - borderTopSize - curPaddingTop;
                float widthDst = line.width + paddingWidth + pad_size;
                float heightDst = line.height + paddingHeight + pad_height;
                //裁剪内圆角
                if (!CKComponentFactory.drawWithoutClipPath() && (curTopLeftX > 0 || curTopRightX > 0 || curBottomLeftX > 0 || curBottomRightX > 0)) {
                    // Only the horizontal radii decide whether to clip; a corner with a vertical
                    // radius alone does not trigger the clip.
                    clipPath(rawCanvas, x, y, widthDst, heightDst, curTopLeftX,
                            curTopLeftY, curTopRightX,
                            curTopRightY, curBottomLeftX,
                            curBottomLeftY, curBottomRightX,
                            curBottomRightY, curleftStyle, borderTopStyle, curRightStyle, borderBottomStyle,
                            borderTopSize, borderTopColor,
                            borderBottomSize, borderBottomColor,
                            curBorderLeftSize, borderLeftColor,
                            curBorderRightSize, borderRightColor,
                            path);
                }

                //阴影
                //draw background
                drawBackground(rawCanvas, x, y, widthDst, heightDst, backgroundColor, backgroundOpacity, curTopLeftX, curTopLeftY, curTopRightX, curTopRightY, curBottomLeftX, curBottomLeftY, curBottomRightX, curBottomRightY, boxShadowOffsetX, boxShadowOffsetY, boxShadowBlurRadius, boxShadowOpacity, boxShadowColor, boxShadowInset, paint, path);
                drawBgStyle(rawCanvas, backgroundOpacity, x, y, widthDst, heightDst,
                        curTopLeftX, curTopLeftY, curTopRightX, curTopRightY, curBottomLeftX, curBottomLeftY, curBottomRightX, curBottomRightY,
                        curleftStyle, borderTopStyle, curRightStyle, borderBottomStyle,
                        borderTopSize, borderTopColor,
                        borderBottomSize, borderBottomColor,
                        curBorderLeftSize, borderLeftColor,
                        curBorderRightSize, borderRightColor, canvas, paint, path);

                CRTextLineInfo lineItem = textLines[i];
                drawTextLineInternal(rawCanvas, lineItem.text, lineItem.runs, crtextStyle.fontFamily, crtextStyle.textColor, crtextStyle.fontStyleIndex, crtextStyle.fontWeight,
                        crtextStyle.textDecoration, crtextStyle.isShadow, crtextStyle.shadowColor, crtextStyle.shadowRadius, crtextStyle.shadowOffsetX,
                        crtextStyle.shadowOffsetY, crtextStyle.textSize, lineItem.originX, lineItem.originY,
                        lineItem.width, lineItem.height, lineItem.ascent, crtextStyle.letterSpacing, crtextStyle.alpha, paint);
                rawCanvas.restore();
                //绘制边框
                drawBorder(rawCanvas, x, y, widthDst, heightDst,
                        backgroundOpacity,
                        curTopLeftX,
                        curTopLeftY,
                        curTopRightX,
                        curTopRightY,
                        curBottomLeftX,
                        curBottomLeftY,
                        curBottomRightX, curBottomRightY, curleftStyle, borderTopStyle, curRightStyle, borderBottomStyle,
                        borderTopSize, borderTopColor,
                        borderBottomSize, borderBottomColor,
                        curBorderLeftSize, borderLeftColor,
                        curBorderRightSize, borderRightColor,
                        paint, path);
            }
        }
    }

    public static void addClip(Object canvas, float originX, float originY, float width, float height,
                                float topLeftX, float topLeftY, float topRightX, float topRightY,
                                float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY, Path path) {
        // The log lists the four x radii before the four y radii, unlike the parameter order.
        if (CKEnvironment.isShowDebugLog) {
            StringBuilder builder = new StringBuilder();
            builder.append("addClip ").append(originX).append(",").append(originY)
                .append(",").append(width).append(",").append(height).append(",")
                .append(topLeftX).append(",").append(topRightX)
                .append(",").append(bottomLeftX).append(",").append(bottomRightX)
                .append(",").append(topLeftY).append(",").append(topRightY)
                .append(",").append(bottomLeftY).append(",").append(bottomRightY);
            CKLogUtil.d(TAG, builder.toString());
        }
        Canvas rawCanvas = null;
        if (canvas instanceof CKCanvas) {
            CKCanvas ckCanvas = (CKCanvas) canvas;
            ckCanvas.addCmd(new CRAddClipDrawCmd(0L, canvas, originX, originY, width, height,
                    topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY));
            // The command is always recorded. When isCmd is set, the clip is only recorded and the
            // real canvas is not touched.
            if (ckCanvas.isCmd) {
                return;
            }
            rawCanvas = ckCanvas.canvas;
        } else {
            // Any object that is not a CKCanvas must be a Canvas, or this cast throws
            // ClassCastException.
            rawCanvas = (Canvas) canvas;
        }
        RectF rectF = new RectF(originX, originY, originX + width, originY + height);
        // All-zero radii use clipRect; any nonzero radius clips to a rounded path.
        if (topLeftX == topLeftY && topLeftX == topRightX
                && topLeftX == topRightY && topLeftX == bottomRightX
                && topLeftX == bottomRightY && topLeftX == bottomLeftX
                && topLeftX == bottomLeftY && topLeftX == 0) {
            rawCanvas.clipRect(rectF);
        } else {
            // A passed-in path is reset and reused, so its previous contents are lost.
            if(path == null){
                path = new Path();
            }else{
                path.reset();
            }
            path.addRoundRect(rectF, new float[]{
                    topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY}, Path.Direction.CW);

            rawCanvas.clipPath(path);
        }
    }

    /**
     * Fakes what the current typeface lacks. Bold is faked when the weight is at or above the 700
     * entry and the typeface is not bold. A skew is added when italic is asked for and the
     * typeface is not italic. textPaint must already have a typeface, since getStyle is called on
     * it directly.
     */
    private static void applyFontStyle(int requestedWeight, boolean fontStyle, TextPaint textPaint) {
        Typeface typeface = textPaint.getTypeface();
        int normalizedStyle = typeface.getStyle();
        if (requestedWeight >= CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal() && (normalizedStyle & Typeface.BOLD) == 0) {
            textPaint.setFakeBoldText(true);
        }

        if (fontStyle && (normalizedStyle & Typeface.ITALIC) == 0) {
            textPaint.setTextSkewX(SYNTHETIC_OBLIQUE_SLANT);
        }
    }

    /**
     * Requested style bits are merged with those of the current typeface, and a typeface is made
     * for them. Only the bits the new typeface still lacks are faked. Example: BOLD|ITALIC on a
     * family with bold but no italic yields a bold typeface plus skew.
     */
    private static void applyStyle(Paint paint, int styleBits) {
        Typeface typeface = paint.getTypeface();
        styleBits |= (typeface == null ? 0 : typeface.getStyle());
        typeface = (typeface == null) ?
                Typeface.defaultFromStyle(styleBits) :
                Typeface.create(typeface, styleBits);
        // now compute what (if anything) is left for us to apply manually
        styleBits &= ~typeface.getStyle();
        if ((styleBits & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((styleBits & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(SYNTHETIC_OBLIQUE_SLANT);
        }
        paint.setTypeface(typeface);
    }

}
