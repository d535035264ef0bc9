package com.dalvebex.cube.cubecore.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewOverlay;
import androidx.annotation.NonNull;
import com.dalvebex.cube.cubecore.common.emoji.CKEmojiSpan;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.CKShadowBitmapDrawable;
import com.dalvebex.cube.cubecore.layout.CKLayoutUtil;
import com.dalvebex.cube.cubecore.layout.CKRichTextAttachment;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.cubecore.layout.style.CKStyleLabelObject;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.api.CKFontManager;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

/**
 * Has no instance state: every method is static and works only on the Canvas, Paint and Path it is
 * given. Several drawing steps therefore leave a clip, translation or shader on those objects, and
 * the caller's save/restore bounds their effect.
 */
public class CKDrawCenter {

    private static final String TAG = "[CKDrawCenter]";
    /**
     * Negative skew slants the tops of glyphs to the right. applyFontStyle and applyStyle use this
     * value when the chosen typeface has no italic face of its own.
     */
    private static final float SYNTHETIC_OBLIQUE_SLANT = -0.25f;

    /**
     * Selects the edge of a box that clipBorderSidePolygon and drawSide work on; each value picks
     * a different set of corner points.
     */
    public enum BoxSide {
        kTop,
        kRight,
        kBottom,
        kLeft
    }

    /**
     * Holds a corner's horizontal and vertical radius as floats. drawDashedRoundBorders builds one
     * per corner and clipBorderSidePolygon reads them to bend the side polygons.
     */
    public static class CornerSizeF {
        public CornerSizeF(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float width = 0;
        public float height = 0;

        /**
         * True only when both radii are exactly 0, so a corner with a width but zero height still
         * counts as rounded and is still adjusted by clipBorderSidePolygon.
         */
        public boolean IsZero() {
            return (width == 0 && height == 0);
        }

    }

    /**
     * Result of FindIntersection. ok is false when the two lines are parallel, and the
     * intersection is then left at (0, 0) and must not be used.
     */
    public static class FindIntersectionResult {
        public PointF intersection = new PointF();
        public boolean ok = false;
    }

    /**
     * Intersects the infinite line a1→a2 with the infinite line b1→b2 by solving for the factor t
     * in a1 + t·(a2 − a1). Example: a1 (0,0), a2 (10,10), b1 (10,0), b2 (0,10) give dx1 10, dy1
     * 10, dx2 −10, dy2 10, denom 200, num 100, t 0.5, so the point is (5, 5). t is not limited to
     * 0..1, so the point may lie beyond either segment.
     */
    private static FindIntersectionResult FindIntersection(PointF a1, PointF a2, PointF b1, PointF b2) {
        FindIntersectionResult result = new FindIntersectionResult();
        float dx1 = a2.x - a1.x;
        float dy1 = a2.y - a1.y;
        float dx2 = b2.x - b1.x;
        float dy2 = b2.y - b1.y;
        // denom is the 2D cross product of the two direction vectors; it is 0 exactly when the
        // lines are parallel or coincident.
        float denom = dx1 * dy2 - dy1 * dx2;
        if (denom == 0.0f) {
            result.ok = false;
        } else {
            // num is the cross product of (b1 − a1) with b's direction; dividing by denom gives
            // how far along a1→a2 the crossing lies.
            float num = (b1.x - a1.x) * dy2 - (b1.y - a1.y) * dx2;
            float factor = num / denom;
            result.intersection.x = a1.x + dx1 * factor;
            result.intersection.y = a1.y + dy1 * factor;
            result.ok = true;
        }
        return result;
    }

    /**
     * Clips the canvas to the trapezoid that belongs to one border side: the two outer box corners
     * of that side and the two matching inner corners. Where a corner is rounded, the inner point
     * is moved along the outer-to-inner diagonal to where that diagonal meets the chord of the
     * corner radius, so neighbouring sides split the curve without overlapping. The clip
     * intersects the current clip and is not undone here; drawSide wraps the call in save/restore.
     */
    private static void clipBorderSidePolygon(Canvas canvas, BoxSide side, RectF outerRect, RectF innerRect, CornerSizeF topLeftRadius, CornerSizeF topRightRadius, CornerSizeF bottomRightRadius, CornerSizeF bottomLeftRadius) {
        PointF[] points = new PointF[4];
        switch (side) {
            // Points run outer-left, inner-left, inner-right, outer-right along the top edge.
            // Example with outer (0,0,100,50), inner (10,5,90,45) and top-left radius (20,10): the
            // diagonal (0,0)→(10,5) meets the chord (30,5)→(10,15) at t = 2, so points[1] moves
            // from (10,5) to (20,10).
            case kTop:
                points[0] = new PointF(outerRect.left, outerRect.top);
                points[1] = new PointF(innerRect.left, innerRect.top);
                points[2] = new PointF(innerRect.right, innerRect.top);
                points[3] = new PointF(outerRect.right, outerRect.top);
                // The chord runs from the inner corner shifted by the radius width along x to the
                // inner corner shifted by the radius height along y, with signs chosen so that
                // both points point into the box for this corner.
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
            // Right edge: points run outer-top, inner-top, inner-bottom, outer-bottom. The
            // top-right radius moves the upper inner point and the bottom-right radius moves the
            // lower one, with x offsets negative because the box interior lies to the left.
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
            // Bottom edge is walked right to left: outer-right, inner-right, inner-left,
            // outer-left. The bottom-left radius therefore adjusts points[2] and the bottom-right
            // radius adjusts points[1].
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
            // Left edge is walked bottom to top: outer-bottom, inner-bottom, inner-top, outer-top.
            // The top-left radius adjusts points[2] and the bottom-left radius adjusts points[1].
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
            // The switch covers every BoxSide value, so this branch only returns without touching
            // the clip if a new side were passed in.
            default:
                return;
        }

        // The contour is left open; clipping fills a path region as if each contour were closed,
        // so the fourth edge back to points[0] is implied.
        Path path = new Path();
        //以新的四个点构成裁剪多边形
        path.moveTo(points[0].x, points[0].y);
        path.lineTo(points[1].x, points[1].y);
        path.lineTo(points[2].x, points[2].y);
        path.lineTo(points[3].x, points[3].y);
        canvas.clipPath(path);
    }

    /**
     * Builds the rounded content shape with rebuildPath and intersects the clip with it. The path
     * argument is overwritten, so any shape the caller kept in it is lost. Nothing is saved here,
     * so the clip lasts until the caller's next restore.
     */
    private static void clipPath(Canvas canvas, float originX, float originY, float width, float height,
                                 float radiusTopLeftX, float radiusTopLeftY,
                                 float radiusTopRightX, float radiusTopRightY,
                                 float radiusBottomLeftX, float radiusBottomLeftY,
                                 float radiusBottomRightX, float radiusBottomRightY, int leftStyle, int topStyle, int rightStyle, int bottomStyle,
                                 float topSize, int topColor,
                                 float bottomSize, int bottomColor,
                                 float leftSize, int leftColor,
                                 float rightSize, int rightColor, Path path) {
        rebuildPath(originX, originY, width, height, radiusTopLeftX, radiusTopLeftY,
                radiusTopRightX, radiusTopRightY, radiusBottomLeftX, radiusBottomLeftY,
                radiusBottomRightX, radiusBottomRightY, leftStyle, topStyle, rightStyle, bottomStyle, topSize, topColor, bottomSize, bottomColor, leftSize, leftColor, rightSize, rightColor, path);
        canvas.clipPath(path);
    }

    /**
     * Same as the overload above but combines the rebuilt shape with the current clip using the
     * given Region.Op instead of intersecting.
     */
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
        canvas.clipPath(path, op);
    }

    /**
     * Wraps the box given as origin and size in a RectF and delegates to the RectF overload.
     */
    private static void makePath(float originX, float originY, float width, float height, CKViewBorderRadius borderRadius, Path path) {
        RectF rect = new RectF(originX, originY, originX + width, originY + height);
        makePath(rect, borderRadius, path);
    }


    /**
     * Replaces path with a clockwise round rect whose eight radii come from borderRadius. The
     * array order top-left, top-right, bottom-right, bottom-left is the order Path.addRoundRect
     * expects, each corner as an x then a y radius.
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
     * Keeps the RGB bits of color and substitutes the given alpha. Example: 0x80FF8800 with alpha
     * 64 becomes 0x40FF8800. The old alpha byte is masked off, not blended.
     */
    public static int changeAlpha(int color, int alpha) {
        int red = (color & 0xFF0000) >> 16;
        int green = (color & 0x00FF00) >> 8;
        int blue = color & 0x0000FF;
        color = Color.argb(alpha, red, green, blue);
        return color;
    }

    /**
     * Fills the box with backgroundColor, drawing an inset shadow first when one is visible. The
     * box is first limited to the canvas width and height plus twice the largest corner radius,
     * then rounded to whole pixels. Only isInset shadows are painted; with isInset false the
     * shadow arguments change nothing here and the shape is filled plainly. drawOuterShadow is the
     * routine in this class that paints outside the shape. The paint and path are overwritten.
     */
    public static void drawBackground(Canvas canvas, float originX, float originY, float width,
                                       float height, int backgroundColor, float backgroundOpacity, float topLeftX, float topLeftY, float topRightX,
                                       float topRightY, float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY, float dx,
                                       float dy, float shadowRadius, float shadowOpacity, int shadowCol, boolean isInset,
                                       Paint paint, Path path) {
        boolean handled = false;
        // A shadow counts as visible only if the blur radius is non-negative, the shadow colour
        // has some alpha, and the opacity is non-zero; negative radius or zero alpha skips it.
        boolean showShadow = (shadowRadius >= 0 && Color.alpha(shadowCol) != 0 && shadowOpacity != 0.0f);
        // The largest of all eight corner radii is used as slack when the box is limited to the
        // canvas below.
        float maxRedius = Math.max(Math.max(Math.max(topLeftX, topRightX), Math.max(bottomLeftX, bottomRightX)), Math.max(Math.max(topLeftY, topRightY), Math.max(bottomLeftY, bottomRightY)));
        // Example: a 1080 px wide canvas with a 20 px maximum radius gives a limit of 1120.
        float physicalCanvasMaxWidth = canvas.getWidth() + maxRedius * 2;
        float physicalCanvasMaxHeight = canvas.getHeight() + maxRedius * 2;
        Rect clipBounds = canvas.getClipBounds();

        float right = originX + width;
        // The limit is applied only when the clip does not already reach past it. A box at x 1000,
        // 500 wide, on that 1080 px canvas is cut from right 1500 to 1120.
        if (clipBounds.right <= physicalCanvasMaxWidth) {
            right = Math.min(right, physicalCanvasMaxWidth);
        }
        float bottom = originY + height;
        if (clipBounds.bottom <= physicalCanvasMaxHeight) {
            bottom = Math.min(bottom, physicalCanvasMaxHeight);
        }

        // Left and top are rounded. Width and height are taken from the unrounded origin and then
        // rounded, so the box keeps its measured size instead of absorbing the origin's rounding.
        float rectLeft = Math.round(originX);
        float rectTop = Math.round(originY);
        float rectWidth = right - originX;
        // A right edge at or left of the origin collapses the width to 0, so an off-canvas box
        // becomes an empty rect instead of one with negative size.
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
        // Opacity 0..1 becomes a 0..255 alpha by truncation; 0.5 gives 127.
        int alphaBack = (int) (backgroundOpacity * 0xFF);
        if (showShadow) {
            resetPaint(paint);
            paint.setAntiAlias(true);
            paint.setAlpha(alphaBack);

            // A shadow opacity strictly between 0 and 1 replaces the shadow colour's own alpha.
            // Opacity 1 or above keeps the colour's alpha as given.
            if (shadowOpacity < 1 && shadowOpacity > 0) {
                shadowCol = changeAlpha(shadowCol, (int) (shadowOpacity * 0xFF));
            }

            // Inset shadow: first the background shape is painted. setColor replaces the alpha set
            // just before, so this fill uses backgroundColor's own alpha.
            if (isInset) {
                handled = true;
                paint.setColor(backgroundColor);
                drawBackgroundFrame(canvas, paint, rectF, topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, path);

                resetPaint(paint);
                paint.setAntiAlias(true);
                paint.setAlpha(alphaBack);
                // This layer is restored right after the shadow frame is drawn, so the caller's
                // save and clip stack is left as it was.
                canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);

                // A blur radius of 0 is raised to 0.01 because Paint.setShadowLayer removes the
                // shadow when radius is 0. This keeps a hard-edged shadow visible.
                paint.setShadowLayer(shadowRadius == 0 ? 0.01f : shadowRadius, dx, dy, shadowCol);
                // The shadow-coloured shape is drawn into the fresh layer with SRC_OUT. The layer
                // is then composited back with the paint's alpha (alphaBack) and colour filter
                // when restore is called.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setColor(shadowCol);
                drawBackgroundFrame(canvas, paint, rectF, topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, path);
                paint.setXfermode(null);
                canvas.restore();
            }
        }

        // Reached when there is no visible shadow, and also when the shadow is not inset.
        if (!handled) {
            resetPaint(paint);
            paint.setAntiAlias(true);
            paint.setAlpha(alphaBack);
            // Only a fully opaque colour gets its alpha replaced by alphaBack. Example: 0xFF336699
            // at opacity 0.5 becomes 0x7F336699. A colour that already has partial alpha keeps it,
            // and the opacity is not applied to it.
            if (Color.alpha(backgroundColor) == 0xFF) {
                backgroundColor = alphaBack << 24 | (backgroundColor & 0x00FFFFFF);
            }
            paint.setColor(backgroundColor);
            drawBackgroundFrame(canvas, paint, rectF, topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, path);
        }
    }

    /**
     * Fills the box with the paint. When all eight radii are equal it uses drawRect for 0 and
     * drawRoundRect otherwise. Any other mix goes through originPath, which is overwritten.
     */
    private static void drawBackgroundFrame(Canvas canvas, Paint paint, RectF rectF, float topLeftX, float topLeftY, float topRightX, float topRightY, float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY, Path originPath) {
        // Every radius, x and y, must equal topLeftX for the cheap path to be taken; one differing
        // value sends the shape through the Path branch.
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
            // Radii are laid out top-left, top-right, bottom-right, bottom-left as x,y pairs, the
            // order Path.addRoundRect uses.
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

    /**
     * Forwards to the float-bounds Canvas.drawArc. drawSide calls it with 45-degree sweeps and
     * useCenter false, so only the arc stroke is drawn, without wedge lines to the centre.
     */
    public static void drawArc(Canvas canvas, float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, @NonNull Paint paint) {
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint);
    }

    /**
     * Grows a rectangle outward to whole-pixel bounds: left and top are floored and right and
     * bottom are ceiled through MFSystemInfo, then each side moves one more physical pixel
     * outward. The checkbox tick, radio marker and icon are fitted into this rect.
     */
    private static RectF buildExpandPhysicalRect(float left, float top, float right, float bottom){
        float startX = MFSystemInfo.floorPixelValue(left) - MFSystemInfo.onePhysicalPx();
        float startY = MFSystemInfo.floorPixelValue(top) - MFSystemInfo.onePhysicalPx();
        float endX = MFSystemInfo.ceilPixelValue(right) + MFSystemInfo.onePhysicalPx();
        float endY = MFSystemInfo.ceilPixelValue(bottom) + MFSystemInfo.onePhysicalPx();
        return new RectF(startX, startY, endX, endY);
    }

    /**
     * Builds the tick mark as a closed seven-point polygon in a fixed space from x 0 to 130.
     * drawCheckboxView and drawRadioView scale this space to the content width with a matrix. The
     * coordinates are fixed, so changing them moves the marker inside both controls.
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
        if (textLines != null) {
            int size = textLines.length;
            for (int i = 0; i < size; ++i) {
                // Each line has its own save, so the clip for one line's rounded corners is undone
                // before the next line. The border is drawn after restore so the clip does not cut
                // it.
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
                // Padding starts from the text style. The branches below zero out the side that
                // does not end the span.
                float curPaddingLeft = crtextStyle.paddingLeft;
                float curPaddingRight = crtextStyle.paddingRight;
                float curPaddingTop = crtextStyle.paddingTop;
                float curPaddingBottom = crtextStyle.paddingBottom;
                // A span that wraps onto several lines is treated as one box broken at the line
                // ends: only its outermost lines keep the side decorations.
                if (size > 1) {
                    // Every line but the last drops its right padding, border and radii. Because
                    // the current values start at 0, this only clears curPaddingRight, which began
                    // at the style value.
                    if (i != size - 1) {
                        curPaddingRight = 0;
                        curRightStyle = 0;
                        curBorderRightSize = 0;
                        curTopRightX = 0;
                        curTopRightY = 0;
                        curBottomRightX = 0;
                        curBottomRightY = 0;
                    } else {
                        // The last line takes the right-side border and both right radii from the
                        // arguments.
                        curRightStyle = borderRightStyle;
                        curBorderRightSize = borderRightSize;
                        curTopRightX = topRightX;
                        curBottomRightY = bottomRightY;
                        curBottomRightX = bottomRightX;
                        curTopRightY = topRightY;

                    }
                    // Every line but the first drops left padding, border and radii.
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
                    // A single line is a complete box and takes every side and corner from the
                    // arguments.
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

                // The box is the line's text rectangle grown by border and padding. Horizontal
                // growth uses the per-line values; vertical growth always uses the full top and
                // bottom sizes.
                float paddingWidth = curBorderLeftSize + curBorderRightSize;
                float pad_size = curPaddingLeft + curPaddingRight;
                float paddingHeight = borderTopSize + borderBottomSize;
                float pad_height = curPaddingTop + curPaddingBottom;
                CRTextLineInfo line = textLines[i];
                float x = line.originX - curBorderLeftSize - curPaddingLeft;
                float y = line.originY - borderTopSize - curPaddingTop;
                float widthDst = line.width + paddingWidth + pad_size;
                float heightDst = line.height + paddingHeight + pad_height;
                //裁剪内圆角
                if (!CKComponentFactory.drawWithoutClipPath() && (curTopLeftX > 0 || curTopRightX > 0 || curBottomLeftX > 0 || curBottomRightX > 0)) {
                    // The rounded clip is applied only when some x radius is positive, and not at
                    // all when the component factory asks to draw without clip paths. The check
                    // looks at x radii only.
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
                // The background style is painted over the colour fill, inside the same clip and
                // with the same per-line corners.
                drawBgStyle(rawCanvas, backgroundOpacity, x, y, widthDst, heightDst,
                        curTopLeftX, curTopLeftY, curTopRightX, curTopRightY, curBottomLeftX, curBottomLeftY, curBottomRightX, curBottomRightY,
                        curleftStyle, borderTopStyle, curRightStyle, borderBottomStyle,
                        borderTopSize, borderTopColor,
                        borderBottomSize, borderBottomColor,
                        curBorderLeftSize, borderLeftColor,
                        curBorderRightSize, borderRightColor, canvas, paint, path);

                CRTextLineInfo lineItem = textLines[i];
                // Draws this line's runs at the line's own origin. The text is not shifted by
                // padding or border, because those were added around it when x and y were
                // computed.
                drawTextLineInternal(rawCanvas, lineItem.text, lineItem.runs, crtextStyle.fontFamily, crtextStyle.textColor, crtextStyle.fontStyleIndex, crtextStyle.fontWeight,
                        crtextStyle.textDecoration, crtextStyle.isShadow, crtextStyle.shadowColor, crtextStyle.shadowRadius, crtextStyle.shadowOffsetX,
                        crtextStyle.shadowOffsetY, crtextStyle.textSize, lineItem.originX, lineItem.originY,
                        lineItem.width, lineItem.height, lineItem.ascent, crtextStyle.letterSpacing, crtextStyle.alpha, paint);
                // Drops this line's clip before the border, so the full border stroke is visible.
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

    /**
     * Intersects the canvas clip with the box: a plain rectangle when all eight radii are zero,
     * otherwise a clockwise round rect. For a CKCanvas the clip is recorded as CRAddClipDrawCmd
     * first, and nothing is applied if the canvas only records. The clip stays in force until a
     * matching restore.
     */
    public static void addClip(Object canvas, float originX, float originY, float width, float height,
                                float topLeftX, float topLeftY, float topRightX, float topRightY,
                                float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY, Path path) {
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
        // The command is recorded before the real canvas is touched, so a replay reproduces the
        // clip even when the live canvas is used right after.
        if (canvas instanceof CKCanvas) {
            CKCanvas ckCanvas = (CKCanvas) canvas;
            ckCanvas.addCmd(new CRAddClipDrawCmd(0L, canvas, originX, originY, width, height,
                    topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY));
            // In record-only mode the live canvas is never touched.
            if (ckCanvas.isCmd) {
                return;
            }
            rawCanvas = ckCanvas.canvas;
        } else {
            rawCanvas = (Canvas) canvas;
        }
        RectF rectF = new RectF(originX, originY, originX + width, originY + height);
        // A rectangle clip is only used when every radius is exactly 0. A single non-zero value
        // needs the path.
        if (topLeftX == topLeftY && topLeftX == topRightX
                && topLeftX == topRightY && topLeftX == bottomRightX
                && topLeftX == bottomRightY && topLeftX == bottomLeftX
                && topLeftX == bottomLeftY && topLeftX == 0) {
            rawCanvas.clipRect(rectF);
        } else {
            // A null path is allowed and replaced by a fresh one. A supplied path is reset and
            // overwritten.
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
     * Adds synthetic bold and italic when a run's typeface lacks them. Bold is faked only when the
     * requested weight is at least the 700 weight and the typeface's style has no BOLD bit. Italic
     * is faked only when requested and the typeface has no ITALIC bit. The caller clears both
     * flags before each run, so a previous run's synthesis does not carry over.
     */
    private static void applyFontStyle(int requestedWeight, boolean fontStyle, TextPaint textPaint) {
        Typeface typeface = textPaint.getTypeface();
        int normalizedStyle = typeface.getStyle();
        // Weights are compared by their CKFontWeight ordinal, so any weight listed at or after the
        // 700 entry counts as bold.
        if (requestedWeight >= CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal() && (normalizedStyle & Typeface.BOLD) == 0) {
            textPaint.setFakeBoldText(true);
        }

        if (fontStyle && (normalizedStyle & Typeface.ITALIC) == 0) {
            textPaint.setTextSkewX(SYNTHETIC_OBLIQUE_SLANT);
        }
    }

    /**
     * Merges styleBits with the paint's current typeface style and asks for a typeface with that
     * style. Bits that the returned typeface still does not provide are faked with fake bold or
     * text skew. Example: requesting BOLD|ITALIC from a family that only has a bold face returns
     * bold, so only the skew is applied by hand.
     */
    private static void applyStyle(Paint paint, int styleBits) {
        Typeface typeface = paint.getTypeface();
        // With no typeface on the paint, the default family for the merged style is used instead
        // of a derived one.
        styleBits |= (typeface == null ? 0 : typeface.getStyle());
        typeface = (typeface == null) ?
                Typeface.defaultFromStyle(styleBits) :
                Typeface.create(typeface, styleBits);
        // now compute what (if anything) is left for us to apply manually
        styleBits &= ~typeface.getStyle();
        // Whatever bits remain after subtracting the typeface's real style must be synthesized.
        if ((styleBits & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((styleBits & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(SYNTHETIC_OBLIQUE_SLANT);
        }
        // The typeface is set last, so the fake bold and skew decided above apply on top of the
        // real face.
        paint.setTypeface(typeface);
    }


    // Paints a view's background style: a linear gradient, a radial gradient or a bitmap,
    // tiled according to the style's repeat flags.
    public static void drawBgStyle(Canvas canvas, float opacity, float paddingStart, float paddingTop,
                                   float width, float height,
                                   float borderViewTopLeftX,
                                   float borderViewTopRightX,
                                   float borderViewBottomLeftX,
                                   float borderViewBottomRightX,
                                   float borderViewTopLeftY,
                                   float borderViewTopRightY,
                                   float borderViewBottomLeftY,
                                   float borderViewBottomRightY,
                                   int borderStyleLeft,
                                   int borderStyleTop,
                                   int borderStyleRight,
                                   int borderStyleBottom,
                                   float borderColorLeft,
                                   int borderViewColorLeft,
                                   float borderColorTop,
                                   int borderViewColorTop,
                                   float borderColorRight,
                                   int borderViewColorRight,
                                   float borderColorBottom,
                                   int borderViewColorBottom,
                                   Object object, Paint paint, Path srcPath) {
        // Nothing is painted when no style object is given, and also when the object is not a
        // CKViewBgStyle.
        if (object == null) {
            return;
        }
        if (object instanceof CKViewBgStyle) {
            CKViewBgStyle bgStyle = (CKViewBgStyle) object;
            CKViewBgStyle.Repeat repeat = bgStyle.mRepeat;
            // Repeat x and y choose the tiling branch below. The gradient branches clip and
            // translate the canvas; the bitmap branch hands the repeat flags on.
            boolean x = repeat.x;
            boolean x1 = repeat.y;
            CKViewBgStyle.Size size = bgStyle.mSize;
            float width1 = size.mWidth;
            float height1 = size.mHeight;
            float oldAlpha = opacity;
            // Paint alpha is reset only when opacity is below 1 or the paint already carries a
            // lowered alpha, so a fully opaque fresh paint is left untouched.
            if (oldAlpha != 1 || paint.getAlpha() != 255) {
                paint.setAlpha((int) (255 * oldAlpha));
            }
            if (bgStyle.hasGrandientLinear()) {
                // Clips to the box's rounded shape and translates to its top-left, so every tile
                // rect below is relative to the box. The clip is not undone here; every caller in
                // this class wraps this method in save and restore. The translation is reversed at
                // the end of the branch.
                clipPath(canvas, paddingStart, paddingTop, width, height,
                        borderViewTopLeftX, borderViewTopRightX, borderViewBottomLeftX, borderViewBottomRightX,
                        borderViewTopLeftY, borderViewTopRightY, borderViewBottomLeftY, borderViewBottomRightY,
                        borderStyleLeft, borderStyleTop, borderStyleRight, borderStyleBottom,
                        borderColorLeft, borderViewColorLeft, borderColorTop, borderViewColorTop,
                        borderColorRight, borderViewColorRight, borderColorBottom, borderViewColorBottom, srcPath);
                canvas.translate(paddingStart, paddingTop);
                float realWidth = width1;
                float realHeight = height1;
                // The tile is the whole box when size is (-1, -1) or when mSize is 1 or 2.
                // Otherwise it is mSize's width and height.
                if (((width1 == -1 && height1 == -1))) {
                    realWidth = width;
                    realHeight = height;
                } else {
                    int size1 = bgStyle.mSize.mSize;
                    if (size1 == 1 || size1 == 2) {
                        realWidth = width;
                        realHeight = height;
                    }
                }
                CKViewBgStyle.GradientLinear gradientLinear = bgStyle.mGrandientLinear;
                int colors[] = gradientLinear.colors;
                float percents[] = gradientLinear.percentages;
                float startX = 0;
                float startY = 0;
                float endX = 0;
                float endY = 0;
                float angle = gradientLinear.mAngle;
                // The angle is in radians and picks one of four quadrant formulas, each fed the
                // angle reduced into [0, π/2). Example at angle 0: start (0, realHeight) and end
                // (0, 0), a run from the bottom edge to the top. Angles outside [0, 2π) match no
                // branch and leave all four coordinates at 0.
                if (0 <= angle && angle < Math.PI / 2) {
                    //0-90度
                    startX = getLinearGradient1StartX(realHeight, getComputeAngle(angle));
                    startY = getLinearGradient1StartY(realHeight, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endX = getLinearGradient1EndX(realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endY = getLinearGradient1EndY(realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));

                } else if (Math.PI / 2 <= angle && angle < Math.PI) {
                    //90-180度
                    startX = getLinearGradient2StartX(realHeight, realWidth, getComputeAngle(angle));
                    // Example at angle π/2 (reduced to 0): start (0, realHeight) and end
                    // (realWidth, realHeight), so colours run from left to right.
                    startY = getLinearGradient2StartY(realHeight, realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endX = getLinearGradient2EndX(realHeight, realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endY = getLinearGradient2EndY(realHeight, realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));


                } else if (Math.PI <= angle && angle < 3 * Math.PI / 2) {
                    //180-270度
                    startX = getLinearGradient3StartX(realHeight, realWidth, getComputeAngle(angle));
                    startY = getLinearGradient3StartY(realHeight, realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endX = getLinearGradient3EndX(realHeight, realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endY = getLinearGradient3EndY(realHeight, realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));


                } else if (3 * Math.PI / 2 <= angle && angle < 2 * Math.PI) {
                    //270-360度
                    startX = getLinearGradient4StartX(realHeight, realWidth, getComputeAngle(angle));
                    startY = getLinearGradient4StartY(realHeight, realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endX = getLinearGradient4EndX(realHeight, realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endY = getLinearGradient4EndY(realHeight, realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));


                }
                // Position offsets move the gradient and the single-tile rects. When both position
                // coordinates are negative the offset is 0.
                float offsetX = getXoffset(bgStyle.mPosition.x, bgStyle.mPosition.y, realWidth, width);
                float offsetY = getYoffset(bgStyle.mPosition.x, bgStyle.mPosition.y, realHeight, height);
                float shiftedStartX = startX + offsetX;
                float shiftedStartY = startY + offsetY;
                float shiftedEndX = endX + offsetX;
                float shiftedEndY = endY + offsetY;
                // CLAMP extends the end colours past the gradient line's ends, so the tile is
                // covered even where it reaches beyond them.
                Shader shader = new LinearGradient(shiftedStartX, shiftedStartY, shiftedEndX, shiftedEndY, colors, percents, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                // Repeat along x only. A tile at least as wide as the box is drawn once at the
                // position offset; otherwise tiles fill the width starting at x 0.
                if (x && !x1) {
                    //x为true y为false
                    if (realWidth >= width) {

                        int left = Math.round(offsetX);
                        int top = Math.round(offsetY);
                        int right = Math.round(offsetX + realWidth);
                        int bottom = Math.round(offsetY + realHeight);

                        Rect dst = new Rect(left, top, right, bottom);
                        canvas.drawRect(dst, paint);
                    } else {
                        //x轴平铺
                        int count = (int) Math.ceil(width / realWidth);
                        // Tile count is ceil(width / realWidth). Example: box width 250 and tile
                        // width 100 give tiles at 0, 100 and 200, the last one cut by the clip.
                        for (int i = 0; i < count; i++) {
                            // Each tile's gradient is moved by a whole tile width from the
                            // unshifted start, so every tile repeats the same colour run. The y
                            // values keep the position offset.
                            float moveStartX = startX + i * realWidth;
                            float moveEndX = endX + i * realWidth;
                            Shader shader1 = new LinearGradient(moveStartX, shiftedStartY, moveEndX, shiftedEndY, colors, percents, Shader.TileMode.CLAMP);
                            paint.setShader(shader1);

                            int left = Math.round(0 + (i * realWidth));
                            int top = Math.round(offsetY);
                            int right = Math.round((i * realWidth) + realWidth);
                            int bottom = Math.round(offsetY + realHeight);

                            Rect dst = new Rect(left, top, right, bottom);
                            canvas.drawRect(dst, paint);
                        }

                    }
                } else if (x1 && !x) {
                    // Repeat along y only, mirroring the x case. The single-tile test here is
                    // strictly taller than the box.
                    if (realHeight > height) {
                        int left = Math.round(offsetX);
                        int top = Math.round(offsetY);
                        int right = Math.round(realWidth + offsetX);
                        int bottom = Math.round(realHeight + offsetY);

                        Rect dst = new Rect(left, top, right, bottom);
                        canvas.drawRect(dst, paint);
                    } else {
                        //Y轴平铺
                        int count = (int) Math.ceil(height / realHeight);
                        // ceil(height / realHeight) tiles stack from y 0, each with the gradient
                        // moved down by a tile height.
                        for (int i = 0; i < count; i++) {
                            float moveStartY = startY + i * realHeight;
                            float moveEndY = endY + i * realHeight;
                            Shader shader1 = new LinearGradient(shiftedStartX, moveStartY, shiftedEndX, moveEndY, colors, percents, Shader.TileMode.CLAMP);
                            paint.setShader(shader1);

                            int left = Math.round(offsetX);
                            int top = Math.round(0 + (i * realHeight));
                            int right = Math.round(realWidth + offsetX);
                            int bottom = Math.round((i * realHeight) + realHeight);

                            Rect dst = new Rect(left, top, right, bottom);
                            canvas.drawRect(dst, paint);
                        }
                    }
                } else if (x && x1) {
                    // Both axes repeat. A tile covering the box in both directions is drawn once;
                    // otherwise tiling happens only along the axis where the tile is smaller.
                    if (realWidth >= width && realHeight >= height) {
                        int left = Math.round(offsetX);
                        int top = Math.round(offsetY);
                        int right = Math.round(realWidth + offsetX);
                        int bottom = Math.round(realHeight + offsetY);

                        Rect dst = new Rect(left, top, right, bottom);
                        canvas.drawRect(dst, paint);
                    } else if (realWidth >= width && realHeight < height) {
                        //Y轴平铺
                        int yCount = (int) Math.ceil(height / realHeight);
                        // Tile too short but wide enough: stack vertically, as in the y-only case.
                        for (int y = 0; y < yCount; y++) {
                            float moveStartY = startY + y * realHeight;
                            float moveEndY = endY + y * realHeight;
                            Shader shader1 = new LinearGradient(shiftedStartX, moveStartY, shiftedEndX, moveEndY, colors, percents, Shader.TileMode.CLAMP);
                            paint.setShader(shader1);

                            int left = Math.round(0 + offsetX);
                            int top = Math.round(0 + (y * realHeight));
                            int right = Math.round(realWidth + offsetX);
                            int bottom = Math.round((y * realHeight) + realHeight);

                            Rect dst = new Rect(left, top, right, bottom);
                            canvas.drawRect(dst, paint);
                        }
                    } else if (realWidth < width && realHeight >= height) {
                        //X轴平铺
                        int xCount = (int) Math.ceil(width / realWidth);
                        // Tile too narrow but tall enough: lay out horizontally, as in the x-only
                        // case.
                        for (int x2 = 0; x2 < xCount; x2++) {
                            float moveStartX = startX + x2 * realWidth;
                            float moveEndX = endX + x2 * realWidth;
                            Shader shader1 = new LinearGradient(moveStartX, shiftedStartY, moveEndX, shiftedEndY, colors, percents, Shader.TileMode.CLAMP);
                            paint.setShader(shader1);

                            int left = Math.round(0 + (x2 * realWidth));
                            int top = Math.round(offsetY);
                            int right = Math.round(0 + (x2 * realWidth) + realWidth);
                            int bottom = Math.round(offsetY + realHeight);

                            Rect dst = new Rect(left, top, right, bottom);
                            canvas.drawRect(dst, paint);
                        }
                    } else {
                        // Smaller in both directions: an xCount by yCount grid. Example: a 250×120
                        // box with 100×50 tiles gives 3 columns and 3 rows.
                        int xCount = (int) Math.ceil(width / realWidth);
                        int yCount = (int) Math.ceil(height / realHeight);
                        for (int x3 = 0; x3 < xCount; x3++) {
                            float moveStartX = startX + x3 * realWidth;
                            float moveEndX = endX + x3 * realWidth;

                            // Paints the column's top tile with the gradient shifted only along x.
                            // The inner loop then repaints the whole column, including this top
                            // tile.
                            Shader shader2 = new LinearGradient(moveStartX, startY, moveEndX, endY, colors, percents, Shader.TileMode.CLAMP);
                            paint.setShader(shader2);

                            int left1 = Math.round(0 + (x3 * realWidth));
                            int top1 = Math.round(0);
                            int right1 = Math.round(realWidth + (x3 * realWidth));
                            int bottom1 = Math.round(realHeight);

                            Rect dst1 = new Rect(left1, top1, right1, bottom1);
                            canvas.drawRect(dst1, paint);
                            // Each grid cell moves the gradient by whole tile widths and heights,
                            // so every cell shows the same run.
                            for (int y = 0; y < yCount; y++) {
                                float moveStartY = startY + y * realHeight;
                                float moveEndY = endY + y * realHeight;
                                Shader shader1 = new LinearGradient(moveStartX, moveStartY, moveEndX, moveEndY, colors, percents, Shader.TileMode.CLAMP);
                                paint.setShader(shader1);

                                int left = Math.round(0 + (x3 * realWidth));
                                int top = Math.round(0 + (y * realHeight));
                                int right = Math.round(realWidth + (x3 * realWidth));
                                int bottom = Math.round(realHeight + (y * realHeight));

                                Rect dst = new Rect(left, top, right, bottom);
                                canvas.drawRect(dst, paint);
                            }

                        }

                    }
                } else {
                    // No repeat: a single tile at the position offset, with no further cover where
                    // it is smaller than the box.
                    float right = realWidth + offsetX;
                    float bottom = realHeight + offsetY;
                    int left = Math.round(offsetX);
                    int top = Math.round(offsetY);
                    int right1 = Math.round(right);
                    int bottom1 = Math.round(bottom);

                    Rect dst = new Rect(left, top, right1, bottom1);
                    canvas.drawRect(dst, paint);
                }


                // Undoes the translation from the start of the branch, so the caller's coordinates
                // are unchanged afterwards. The clip stays until the caller restores.
                canvas.translate(-paddingStart, -paddingTop);
            } else if (bgStyle.hasGradientRadial()) {
                // Radial branch: same clip, translation and tile size as the linear branch, but
                // each tile is painted by drawRadialGradient with the centre moved to the tile.
                clipPath(canvas, paddingStart, paddingTop, width, height,
                        borderViewTopLeftX, borderViewTopRightX, borderViewBottomLeftX, borderViewBottomRightX,
                        borderViewTopLeftY, borderViewTopRightY, borderViewBottomLeftY, borderViewBottomRightY,
                        borderStyleLeft, borderStyleTop, borderStyleRight, borderStyleBottom,
                        borderColorLeft, borderViewColorLeft, borderColorTop, borderViewColorTop,
                        borderColorRight, borderViewColorRight, borderColorBottom, borderViewColorBottom, srcPath);
                canvas.translate(paddingStart, paddingTop);
                float realWidth = width1;
                float realHeight = height1;
                if (((width1 == -1 && height1 == -1))) {
                    realWidth = width;
                    realHeight = height;
                } else {
                    int size1 = bgStyle.mSize.mSize;
                    if (size1 == 1 || size1 == 2) {
                        realWidth = width;
                        realHeight = height;
                    }
                }
                CKViewBgStyle.GradientRadial gradientRadial = bgStyle.mGradientRadial;

                int colors[] = gradientRadial.colors;
                float percents[] = gradientRadial.percentages;

                // The raw position is used here; the linear branch's rule of zeroing a negative
                // pair does not apply.
                float positionX = bgStyle.mPosition.x;
                float positionY = bgStyle.mPosition.y;

                float centerX = gradientRadial.centerX;
                float centerY = gradientRadial.centerY;

                float offsetX = positionX;
                float offsetY = positionY;

                // On a repeating axis a positive offset is pulled back by whole tiles so tiling
                // starts at or before the box edge. Example: position 30 with tile width 100
                // becomes 30 − 100 = −70.
                if (x && offsetX > 0 && x) {
                    offsetX = (float) (offsetX - Math.ceil(offsetX / realWidth) * realWidth);
                }

                // The same pull-back on y, using tile height.
                if (x1 && offsetY > 0 && x1) {
                    offsetY = (float) (offsetY - Math.ceil(offsetY / realHeight) * realHeight);
                }


                // Tile counts cover from the shifted start to the far edge. Example: width 250
                // with offsetX −70 and tile 100 gives ceil(320/100) = 4 tiles at −70, 30, 130 and
                // 230.
                int xCount = (int) Math.ceil((width - offsetX) / realWidth);
                int yCount = (int) Math.ceil((height - offsetY) / realHeight);

                // Repeat along x only. A wide enough tile with a non-positive position is drawn
                // once; otherwise tiles run across from offsetX.
                if (x && !x1) {
                    //x为true y为false
                    if (realWidth >= width && positionX <= 0) {
                        int left = Math.round(offsetX);
                        int top = Math.round(offsetY);
                        int right = Math.round(offsetX + realWidth);
                        int bottom = Math.round(offsetY + realHeight);

                        Rect dst = new Rect(left, top, right, bottom);

                        float currentLeft = dst.left;
                        float currentTop = dst.top;

                        float originX = currentLeft + centerX;
                        float originY = currentTop + centerY;
                        CKViewBgStyle.GradientRadial gradientRadial1 = bgStyle.mGradientRadial;
                        drawRadialGradient(canvas, originX, originY,
                                gradientRadial1.radiusX, gradientRadial1.radiusY,
                                colors, percents, dst, paint, null);
                    } else {
                        //x轴平铺
                        for (int i = 0; i < xCount; i++) {
                            // The gradient centre is the tile's rounded top-left plus the style's
                            // centre, so each tile carries its own copy of the ellipse.
                            float moveWidth = (i * realWidth);
                            int left = Math.round(offsetX + moveWidth);
                            int top = Math.round(offsetY);
                            int right = Math.round(offsetX + realWidth + moveWidth);
                            int bottom = Math.round(offsetY + realHeight);
                            Rect dst = new Rect(left, top, right, bottom);

                            float currentLeft = dst.left;

                            float currentTop = dst.top;

                            float originX = currentLeft + centerX;
                            float originY = currentTop + centerY;
                            CKViewBgStyle.GradientRadial gradientRadial1 = bgStyle.mGradientRadial;
                            drawRadialGradient(canvas, originX, originY,
                                    gradientRadial1.radiusX, gradientRadial1.radiusY,
                                    colors, percents, dst, paint, null);
                        }
                    }
                } else if (x1 && !x) {
                    // Repeat along y only. A tile taller than the box with a non-positive y
                    // position is drawn once at the raw position.
                    if (realHeight > height && positionY <= 0) {
                        //不做平移
                        int left = Math.round(positionX);
                        int top = Math.round(positionY);
                        int right = Math.round(realWidth + positionX);
                        int bottom = Math.round(realHeight + positionY);
                        Rect dst = new Rect(left, top, right, bottom);

                        float currentLeft = dst.left;
                        float currentTop = dst.top;

                        float originX = currentLeft + centerX;
                        float originY = currentTop + centerY;
                        CKViewBgStyle.GradientRadial gradientRadial1 = bgStyle.mGradientRadial;
                        drawRadialGradient(canvas, originX, originY,
                                gradientRadial1.radiusX, gradientRadial1.radiusY,
                                colors, percents, dst, paint, null);

                    } else {
                        // yCount tiles stack from offsetY, each with its own gradient centre.
                        for (int i = 0; i < yCount; i++) {
                            int left = Math.round(offsetX);
                            float moveHeight = (i * realHeight);
                            int top = Math.round(offsetY + moveHeight);
                            int right = Math.round(realWidth + offsetX);
                            int bottom = Math.round(offsetY + realHeight + moveHeight);
                            Rect dst = new Rect(left, top, right, bottom);

                            float currentLeft = dst.left;
                            float currentTop = dst.top;


                            float originX = currentLeft + centerX;
                            float originY = currentTop + centerY;

                            CKViewBgStyle.GradientRadial gradientRadial1 = bgStyle.mGradientRadial;
                            drawRadialGradient(canvas, originX, originY,
                                    gradientRadial1.radiusX, gradientRadial1.radiusY,
                                    colors, percents, dst, paint, null);

                        }
                    }
                } else if (x && x1) {
                    // Both axes repeat: a full xCount by yCount grid from the shifted offsets.
                    // Unlike the linear branch, there is no single-tile shortcut here.
                    for (int x2 = 0; x2 < xCount; x2++) {
                        for (int y2 = 0; y2 < yCount; y2++) {
                            int left1 = Math.round(offsetX + (x2 * realWidth));
                            int top1 = Math.round(offsetY + (y2 * realHeight));
                            int right1 = Math.round(offsetX + realWidth + (x2 * realWidth));
                            int bottom1 = Math.round(offsetY + realHeight + (y2 * realHeight));
                            Rect dst1 = new Rect(left1, top1, right1, bottom1);

                            float currentLeft = dst1.left;
                            float currentTop = dst1.top;

                            float originX = currentLeft + centerX;
                            float originY = currentTop + centerY;
                            CKViewBgStyle.GradientRadial gradientRadial1 = bgStyle.mGradientRadial;
                            drawRadialGradient(canvas, originX, originY,
                                    gradientRadial1.radiusX, gradientRadial1.radiusY,
                                    colors, percents, dst1, paint, null);
                        }
                    }

                } else {
                    // No repeat: one tile at the raw position, gradient centred relative to it.
                    float right = realWidth + positionX;
                    float bottom = realHeight + positionY;

                    int left = Math.round(positionX);
                    int top = Math.round(positionY);
                    int right1 = Math.round(right);
                    int bottom1 = Math.round(bottom);

                    Rect dst = new Rect(left, top, right1, bottom1);

                    float currentLeft = dst.left;
                    float currentTop = dst.top;

                    float originX = currentLeft + centerX;
                    float originY = currentTop + centerY;

                    CKViewBgStyle.GradientRadial gradientRadial1 = bgStyle.mGradientRadial;
                    drawRadialGradient(canvas, originX, originY,
                            gradientRadial1.radiusX, gradientRadial1.radiusY,
                            colors, percents, dst, paint, null);
                }

                // Reverses the translation; the clip remains for the caller to restore.
                canvas.translate(-paddingStart, -paddingTop);
            } else if (bgStyle.hasBgBitmap()) {
                // The bitmap is looked up in the platform object cache by the style's cache index.
                Bitmap bgBitmap = (Bitmap) CKSDKUtils.getPlatformObject(bgStyle.mBgBitmap, bgStyle.cacheIndex);
                // When clip paths are disabled, the shader-based routine shapes rounded corners
                // itself. Otherwise the plain bitmap routine relies on the clip already on the
                // canvas.
                if (CKComponentFactory.drawWithoutClipPath()) {
                    drawBitmapWithShader(canvas, opacity, bgBitmap, paddingStart, paddingTop, width,
                            height,
                            bgStyle.imageOriginX,
                            bgStyle.imageOrightY,
                            bgStyle.imageWidth,
                            bgStyle.imageHeight,
                            bgStyle.clipOriginX,
                            bgStyle.clipOriginY,
                            bgStyle.clipWidth,
                            bgStyle.clipHeight,
                            borderViewTopLeftX,
                            borderViewTopRightX,
                            borderViewBottomLeftX,
                            borderViewBottomRightX,
                            borderViewTopLeftY,
                            borderViewTopRightY,
                            borderViewBottomLeftY,
                            borderViewBottomRightY,
                            borderStyleLeft,
                            borderStyleTop,
                            borderStyleRight,
                            borderStyleBottom,
                            borderColorLeft,
                            borderViewColorLeft,
                            borderColorTop,
                            borderViewColorTop,
                            borderColorRight,
                            borderViewColorRight,
                            borderColorBottom,
                            borderViewColorBottom,
                            bgStyle.mRepeat.x,
                            bgStyle.mRepeat.y,
                            paint,srcPath);
                } else {
                    drawBitmap(canvas, opacity, bgBitmap, paddingStart, paddingTop, width,
                            height,
                            bgStyle.imageOriginX,
                            bgStyle.imageOrightY,
                            bgStyle.imageWidth,
                            bgStyle.imageHeight,
                            bgStyle.clipOriginX,
                            bgStyle.clipOriginY,
                            bgStyle.clipWidth,
                            bgStyle.clipHeight,
                            borderViewTopLeftX,
                            borderViewTopRightX,
                            borderViewBottomLeftX,
                            borderViewBottomRightX,
                            borderViewTopLeftY,
                            borderViewTopRightY,
                            borderViewBottomLeftY,
                            borderViewBottomRightY,
                            borderColorLeft,
                            borderColorTop,
                            borderColorRight,
                            borderColorBottom,
                            bgStyle.mRepeat.x,
                            bgStyle.mRepeat.y,
                            paint,srcPath);
                }
            }
        }
    }


    /**
     * Draws a bitmap into its destination rect, tiling when asked, and otherwise either through a
     * rounded BitmapShader path or as a scaled drawBitmap. The paint is reset and path cleared
     * first. The whole bitmap is always the source; the destination is (dstX, dstY, dstW, dstH),
     * and (tx, ty, tw, th) is the area tiling must cover.
     */
    public static void drawBitmap(Canvas canvas, float alpha, Bitmap bitmap,
                                  float tx, float ty, float tw, float th,
                                  float dstX, float dstY, float dstW, float dstH,
                                  float clipX, float clipY, float clipW, float clipH,
                                  float viewTopLeftX, float viewTopLeftY, float viewTopRightX, float viewTopRightY,
                                  float viewBottomLeftX, float viewBottomLeftY, float viewBottomRightX, float viewBottomRightY,
                                  float viewTopWidth, float viewBottomWidth, float viewLeftWidth, float viewRightWidth,
                                  boolean repeatX, boolean repeatY,
                                  Paint paint, Path path) {
        // resetPaint keeps the colour filter, so a colour matrix set earlier still applies to the
        // bitmap.
        resetPaint(paint);
        paint.setAntiAlias(true);
        if (alpha != 1f) {
            paint.setAlpha((int) (alpha * 255));
        }        // clear path
        // The path is cleared up front because the round-rect branch adds to it rather than
        // replacing it.
        path.reset();
        // The source rect is always the full bitmap; cropping is done by clipping, not by choosing
        // a source sub-rect.
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dstRect = new RectF(dstX, dstY, dstX + dstW, dstY + dstH);

        // Repeat x only, when the destination is narrower than the target. Example: target width
        // 300, destination width 80 gives ceil(3.75) = 4 copies at offsets 0, 80, 160 and 240.
        if (repeatX && !repeatY && dstW < tw) {
            int repeatCount = (int) Math.ceil(tw / dstW);
            for (int i = 0; i < repeatCount; i++) {
                float offsetx = i * dstW;
                canvas.drawBitmap(bitmap, rect,
                        new RectF(dstX + offsetx, dstY, dstX + dstW + offsetx, dstY + dstH), paint);
            }
        } else if (repeatY && !repeatX && dstH < th) {
            // Repeat y only: ceil(th / dstH) copies stacked down from dstY.
            int repeatCount = (int) Math.ceil(th / dstH);
            for (int i = 0; i < repeatCount; i++) {
                float offsety = i * dstH;
                canvas.drawBitmap(bitmap, rect,
                        new RectF(dstX, dstY + offsety, dstX + dstW, dstY + dstH + offsety), paint);
            }
        } else if (repeatX && repeatY && (dstW < tw || dstH < th)) {
            // Both repeats with the destination short in at least one direction: tile only along
            // the short axis, or in a grid when short in both.
            if (dstW >= tw && dstH < th) {
                //垂直方向平铺
                int repeatCount = (int) Math.ceil(th / dstH);
                for (int i = 0; i < repeatCount; i++) {
                    float offsety = i * dstH;
                    canvas.drawBitmap(bitmap, rect,
                            new RectF(dstX, dstY + offsety, dstX + dstW, dstY + dstH + offsety), paint);
                }
            } else if (dstW < tw && dstH >= th) {
                //水平方向平铺
                int repeatCount = (int) Math.ceil(tw / dstW);
                for (int i = 0; i < repeatCount; i++) {
                    float offsetx = i * dstW;
                    canvas.drawBitmap(bitmap, rect,
                            new RectF(dstX + offsetx, dstY, dstX + dstW + offsetx, dstY + dstH), paint);
                }
            } else {
                //水平垂直方向都要平铺
                int xRepeatCount = (int) Math.ceil(tw / dstW);
                // Grid size is the two repeat counts; each column is drawn top to bottom by the
                // inner loop.
                int yRepeatCount = (int) Math.ceil(th / dstH);
                for (int i = 0; i < xRepeatCount; i++) {
                    float offsetx = i * dstW;
                    canvas.drawBitmap(bitmap, rect, new RectF(dstX + offsetx, dstH, dstW + offsetx, dstH),
                            paint);
                    for (int j = 0; j < yRepeatCount; j++) {
                        float offsety = j * dstH;
                        canvas.drawBitmap(bitmap, rect,
                                new RectF(dstX + offsetx, dstY + offsety, dstX + dstW + offsetx,
                                        dstY + dstH + offsety), paint);
                    }
                }
            }
        } else {
            // Shader path is used only when destination, clip and target rects are identical and
            // match the bitmap's pixel size, so no scaling or cropping is needed and the corners
            // can be shaped by a path.
            if (dstX == clipX && dstY == clipY && dstW == clipW && dstH == clipH
                    && dstX == tx && dstY == ty && dstW == tw && dstH == th
                    && dstW == bitmap.getWidth() && dstH == bitmap.getHeight()) {
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                // With equal sizes this matrix is a pure translation by dstX and dstY, which
                // aligns the shader's pixels with the destination rect.
                matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), dstRect,
                        Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);

                // Corner radii are the view radii less the adjacent border widths, so the image
                // corners follow the inner edge of the border.
                path.addRoundRect(dstRect,
                        new float[]{viewTopLeftX - viewLeftWidth,
                                viewTopLeftY - viewTopWidth,
                                viewTopRightX - viewRightWidth,
                                viewTopRightY - viewTopWidth,
                                viewBottomRightX - viewRightWidth,
                                viewBottomRightY - viewBottomWidth,
                                viewBottomLeftX - viewLeftWidth,
                                viewBottomLeftY - viewBottomWidth},
                        Path.Direction.CW);
                canvas.drawPath(path, paint);
            } else {
                // A destination larger than the clip rect is cropped to it. A destination that
                // fits is drawn without adding a clip. The clip is not undone here.
                if (dstW > clipW || dstH > clipH) {
                    canvas.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
                }
                // Scales the full bitmap into dstRect.
                canvas.drawBitmap(bitmap, rect, dstRect, paint);
            }
        }
    }


    /**
     * Shader-based counterpart of drawBitmap, used when clip paths are disabled. The tiling
     * branches clip the canvas to the view's rounded shape (via clipPath/rebuildPath) before
     * tiling; nothing is saved, so the clip lasts until the caller restores. The non-tiling branch
     * fills through a BitmapShader mapped onto the destination rect. When the view has any rounded
     * corner, the fill is a round rect inside the border and limited to the destination.
     */
    public static void drawBitmapWithShader(Canvas canvas, float alpha, Bitmap bitmap,
                                            float viewLeft, float viewTop, float viewWidth, float viewHeight,
                                            float dstX, float dstY, float dstW, float dstH,
                                            float clipX, float clipY, float clipW, float clipH,
                                            float viewTopLeftX, float viewTopLeftY, float viewTopRightX, float viewTopRightY,
                                            float viewBottomLeftX, float viewBottomLeftY, float viewBottomRightX, float viewBottomRightY,
                                            int viewLeftBorderStyle, int viewTopBorderStyle, int viewRightBorderStyle, int viewBottomBorderStyle,
                                            float viewTopBorderWidth, int viewTopBorderColor, float viewBottomBorderWidth, int viewBottomBorderColor,
                                            float viewLeftBorderWidth, int viewLeftBorderColor, float viewRightBorderWidth, int viewRightBorderColor,
                                            boolean repeatX, boolean repeatY,
                                            Paint paint, Path path) {
        resetPaint(paint);
        paint.setAntiAlias(true);
        if (alpha != 1f) {
            paint.setAlpha((int) (alpha * 255));
        }
        // clear path
        path.reset();

        //当前视图平铺的小图片
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        //平铺的一张小图所要占据的矩形
        RectF dstRect = new RectF(dstX, dstY, dstX + dstW, dstY + dstH);

        // 是否是水平方向平铺、且水平方向的平铺的宽度小于容器的宽度
        if (repeatX && !repeatY && dstW < viewWidth) {
            //先裁减画布
            clipPath(canvas, viewLeft, viewTop, viewWidth, viewHeight,
                    viewTopLeftX, viewTopLeftY, viewTopRightX, viewTopRightY, viewBottomLeftX, viewBottomLeftY, viewBottomRightX, viewBottomRightY,
                    viewLeftBorderStyle, viewTopBorderStyle, viewRightBorderStyle, viewBottomBorderStyle,
                    viewTopBorderWidth, viewTopBorderColor, viewBottomBorderWidth, viewBottomBorderColor,
                    viewLeftBorderWidth, viewLeftBorderColor, viewRightBorderWidth, viewRightBorderColor, path);
            //水平方向要重复的次数
            int repeatCount = (int) Math.ceil(viewWidth / dstW);
            // Tiling starts at dstX. Example: view width 300 with 80-wide tiles gives 4 copies,
            // the last cut by the view clip.
            for (int i = 0; i < repeatCount; i++) {
                float offsetx = i * dstW;//按照顺序来
                canvas.drawBitmap(bitmap, rect,
                        new RectF(dstX + offsetx, dstY, dstX + dstW + offsetx, dstY + dstH), paint);
            }
        } else if (repeatY && !repeatX && dstH < viewHeight) {
            //先裁减画布
            clipPath(canvas, viewLeft, viewTop, viewWidth, viewHeight,
                    viewTopLeftX, viewTopLeftY, viewTopRightX, viewTopRightY, viewBottomLeftX, viewBottomLeftY, viewBottomRightX, viewBottomRightY,
                    viewLeftBorderStyle, viewTopBorderStyle, viewRightBorderStyle, viewBottomBorderStyle,
                    viewTopBorderWidth, viewTopBorderColor, viewBottomBorderWidth, viewBottomBorderColor,
                    viewLeftBorderWidth, viewLeftBorderColor, viewRightBorderWidth, viewRightBorderColor, path);
            //垂直方向要重复的次数
            int repeatCount = (int) Math.ceil(viewHeight / dstH);
            // Vertical tiling from dstY, ceil(viewHeight / dstH) copies.
            for (int i = 0; i < repeatCount; i++) {
                float offsety = i * dstH;//按照顺序来
                canvas.drawBitmap(bitmap, rect,
                        new RectF(dstX, dstY + offsety, dstX + dstW, dstY + dstH + offsety), paint);
            }
        } else if (repeatX && repeatY && (dstW < viewWidth || dstH < viewHeight)) {
            //先裁减画布
            clipPath(canvas, viewLeft, viewTop, viewWidth, viewHeight,
                    viewTopLeftX, viewTopLeftY, viewTopRightX, viewTopRightY, viewBottomLeftX, viewBottomLeftY, viewBottomRightX, viewBottomRightY,
                    viewLeftBorderStyle, viewTopBorderStyle, viewRightBorderStyle, viewBottomBorderStyle,
                    viewTopBorderWidth, viewTopBorderColor, viewBottomBorderWidth, viewBottomBorderColor,
                    viewLeftBorderWidth, viewLeftBorderColor, viewRightBorderWidth, viewRightBorderColor, path);
            //水平、垂直方向都要重复
            if (dstW >= viewWidth && dstH < viewHeight) {
                //垂直方向平铺
                int repeatCount = (int) Math.ceil(viewHeight / dstH);
                // Tall enough view clip is already set; only the short axis is tiled.
                for (int i = 0; i < repeatCount; i++) {
                    float offsety = i * dstH;
                    canvas.drawBitmap(bitmap, rect,
                            new RectF(dstX, dstY + offsety, dstX + dstW, dstY + dstH + offsety), paint);
                }
            } else if (dstW < viewWidth && dstH >= viewHeight) {
                //水平方向平铺
                int repeatCount = (int) Math.ceil(viewWidth / dstW);
                // Horizontal tiling case of the two-axis branch.
                for (int i = 0; i < repeatCount; i++) {
                    float offsetx = i * dstW;
                    canvas.drawBitmap(bitmap, rect,
                            new RectF(dstX + offsetx, dstY, dstX + dstW + offsetx, dstY + dstH), paint);
                }
            } else {
                //水平垂直方向都要平铺
                int xRepeatCount = (int) Math.ceil(viewWidth / dstW);
                // Grid case: each column is redrawn top to bottom by the inner loop.
                int yRepeatCount = (int) Math.ceil(viewHeight / dstH);
                for (int i = 0; i < xRepeatCount; i++) {
                    float offsetx = i * dstW;
                    canvas.drawBitmap(bitmap, rect, new RectF(dstX + offsetx, dstH, dstW + offsetx, dstH),
                            paint);
                    for (int j = 0; j < yRepeatCount; j++) {
                        float offsety = j * dstH;
                        canvas.drawBitmap(bitmap, rect,
                                new RectF(dstX + offsetx, dstY + offsety, dstX + dstW + offsetx,
                                        dstY + dstH + offsety), paint);
                    }
                }
            }
        } else {
            // Same exact-match test as drawBitmap: the image covers the view one-to-one with no
            // crop, so a translated shader with rounded radii is enough.
            if (dstX == clipX && dstY == clipY && dstW == clipW && dstH == clipH
                    && dstX == viewLeft && dstY == viewTop && dstW == viewWidth && dstH == viewHeight
                    && dstW == bitmap.getWidth() && dstH == bitmap.getHeight()) {
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), dstRect,
                        Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);

                //设置当前视图的边框圆角形状
                path.addRoundRect(dstRect,
                        new float[]{viewTopLeftX - viewLeftBorderWidth,
                                viewTopLeftY - viewTopBorderWidth,
                                viewTopRightX - viewRightBorderWidth,
                                viewTopRightY - viewTopBorderWidth,
                                viewBottomRightX - viewRightBorderWidth,
                                viewBottomRightY - viewBottomBorderWidth,
                                viewBottomLeftX - viewLeftBorderWidth,
                                viewBottomLeftY - viewBottomBorderWidth},
                        Path.Direction.CW);
                // The rounded path, not a canvas clip, shapes the image here.
                canvas.drawPath(path, paint);
            } else {
                //先裁减画布
                if (dstW > clipW || dstH > clipH) {
                    // Crop for a destination larger than the clip rect; this clip stays on the
                    // caller's canvas.
                    canvas.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
                }

                // The shader maps the whole bitmap onto dstRect, so whatever shape is filled below
                // shows the correctly placed image.
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), dstRect,
                        Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                //有圆角
                if ((viewTopLeftX > 0) || (viewTopRightX > 0) || (viewBottomLeftX > 0) || (viewBottomRightX > 0)
                        || (viewTopLeftY > 0) || (viewTopRightY > 0) || (viewBottomLeftY > 0) || (viewBottomRightY > 0)) {
                    // Rounded view: builds a rect inset by part of each border, cuts it to the
                    // destination, and squares off corners the destination does not reach.
                    path.reset();
                    //边框宽度一半
                    float lw = Color.alpha(viewLeftBorderColor) < 255 ? viewLeftBorderWidth : viewLeftBorderWidth / 2;
                    // Inset rule, also used by rebuildPath: a translucent border insets by its
                    // full width and an opaque one by half. The inset is 0 unless the style value
                    // is 1 and the colour has some alpha. Example: an opaque left border 4 wide
                    // with style 1 gives lw 2.
                    lw = viewLeftBorderStyle == 1 && Color.alpha(viewLeftBorderColor) != 0 ? lw : 0;
                    float tw = Color.alpha(viewTopBorderColor) < 255 ? viewTopBorderWidth : viewTopBorderWidth / 2;
                    tw = viewTopBorderStyle == 1 && Color.alpha(viewTopBorderColor) != 0 ? tw : 0;
                    float rw = Color.alpha(viewRightBorderColor) < 255 ? viewRightBorderWidth : viewRightBorderWidth / 2;
                    rw = viewRightBorderStyle == 1 && Color.alpha(viewRightBorderColor) != 0 ? rw : 0;
                    float bw = Color.alpha(viewBottomBorderColor) < 255 ? viewBottomBorderWidth : viewBottomBorderWidth / 2;
                    bw = viewBottomBorderStyle == 1 && Color.alpha(viewBottomBorderColor) != 0 ? bw : 0;

                    //矩形框变小
                    RectF smallRectF = new RectF(viewLeft + lw, viewTop + tw,
                            viewLeft + viewWidth - rw, viewTop + viewHeight - bw);
                    //获得 左上，左下，右上，右下圆角半径
                    if (smallRectF.left < dstRect.left) {
                        //视图的左圆角，大于裁剪的左圆角宽度，此时为视图的左圆角宽度
                        if ((dstRect.left - smallRectF.left) > (viewTopLeftX - viewLeftBorderWidth)) {
                            // When the image starts further in than the corner's inner radius, the
                            // corner would fall outside the image. Setting the radius to the
                            // border width makes radius − width 0, a square corner. Example:
                            // dst.left 20, inset rect left 0, radius 12, border 2: 20 > 10, so the
                            // corner becomes square.
                            viewTopLeftX = viewLeftBorderWidth;
                        }
                        if ((dstRect.left - smallRectF.left) > (viewBottomLeftX - viewLeftBorderWidth)) {
                            viewBottomLeftX = viewLeftBorderWidth;
                        }
                        // The fill never extends past the destination on this side.
                        smallRectF.left = dstRect.left;
                    }
                    // Right side: the same test against the right-hand radii and width.
                    if (smallRectF.right > dstRect.right) {
                        if ((smallRectF.right - dstRect.right) > (viewTopRightX - viewRightBorderWidth)) {
                            viewTopRightX = viewRightBorderWidth;
                        }
                        if ((smallRectF.right - dstRect.right) > (viewBottomRightX - viewRightBorderWidth)) {
                            viewBottomRightX = viewRightBorderWidth;
                        }
                        smallRectF.right = dstRect.right;
                    }

                    // Top side: the same test against the top-hand radii and width.
                    if (smallRectF.top < dstRect.top) {
                        if ((dstRect.top - smallRectF.top) > (viewTopLeftY - viewTopBorderWidth)) {
                            viewTopLeftY = viewTopBorderWidth;
                        }
                        if ((dstRect.top - smallRectF.top) > (viewTopRightY - viewTopBorderWidth)) {
                            viewTopRightY = viewTopBorderWidth;
                        }
                        smallRectF.top = dstRect.top;
                    }

                    // Bottom side: the same test against the bottom-hand radii and width.
                    if (smallRectF.bottom > dstRect.bottom) {
                        if ((smallRectF.bottom - dstRect.bottom) > (viewBottomRightY - viewBottomBorderWidth)) {
                            viewBottomRightY = viewBottomBorderWidth;
                        }
                        if ((smallRectF.bottom - dstRect.bottom) > (viewBottomLeftY - viewBottomBorderWidth)) {
                            viewBottomLeftY = viewBottomBorderWidth;
                        }
                        smallRectF.bottom = dstRect.bottom;
                    }
                    // Final radii are again the adjusted view radii minus border widths, so
                    // squared corners come out as 0.
                    path.addRoundRect(smallRectF,
                            new float[]{viewTopLeftX - viewLeftBorderWidth,
                                    viewTopLeftY - viewTopBorderWidth,
                                    viewTopRightX - viewRightBorderWidth,
                                    viewTopRightY - viewTopBorderWidth,
                                    viewBottomRightX - viewRightBorderWidth,
                                    viewBottomRightY - viewBottomBorderWidth,
                                    viewBottomLeftX - viewLeftBorderWidth,
                                    viewBottomLeftY - viewBottomBorderWidth
                            },
                            Path.Direction.CW);
                    canvas.drawPath(path, paint);
                } else { //无圆角
                    // With no rounded corner the shader fill covers the destination rect directly.
                    canvas.drawRect(dstRect, paint);
                }
            }
        }
    }


    /**
     * Strokes the box border. It returns early when no side has width, when every colour is fully
     * transparent, or when every style is NONE. Four equal sides (width, style, colour) are
     * stroked as one round rect; anything else goes to drawDashedRoundBorders, which draws each
     * side separately. The paint is reset and the path overwritten.
     */
    public static void drawBorder(Canvas canvas, float left, float top, float width, float height,
                                  float alpha,
                                  float topLeftRadiusX, float topLeftRadiusY,
                                  float topRightRadiusX, float topRightRadiusY,
                                  float bottomLeftRadiusX, float bottomLeftRadiusY,
                                  float bottomRightRadiusX, float bottomRightRadiusY,
                                  int topStyle, int rightStyle, int bottomStyle, int leftStyle,
                                  float topWidth, int topColor,
                                  float bottomWidth, int bottomColor,
                                  float leftWidth, int leftColor,
                                  float rightWidth, int rightColor,
                                  Paint paint, Path path) {
        // Zero or negative widths on all four sides mean there is no border and nothing happens.
        if (leftWidth > 0 || rightWidth > 0 || bottomWidth > 0 || topWidth > 0) {
            // Returns only when all four colours have zero alpha. A single visible side continues.
            if (Color.alpha(topColor) == 0
                    && Color.alpha(leftColor) == 0
                    && Color.alpha(rightColor) == 0
                    && Color.alpha(bottomColor) == 0) {
                if (CKEnvironment.isShowDebugLog) {
                    CKLogUtil.d("[CKDrawCenter]", "drawView border color is transparent");
                }
                return;
            }

            // Style values are compared with the ordinals of CKBorderStyle; only all four being
            // NONE stops here.
            if (topStyle == CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()
                    && bottomStyle == CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()
                    && rightStyle == CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()
                    && leftStyle == CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
                if (CKEnvironment.isShowDebugLog) {
                    CKLogUtil.d("[CKDrawCenter]", "drawView border style is none");
                }
                return;
            }

            // The paint is cleared of any earlier shader or path effect, while the colour filter
            // survives.
            resetPaint(paint);
            paint.setAntiAlias(true);
            //宽度、样式、颜色 四条边都相同，可以直接画一整个圆角；否则，要分开画四条边
            if (leftWidth == topWidth && leftWidth == bottomWidth && leftWidth == rightWidth
                    && topStyle == rightStyle && topStyle == bottomStyle && topStyle == leftStyle
                    && leftColor == rightColor && leftColor == bottomColor && leftColor == topColor
                    && Color.alpha(leftColor) != 0) {
                // Uniform border: one stroke of topWidth with a dash effect for non-solid styles.
                paint.setStyle(Paint.Style.STROKE);
                // The dash length is spaced over the rectangle's perimeter, 2·(width + height);
                // getLineStleEffect uses it for dotted spacing.
                if (topStyle != CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal()) {
                    paint.setPathEffect(getLineStleEffect(topStyle, (2 * (width + height)), leftWidth, false));
                }
                paint.setColor(topColor);
                // Opacity is applied after the colour because setColor would replace an earlier
                // alpha.
                if (alpha != 1f) {
                    paint.setAlpha((int) (alpha * 255));
                }
                paint.setStrokeWidth(topWidth);

                //边框宽度一半
                float tw = topWidth < 2 ? topWidth : topWidth / 2;
                // Each stroke is centred half a width inside the box, so it lies within the box.
                // Widths under 2 are inset by their full width. Example: width 4 inset 2, covering
                // 0..4; width 1 inset 1, covering 0.5..1.5.
                float bw = bottomWidth < 2 ? bottomWidth : bottomWidth / 2;
                float lw = leftWidth < 2 ? leftWidth : leftWidth / 2;
                float rw = rightWidth < 2 ? rightWidth : rightWidth / 2;

                // The stroke rect is the box inset by the per-side amounts above.
                RectF rect = new RectF(left + lw, top + tw, left + width - rw, top + height - bw);
                // All eight radii equal: a plain round rect stroke, clipped to the outer shape
                // when the radius is positive.
                if (topLeftRadiusX == topLeftRadiusY && topLeftRadiusX == topRightRadiusX && topLeftRadiusX == topRightRadiusY
                        && topLeftRadiusX == bottomRightRadiusX && topLeftRadiusX == bottomRightRadiusY
                        && topLeftRadiusX == bottomLeftRadiusX && topLeftRadiusX == bottomLeftRadiusY) {
                    if (topLeftRadiusX > 0) {
                        RectF backRect = new RectF(left, top, left + width, top + height);
                        Path backPath = new Path();
                        // The save pairs with the restore below; the outer clip keeps stroke
                        // antialiasing from spilling past the box's rounded edge.
                        canvas.save();
                        backPath.addRoundRect(backRect,
                                new float[]{
                                        topLeftRadiusX,
                                        topLeftRadiusY,
                                        topRightRadiusX,
                                        topRightRadiusY,
                                        bottomRightRadiusX,
                                        bottomRightRadiusY,
                                        bottomLeftRadiusX,
                                        bottomLeftRadiusY},
                                Path.Direction.CW);
                        canvas.clipPath(backPath);
                        // The stroke radius is the outer radius less half the width, so the outer
                        // edge of the stroke follows the box curve. Example: radius 10, width 4
                        // gives 8. A radius below half the width is stroked with square corners.
                        if (topLeftRadiusX * 2 >= leftWidth) {
                            float r = topLeftRadiusX - leftWidth / 2;
                            if (r == 0) r = 0.01f;
                            canvas.drawRoundRect(rect, r, r, paint);
                        } else {
                            canvas.drawRoundRect(rect, 0, 0, paint);
                        }
                        canvas.restore();
                    } else {
                        // Zero radius on all corners: a square stroke, no clip needed.
                        canvas.drawRoundRect(rect, 0, 0, paint);
                    }
                } else {
                    // Mixed radii: each corner is the outer radius less half the adjacent side's
                    // width, built into the scratch path.
                    path.reset();
                    path.addRoundRect(rect,
                            new float[]{topLeftRadiusX - leftWidth / 2,
                                    topLeftRadiusY - topWidth / 2,
                                    topRightRadiusX - rightWidth / 2,
                                    topRightRadiusY - topWidth / 2,
                                    bottomRightRadiusX - rightWidth / 2,
                                    bottomRightRadiusY - bottomWidth / 2,
                                    bottomLeftRadiusX - leftWidth / 2,
                                    bottomLeftRadiusY - bottomWidth / 2},
                            Path.Direction.CW);
                    canvas.drawPath(path, paint);
                }
            } else {
                // Sides differ in width, style or colour, so each side is drawn on its own, split
                // at the corner diagonals.
                drawDashedRoundBorders(canvas, alpha, left, top, width, height,
                        topLeftRadiusX, topLeftRadiusY,
                        topRightRadiusX, topRightRadiusY,
                        bottomLeftRadiusX, bottomLeftRadiusY,
                        bottomRightRadiusX, bottomRightRadiusY,
                        topStyle, rightStyle, bottomStyle, leftStyle,
                        topWidth, topColor,
                        bottomWidth, bottomColor,
                        leftWidth, leftColor,
                        rightWidth, rightColor,
                        paint, path);
            }
        }
    }


    /**
     * Draws a checkbox: rounded clip, background and background style, then, when drawTick and
     * bgImgAuto are both set, a tick filling the area inside the border, then the border. It
     * records CRCheckboxViewDrawCmd for a CKCanvas. Any exception is caught and logged with the
     * full argument list instead of being thrown.
     */
    public static void drawCheckboxView(Object canvas, float originX, float originY, float width, float height, int bgColor, float alpha,
                                        float topLeftRadiusX, float topLeftRadiusY, float topRightRadiusX, float topRightRadiusY,
                                        float bottomLeftRadiusX, float bottomLeftRadiusY, float bottomRightRadiusX, float bottomRightRadiusY,
                                        int bgStyle, int gradientStartX, int gradientStartY, int gradientEndX, float scaledBorderTopWidth, int borderTopColor,
                                        float scaledBorderBottomWidth, int borderBottomColor, float scaledBorderLeftWidth, int borderLeftColor, float scaledBorderRightWidth, int borderRightColor,
                                        float offsetX, float offsetY, float blur, float spread, int shadowColor, boolean isInset, Object bitmapInfo, float[] colorMatrix,
                                        Paint paint, Path path,
                                        int tickColor, boolean tickEffect, boolean bgImgAuto, boolean drawTick) {
        try {
            // The argument dump is built only when debug logging is on, to avoid string work on
            // every draw.
            if (CKEnvironment.isShowDebugLog) {
                StringBuilder logStr = new StringBuilder("drawCheckboxView:").append(originX).append(",").append(originY);
                logStr.append(",").append(width).append(",").append(height).append(",").append(bgColor).append(",").append(alpha);
                logStr.append(",").append(topLeftRadiusX).append(",").append(topRightRadiusX).append(",").append(bottomLeftRadiusX);
                logStr.append(",").append(bottomRightRadiusX).append(",").append(topLeftRadiusY).append(",").append(topRightRadiusY);
                logStr.append(",").append(bottomLeftRadiusY).append(",").append(bottomRightRadiusY);
                logStr.append(",").append(bgStyle).append(",").append(gradientStartX).append(",").append(gradientStartY);
                logStr.append(",").append(gradientEndX).append(",").append(scaledBorderTopWidth);
                logStr.append(",").append(borderTopColor).append(",,").append(scaledBorderBottomWidth).append(",").append(borderBottomColor);
                logStr.append(",").append(scaledBorderLeftWidth).append(",").append(borderLeftColor).append(",").append(scaledBorderRightWidth).append(",,");
                logStr.append(borderRightColor).append(",").append(offsetX).append(",").append(offsetY).append(",").append(blur).append(",");
                logStr.append(shadowColor).append(",");
                CKLogUtil.d("[CKDrawCenter]", logStr.toString());
            }
            //当canvas无效、宽高为0或不可见时返回
            if (width == 0 || height == 0 || canvas == null || alpha <= 0) {
                // Zero width or height, a null canvas and non-positive alpha draw nothing and
                // record nothing.
                return;
            }
            // The command is built from the raw arguments so a later replay can redo the whole
            // draw.
            if (canvas instanceof CKCanvas) {
                CKCanvas ckCanvas = (CKCanvas) canvas;
                CRCheckboxViewDrawCmd checkboxViewCmd = new CRCheckboxViewDrawCmd(0L, canvas, originX, originY, width, height,
                        bgColor, alpha, topLeftRadiusX, topLeftRadiusY, topRightRadiusX, topRightRadiusY, bottomLeftRadiusX, bottomLeftRadiusY, bottomRightRadiusX, bottomRightRadiusY,
                        bgStyle, gradientStartX, gradientStartY, gradientEndX, scaledBorderTopWidth, borderTopColor,
                        scaledBorderBottomWidth, borderBottomColor, scaledBorderLeftWidth, borderLeftColor, scaledBorderRightWidth, borderRightColor,
                        offsetX, offsetY, blur, spread, shadowColor, isInset, bitmapInfo, colorMatrix, tickColor, tickEffect, bgImgAuto, drawTick);
                //判断是否用软件绘制阴影
                if (!ckCanvas.demotion && CKComponentFactory.drawShadowCMDWithSoftWare(checkboxViewCmd)) {
                    // demotion is only ever set to true here, never cleared. Once one command
                    // needs software shadow drawing, the canvas stays marked.
                    ckCanvas.demotion = true;
                }
                ckCanvas.addCmd(checkboxViewCmd);
                // In record-only mode nothing is painted now.
                if (ckCanvas.isCmd) {
                    return;
                }
                canvas = ckCanvas.canvas;
            }
            // Null paint or path is replaced locally; the caller's objects are reused when given.
            paint = paint == null ? new Paint() : paint;
            path = path == null ? new Path() : path;
            ((Canvas) canvas).save();
            /**各弯角半径*/
            CKViewBorderRadius radius = new CKViewBorderRadius(
                    topLeftRadiusX, topLeftRadiusY,
                    topRightRadiusX, topRightRadiusY,
                    bottomLeftRadiusX, bottomLeftRadiusY,
                    bottomRightRadiusX, bottomRightRadiusY);
            // Sets or clears the colour matrix filter on the shared paint; every later resetPaint
            // keeps it.
            handleFilter(paint, colorMatrix);
            // Rounded clip only when clip paths are enabled and a corner is rounded.
            if (!CKComponentFactory.drawWithoutClipPath() && !radius.isZero()) {
                if (colorMatrix != null) {
                    ((Canvas) canvas).saveLayer(null, paint, 31);//31为Canvas.ALL_SAVE_FLAG
                }
                //按圆角裁剪
                clipPath((Canvas) canvas, originX,
                        originY, width, height,
                        topLeftRadiusX, topLeftRadiusY,
                        topRightRadiusX, topRightRadiusY,
                        bottomLeftRadiusX, bottomLeftRadiusY,
                        bottomRightRadiusX, bottomRightRadiusY,
                        bgStyle, gradientStartX, gradientStartY,
                        gradientEndX,
                        scaledBorderTopWidth, borderTopColor,
                        scaledBorderBottomWidth, borderBottomColor,
                        scaledBorderLeftWidth, borderLeftColor,
                        scaledBorderRightWidth, borderRightColor,
                        path);
                if (colorMatrix != null) {
                    ((Canvas) canvas).restore();
                }
            }
            //绘制背景颜色
            drawBackground((Canvas) canvas, originX, originY, width, height, bgColor, alpha,
                    radius.getTopLeftX(), radius.getTopLeftY(), radius.getTopRightX(), radius.getTopRightY(), radius.getBottomLeftX(),
                    radius.getBottomLeftY(), radius.getBottomRightX(), radius.getBottomRightY(), offsetX, offsetY, blur, spread, shadowColor, isInset, paint, path);
            //绘制背景样式
            drawBgStyle((Canvas) canvas, alpha, originX, originY, width, height,
                    radius.getTopLeftX(), radius.getTopLeftY(), radius.getTopRightX(), radius.getTopRightY(), radius.getBottomLeftX(), radius.getBottomLeftY(), radius.getBottomRightX(),
                    radius.getBottomRightY(), bgStyle, gradientStartX, gradientStartY, gradientEndX, scaledBorderTopWidth, borderTopColor,
                    scaledBorderBottomWidth, borderBottomColor, scaledBorderLeftWidth, borderLeftColor, scaledBorderRightWidth, borderRightColor, bitmapInfo, paint, path);
            ((Canvas) canvas).restore();
            // Tick is drawn outside the rounded clip, in its own save, and before the border so
            // the border stays on top.
            if (drawTick && bgImgAuto) {
                ((Canvas) canvas).save();
                //rect: 去掉边框后的内容区域
                RectF rect = buildExpandPhysicalRect(originX + scaledBorderLeftWidth, originY
                        + scaledBorderTopWidth, (originX + width - scaledBorderRightWidth),
                        (originY + height - scaledBorderBottomWidth)
                );

                // Height and width of the expanded content rect drive the tick's scale and aspect.
                float rectHeight = rect.bottom - rect.top;
                float rectWidth = rect.right - rect.left;
                //勾选标记按宽度130设计
                float scale = (float) (rectWidth / 130.0);

                // A zero-origin copy of the rect, used only to find its centre.
                RectF boundRect = new RectF(0, 0, rect.width(), rect.height());

                // Half the content size is the offset of the centre from the rect's top-left.
                float oriCenterX = (float) ((boundRect.right - boundRect.left) / 2.0);
                float oriCenterY = (float) ((boundRect.bottom - boundRect.top) / 2.0);

                //实际绘制path
                Path checkMarker = buildMarkerPath();
                // 通过matrix挪动、伸缩 path到指定区域
                Matrix matrix = new Matrix();
                //以标记中心(65, 44.442)为基点
                matrix.preTranslate(-65, -44.442f);

                //缩放：宽按width缩放，高再按宽高比调整，0.8是视觉适配
                matrix.postScale((float) (scale * 1.0 * 0.8), (float) (rectHeight / rectWidth * scale * 0.8));
                // The scale is about the marker's own reference point, so it stays put while
                // shrinking. Example: a 26-wide content rect gives scale 0.2, so x is scaled by
                // 0.16.
                matrix.postTranslate(65, 44.442f);

                //在当前的boundRect中居中
                matrix.postTranslate((oriCenterX - 65), (oriCenterY - 44.442f));

                //平移到rect左上角
                matrix.postTranslate(rect.left, rect.top);//rect.left和rect.top是绝对位置
                // The path is transformed once into absolute canvas coordinates; no canvas matrix
                // is touched.
                checkMarker.transform(matrix);

                resetPaint(paint);
                paint.setAntiAlias(true);//抗锯齿划线
                // Alpha is truncated; 0.5 gives 127.
                int alphaHex = (int) (alpha * 255);
                paint.setAlpha(alphaHex);
                int tickNewColor;
                int alphaColor = Color.alpha(tickColor);
                // An opaque tick colour takes the view alpha; a translucent one is drawn as given.
                // Example: 0xFF00AA00 at alpha 0.5 becomes 0x7F00AA00.
                if (alphaColor == 255) {
                    tickNewColor = alphaHex << 24 | (0xffffff & tickColor);
                    paint.setColor(tickNewColor);
                } else {
                    paint.setColor(tickColor);
                }
                ((Canvas) canvas).drawPath(checkMarker, paint);
                ((Canvas) canvas).restore();
            }
            //绘制容器的边框
            drawBorder((Canvas) canvas, originX, originY, width, height, alpha,
                    radius.getTopLeftX(), radius.getTopLeftY(), radius.getTopRightX(), radius.getTopRightY(), radius.getBottomLeftX(),
                    radius.getBottomLeftY(), radius.getBottomRightX(), radius.getBottomRightY(), bgStyle, gradientStartX, gradientStartY, gradientEndX,
                    scaledBorderTopWidth, borderTopColor, scaledBorderBottomWidth, borderBottomColor, scaledBorderLeftWidth, borderLeftColor,
                    scaledBorderRightWidth, borderRightColor, paint, path);
        } catch (Exception e) {
            // Logged unconditionally, unlike the debug dump, so failures are visible without debug
            // logging.
            StringBuilder logStr = new StringBuilder("drawCheckboxView:").append(originX).append(",").append(originY);
            logStr.append(",").append(width).append(",").append(height).append(",").append(bgColor).append(",").append(alpha);
            logStr.append(",").append(topLeftRadiusX).append(",").append(topRightRadiusX).append(",").append(bottomLeftRadiusX);
            logStr.append(",").append(bottomRightRadiusX).append(",").append(topLeftRadiusY).append(",").append(topRightRadiusY);
            logStr.append(",").append(bottomLeftRadiusY).append(",").append(bottomRightRadiusY);
            logStr.append(",").append(bgStyle).append(",").append(gradientStartX).append(",").append(gradientStartY);
            logStr.append(",").append(gradientEndX).append(",").append(scaledBorderTopWidth);
            logStr.append(",").append(borderTopColor).append(",,").append(scaledBorderBottomWidth).append(",").append(borderBottomColor);
            logStr.append(",").append(scaledBorderLeftWidth).append(",").append(borderLeftColor).append(",").append(scaledBorderRightWidth).append(",,");
            logStr.append(borderRightColor).append(",").append(offsetX).append(",").append(offsetY).append(",").append(blur).append(",");
            logStr.append(shadowColor).append(",");
            CKLogUtil.e("[CKDrawCenter]", logStr.toString());
            CKLogUtil.e("", e);
        }
    }

    //clear
    public static void drawClear(Object canvas, float originX, float originY, float width, float height, float topLeftRadiusX, float topLeftRadiusY,
                                 float topRightRadiusX, float topRightRadiusY, float bottomLeftRadiusX, float bottomLeftRadiusY, float bottomRightRadiusX,
                                 float bottomRightRadiusY) {
        // Erases the box, or its rounded shape, to transparent pixels using the CLEAR transfer
        // mode. A canvas that is not a plain Canvas fails the cast inside the try, and the failure
        // is only logged.
        if (CKEnvironment.isShowDebugLog) {
            StringBuilder logStr = new StringBuilder("drawClear ").append(originX).append(",").append(originY).append(",");
            logStr.append(width).append(",").append(height).append(",");
            logStr.append(topLeftRadiusX).append(",").append(topRightRadiusX).append(",");
            logStr.append(bottomLeftRadiusX).append(",").append(bottomRightRadiusX).append(",");
            logStr.append(topLeftRadiusY).append(",").append(topRightRadiusY).append(",");
            logStr.append(bottomLeftRadiusY).append(",").append(bottomRightRadiusY);
            CKLogUtil.d("[CKDrawCenter]", logStr.toString());
        }
        //当canvas无效或宽高为0的时候返回
        if (width == 0 || height == 0 || canvas == null) {
            // Zero size or a null canvas does nothing.
            return;
        }
        try {
            // A fresh paint is used so the CLEAR mode never leaks into a shared paint.
            Paint p = new Paint();
            // Left and top are truncated to whole pixels, but right and bottom use the unrounded
            // origin plus size.
            RectF rect = new RectF((int) originX, (int) originY, originX + width, originY + height);
            Canvas can = (Canvas) canvas;
            //抹除数据
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            //根据四个方向圆角的值是否相等
            if (topLeftRadiusX == topLeftRadiusY && topLeftRadiusX == topRightRadiusX && topLeftRadiusX == topRightRadiusY
                    && topLeftRadiusX == bottomRightRadiusX && topLeftRadiusX == bottomRightRadiusY
                    && topLeftRadiusX == bottomLeftRadiusX && topLeftRadiusX == bottomLeftRadiusY) {
                //当圆角大小为0时
                if (topLeftRadiusX == 0) {
                    //绘制矩形
                    can.drawRect(rect, p);
                }
                //不是矩形就画圆角矩形
                else {
                    // Uniform non-zero radii clear a single round rect.
                    can.drawRoundRect(rect, topLeftRadiusX, topLeftRadiusX, p);
                }
            }
            //否则就画圆角矩形
            else {
                // Mixed radii need a path in the usual top-left, top-right, bottom-right,
                // bottom-left order.
                Path path = new Path();
                float[] radiusArray = new float[]{topLeftRadiusX, topLeftRadiusY, topRightRadiusX, topRightRadiusY,
                        bottomRightRadiusX, bottomRightRadiusY, bottomLeftRadiusX, bottomLeftRadiusY};
                path.addRoundRect(rect, radiusArray, Path.Direction.CW);
                can.drawPath(path, p);
            }
            // Clearing the mode on a local paint has no effect outside this call.
            p.setXfermode(null);
        } catch (Exception e) {
            StringBuilder logStr = new StringBuilder("drawClear :").append("originX,").append(originY).append(",").append(width).append(",");
            logStr.append(height).append(",").append(topLeftRadiusX).append(",").append(topRightRadiusX).append(",");
            logStr.append(bottomLeftRadiusX).append(",").append(bottomRightRadiusX).append(",");
            logStr.append(topLeftRadiusY).append(",").append(topRightRadiusY).append(",");
            logStr.append(bottomLeftRadiusY).append(",").append(bottomRightRadiusY);
            CKLogUtil.e("[CKDrawCenter]", logStr.toString());
            CKLogUtil.e("", e);
        }
    }

    //绘制原组件的阴影
    public static boolean drawComponentBoxShadow(View tempView, float alpha, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius,
                                                 float offsetX, float offsetY, float blur, float spread, int shadowColor, boolean isInset,
                                                 Paint paint, Path path) {
        // Renders a shadow into an offscreen bitmap and installs it as the view's only overlay
        // drawable. Returns false when the view is missing, has no size, or has no overlay; true
        // once the overlay has been replaced and the view invalidated.
        if (tempView == null) {
            return false;
        }
        // Size comes from the view's laid-out width and height, so a view not yet measured returns
        // false.
        int width = tempView.getWidth();
        int height = tempView.getHeight();
        if (height <= 0 || width <= 0) {
            return false;
        }
        paint = paint == null ? new Paint() : paint;
        path = path == null ? new Path() : path;
        // The bitmap is padded by three times the blur on each side so the blurred edge is not
        // cut. Example: blur 4 gives padding 12, so a 100×60 view gets a 124×84 bitmap.
        float blurRadio = 3;
        float pading = blurRadio * blur;
        Bitmap bitmap = Bitmap.createBitmap((int) (width + 2 * pading), (int) (height + 2 * pading), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bitmap);
        // The drawable gets the same uniform per-corner radii, each repeated as x and y.
        float[] cornerRadius = new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };
        // The shape is drawn in white at the padding offset, with the shadow arguments passed
        // through to drawBackground.
        drawBackground(mCanvas, pading, pading, width, height, Color.WHITE, alpha,
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius,
                offsetX, offsetY, blur, spread, shadowColor, isInset, paint, path);

        // The padding is handed over so the drawable can place the bitmap back around the view's
        // bounds.
        CKShadowBitmapDrawable shadow = new CKShadowBitmapDrawable(tempView.getResources(), bitmap, pading, cornerRadius);

        ViewOverlay viewOverlay = tempView.getOverlay();
        if (viewOverlay != null) {
            // Clearing removes every earlier overlay drawable, including an earlier shadow, before
            // adding the new one.
            viewOverlay.clear();
            viewOverlay.add(shadow);
            tempView.invalidate();
            return true;
        }
        return false;
    }


    /**
     * Fills each rect with the colour using a default fill paint. A fully transparent colour
     * returns before any drawing. The array must not be null; drawTextLayout checks that before
     * calling.
     */
    public static void drawHighlightRect(Canvas canvas, RectF[] rects, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        // The colour is read back from the paint so the alpha test sees exactly what would be
        // drawn.
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        for (RectF rect : rects) {
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * Draws an icon box: clip, background, background style, then an icon path from
     * CKIconPathBuilder tinted with colorTone, then the border. The icon is sized to the area
     * inside the border, expanded to whole pixels. It records CRIconViewDrawCmd for a CKCanvas,
     * and any exception is logged instead of thrown.
     */
    public static void drawIconView(Object targetcanvas,
                                    float posX,
                                    float posY,
                                    float sizeW,
                                    float sizeH,
                                    int bgColor,
                                    float bgAlpha,
                                    float topLeftX,
                                    float topLeftY,
                                    float topRightX,
                                    float topRightY,
                                    float bottomLeftX,
                                    float bottomLeftY,
                                    float bottomRightX,
                                    float bottomRightY,
                                    int topStyle,
                                    int rightStyle,
                                    int bottomStyle,
                                    int leftStyle,
                                    float topWidth,
                                    int topColor,
                                    float bottomWidth,
                                    int bottomColor,
                                    float leftWidth,
                                    int leftColor,
                                    float rightWidth,
                                    int rightColor,
                                    float shadowOffsetX,
                                    float shadowOffsetY,
                                    float shadowBlur,
                                    float shadowSize,
                                    int shadowColor,
                                    boolean shadowFill,
                                    Object matrixes,
                                    float[] filter,
                                    Paint paint,
                                    Path clipPath,
                                    int pathTypeValue,
                                    int colorTone) {
        try {
            if (CKEnvironment.isShowDebugLog) {
                StringBuilder sb  = new StringBuilder("drawIconView:");
                sb.append(posX).append(",").append(posY).append(",");
                sb.append(sizeW).append(",").append(sizeH).append(",");
                sb.append(bgColor).append(",").append(bgAlpha).append(",");
                sb.append(topLeftX).append(",").append(topRightX).append(",");
                sb.append(bottomLeftX).append(",").append(bottomRightX).append(",");
                sb.append(topLeftY).append(",").append(topRightY).append(",");
                sb.append(bottomLeftY).append(",").append(bottomRightY).append(",");
                sb.append(topStyle).append(",").append(rightStyle).append(",");
                sb.append(bottomStyle).append(",").append(leftStyle).append(",");
                sb.append(topWidth).append(",").append(topColor).append(",,");
                sb.append(bottomWidth).append(",").append(bottomColor).append(",");
                sb.append(leftWidth).append(",").append(leftColor).append(",");
                sb.append(rightWidth).append(",,").append(rightColor).append(",");
                sb.append(shadowOffsetX).append(",").append(shadowOffsetY).append(",");
                sb.append(shadowBlur).append(",").append(shadowColor).append(",");
                CKLogUtil.d("[CKDrawCenter]", sb.toString());
            }
            // Empty size, missing canvas or non-positive background alpha skip drawing and
            // recording.
            if ((sizeW == 0 || sizeH == 0) || targetcanvas == null || bgAlpha <= 0) {
                return;
            }
            Canvas canvas;
            // The recorded command carries the path type and tone so a replay can rebuild the
            // icon.
            if (targetcanvas instanceof CKCanvas) {
                CKCanvas ckCanvas = (CKCanvas) targetcanvas;
                CRIconViewDrawCmd drawCmd = new CRIconViewDrawCmd(0, targetcanvas, posX, posY, sizeW, sizeH, bgColor, bgAlpha, topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, topStyle, rightStyle, bottomStyle, leftStyle, topWidth, topColor, bottomWidth, bottomColor, leftWidth, leftColor, rightWidth, rightColor, shadowOffsetX, shadowOffsetY, shadowBlur, shadowSize, shadowColor, shadowFill, matrixes, filter, pathTypeValue, colorTone);
                // The software-shadow check runs only while the canvas is not yet marked.
                if (!ckCanvas.demotion) {
                    boolean isSoftware = CKComponentFactory.drawShadowCMDWithSoftWare(drawCmd);
                    if (isSoftware) {
                        ckCanvas.demotion = true;
                    }
                }
                ckCanvas.addCmd(drawCmd);
                // Record-only canvases stop after recording.
                if (ckCanvas.isCmd) {
                    return;
                }
                canvas = ckCanvas.canvas;
            } else {
                canvas = (Canvas) targetcanvas;
            }
            // Local defaults keep the rest of the method from dealing with null paint or path.
            Paint defaultPaint;
            if (paint == null) {
                defaultPaint = new Paint();
            } else {
                defaultPaint = paint;
            }

            Path defPath;
            if (clipPath == null) {
                defPath = new Path();
            } else {
                defPath = clipPath;
            }
            // This save bounds the rounded clip, which is dropped before the icon and the border
            // are drawn.
            canvas.save();

            CKViewBorderRadius borderRadius = new CKViewBorderRadius(topLeftX, topLeftY,
                    topRightX, topRightY,
                    bottomLeftX, bottomLeftY,
                    bottomRightX, bottomRightY);
            // The colour matrix goes on the shared paint so background, style and icon are all
            // filtered.
            handleFilter(defaultPaint, filter);

            // 绘制背景 clipPath
            if (!CKComponentFactory.drawWithoutClipPath()) {
                // A rounded clip is needed only when at least one corner radius is non-zero.
                if (!borderRadius.isZero()) {
                    // 有 filter 才需要 layer
                    if (filter != null) {
                        canvas.saveLayer(null, defaultPaint, Canvas.ALL_SAVE_FLAG);
                    }

                    clipPath(canvas, posX, posY, sizeW, sizeH,
                            topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY,
                            topStyle, rightStyle, bottomStyle, leftStyle,
                            topWidth, topColor, bottomWidth, bottomColor, leftWidth, leftColor, rightWidth, rightColor,
                            defPath);

                    if (filter != null) {
                        canvas.restore();
                    }
                }
            }

            // 绘制背景
            drawBackground(canvas, posX, posY, sizeW, sizeH,
                    bgColor, bgAlpha,
                    borderRadius.getTopLeftX(), borderRadius.getTopLeftY(),
                    borderRadius.getTopRightX(), borderRadius.getTopRightY(),
                    borderRadius.getBottomLeftX(), borderRadius.getBottomLeftY(),
                    borderRadius.getBottomRightX(), borderRadius.getBottomRightY(),
                    shadowOffsetX, shadowOffsetY, shadowBlur, shadowSize, shadowColor, shadowFill,
                    defaultPaint, defPath);

            //绘制背景样式
            drawBgStyle(canvas, bgAlpha, posX, posY, sizeW, sizeH,
                    borderRadius.getTopLeftX(), borderRadius.getTopLeftY(),
                    borderRadius.getTopRightX(), borderRadius.getTopRightY(),
                    borderRadius.getBottomLeftX(), borderRadius.getBottomLeftY(),
                    borderRadius.getBottomRightX(), borderRadius.getBottomRightY(),
                    topStyle, rightStyle, bottomStyle, leftStyle,
                    topWidth, topColor, bottomWidth, bottomColor,
                    leftWidth, leftColor, rightWidth, rightColor,
                    matrixes,
                    defaultPaint, defPath);

            // The icon is drawn in its own save/restore and without the rounded clip.
            canvas.restore();

            //------------- 以下为绘制图标逻辑----------------------

            canvas.save();

            // Content area inside the four borders, expanded outward to whole pixels.
            RectF padding_bounds = buildExpandPhysicalRect(posX + leftWidth,
                    posY + topWidth,
                    posX + sizeW - rightWidth,
                    posY + sizeH - bottomWidth);

            float padding_h = padding_bounds.bottom - padding_bounds.top;
            float padding_w = padding_bounds.right - padding_bounds.left;

            // A zero-origin copy of the content rect, used only for its centre.
            RectF content_bounds = new RectF(0, 0, padding_bounds.width(), padding_bounds.height());
            float content_cx = (float) ((content_bounds.right - content_bounds.left) / 2.0);
            float content_cy = (float) ((content_bounds.bottom - content_bounds.top) / 2.0);

            // pathTypeValue is used as an index into CKIconPathType.values(), so it must be a
            // valid ordinal or the lookup throws, which the catch logs.
            CKIconPathType pathType = CKIconPathType.values()[pathTypeValue];

            // The icon path is built for the content width and height.
            Path iconPath = CKIconPathBuilder.buildIconPath(pathType, padding_w, padding_h);

            // The matrix only translates, so any sizing comes from the width and height handed to
            // buildIconPath. The path is moved by the content centre less a fixed 65 in each axis,
            // then to the content rect's top-left.
            Matrix matrix = new Matrix();
            matrix.postTranslate(content_cx - 65.0f, content_cy - 65.0f);
            matrix.postTranslate(padding_bounds.left, padding_bounds.top);
            iconPath.transform(matrix);

            resetPaint(defaultPaint);
            defaultPaint.setAntiAlias(true);
            // Alpha 0..1 becomes 0..255 by truncation.
            int alpha_ = (int) (255 * bgAlpha);
            defaultPaint.setAlpha(alpha_);
            // An opaque tone takes the background alpha; a translucent one is drawn as given.
            // Example: 0xFF2266CC at alpha 0.5 becomes 0x7F2266CC.
            if (Color.alpha(colorTone) == 255) {
                // 不透明色调时用背景透明度替换其透明度
                defaultPaint.setColor((alpha_ << 24) + (colorTone & 0xffffff));
            } else {
                defaultPaint.setColor(colorTone);
            }
            canvas.drawPath(iconPath, defaultPaint);

            // Drops the icon's save before the border, so the border is drawn on the caller's
            // clip.
            canvas.restore();

            //------------- 以上为绘制图标逻辑----------------------

            // 绘制边框
            drawBorder(canvas,
                    posX, posY, sizeW, sizeH,
                    bgAlpha,
                    borderRadius.getTopLeftX(), borderRadius.getTopLeftY(),
                    borderRadius.getTopRightX(), borderRadius.getTopRightY(),
                    borderRadius.getBottomLeftX(), borderRadius.getBottomLeftY(),
                    borderRadius.getBottomRightX(), borderRadius.getBottomRightY(),
                    topStyle, rightStyle, bottomStyle, leftStyle,
                    topWidth, topColor, bottomWidth, bottomColor, leftWidth, leftColor, rightWidth, rightColor,
                    defaultPaint, defPath);
        } catch (Exception e) {
            StringBuilder sb  = new StringBuilder("drawView:");
            sb.append(posX).append(",").append(posY).append(",");
            sb.append(sizeW).append(",").append(sizeH).append(",");
            sb.append(bgColor).append(",").append(bgAlpha).append(",");
            sb.append(topLeftX).append(",").append(topRightX).append(",");
            sb.append(bottomLeftX).append(",").append(bottomRightX).append(",");
            sb.append(topLeftY).append(",").append(topRightY).append(",");
            sb.append(bottomLeftY).append(",").append(bottomRightY).append(",");
            sb.append(topStyle).append(",").append(rightStyle).append(",");
            sb.append(bottomStyle).append(",").append(leftStyle).append(",");
            sb.append(topWidth).append(",").append(topColor).append(",,");
            sb.append(bottomWidth).append(",").append(bottomColor).append(",");
            sb.append(leftWidth).append(",").append(leftColor).append(",");
            sb.append(rightWidth).append(",,").append(rightColor).append(",");
            sb.append(shadowOffsetX).append(",").append(shadowOffsetY).append(",");
            sb.append(shadowBlur).append(",").append(shadowColor).append(",");
            CKLogUtil.e("[CKDrawCenter]", sb.toString());
            CKLogUtil.e("", e);
        }
    }



    /**
     * Strokes each visible side separately, so sides may differ in width, colour and style and may
     * be dotted or dashed. Works in box-local coordinates by translating to (offsetX, offsetY) and
     * undoing it at the end. Each side is clipped to its trapezoid by clipBorderSidePolygon and
     * drawn by drawSide. The stroke runs along the line half a border width inside the edge, with
     * each rounded corner split into two 45-degree arcs, one per adjacent side.
     */
    private static void drawDashedRoundBorders(Canvas canvas, //画布
                                               float scale, //缩放倍数
                                               float offsetX, //canvas x 移动距离
                                               float offsetY, //canvas y 移动距离
                                               float sizeW, //矩形宽度
                                               float sizeH, //矩形高度
                                               float topLeftX, //外矩形 左上 x 半径
                                               float topLeftY, //外矩形 左上 y 半径
                                               float topRightX, //外矩形 右上 x 半径
                                               float topRightY, //外矩形 右上 y 半径
                                               float bottomLeftX, //外矩形 左下 x 半径
                                               float bottomLeftY, //外矩形 左下 y 半径
                                               float bottomRightX, //外矩形 右下 x 半径
                                               float bottomRightY, //外矩形 右下 y 半径
                                               int leftStyle,//左上右下边框样式
                                               int topStyle,
                                               int rightStyle,
                                               int bottomStyle,
                                               float topWidth, //上下左右边框宽度
                                               int topColor, //上下左右边框颜色
                                               float bottomWidth,
                                               int bottomColor,
                                               float leftWidth,
                                               int leftColor,
                                               float rightWidth,
                                               int rightColor,
                                               Paint paint, //画笔
                                               Path outerPath //矩形 path
    ) {
        // Round joins soften the meeting of straight parts and arcs inside one side.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // From here on the box's top-left is (0, 0).
        canvas.translate(offsetX, offsetY);

        // Outer rect is the whole box; inner rect is the box minus each side's width.
        RectF outerRect = new RectF(0, 0, 0 + sizeW, 0 + sizeH);
        RectF innerRect = new RectF(0 + leftWidth, 0 + topWidth, sizeW - rightWidth, sizeH - bottomWidth);

        // Corner sizes for the side polygons are the outer radii less the adjacent widths, clamped
        // at 0. Example: top-left radius 10 with left width 4 and top width 3 gives (6, 7).
        CornerSizeF outerTopLeft = new CornerSizeF(Math.max(0, topLeftX - leftWidth),
                Math.max(0, topLeftY - topWidth));
        CornerSizeF outerTopRight = new CornerSizeF(Math.max(0, topRightX - rightWidth),
                Math.max(0, topRightY - topWidth));
        CornerSizeF outerBottomRight = new CornerSizeF(Math.max(0, bottomRightX - rightWidth),
                Math.max(0, bottomRightY - bottomWidth));
        CornerSizeF outerBottomLeft = new CornerSizeF(Math.max(0, bottomLeftX - leftWidth),
                Math.max(0, bottomLeftY - bottomWidth));

        // This save bounds the optional outer clip and is restored before the translation is
        // undone.
        canvas.save();
        // The box is clipped to its rounded outline only when at least one corner has both radii
        // non-zero. Otherwise the side polygons alone keep the strokes in place.
        boolean use_path_clip = topLeftX != 0 && topLeftY != 0 || topRightX != 0 && topRightY != 0 ||
                bottomRightX != 0 && bottomRightY != 0 || bottomLeftX != 0 && bottomLeftY != 0;

        if (use_path_clip) {
            outerPath.reset();
            outerPath.addRoundRect(outerRect,
                    new float[]{topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY},
                    Path.Direction.CW);
            canvas.clipPath(outerPath);
        }

        // 边框线条中心所在的矩形
        float halfLeft = leftWidth / 2;
        float halfTop = topWidth / 2;
        float halfRight = rightWidth / 2;
        float halfBottom = bottomWidth / 2;
        // centerRect spans from half the left and top widths; a corner whose curve centre falls
        // inside it gets an arc.
        RectF centerRect = new RectF(halfLeft, halfTop, halfLeft + innerRect.width() + halfRight, halfTop + innerRect.height() + halfBottom);

        // top
        {
            // The top side is drawn only with a positive width, a colour with some alpha, and a
            // style other than NONE.
            if (topWidth > 0 && Color.alpha(topColor) != 0 && topStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
                // The left end of the top side has an arc only when the top-left curve centre
                // (outer corner plus radii) lies inside centerRect. Otherwise the straight part
                // starts at x 0.
                float leftPathInnR;
                float leftPathInnCX;
                float leftPathInnCY;
                boolean leftInside;
                // 圆角圆心落在线条中心矩形内
                if (topLeftX > 0 && topLeftY > 0 && centerRect.contains(outerRect.left + topLeftX, outerRect.top + topLeftY)) {
                    leftPathInnR = topLeftX;
                    leftPathInnCY = topLeftY;
                    leftPathInnCX = halfLeft;
                    leftInside = true;
                } else {
                    leftPathInnCY = halfTop;
                    leftInside = false;
                    leftPathInnCX = 0;
                    leftPathInnR = 0;
                }

                RectF leftRect;
                // Arc bounds: radii larger than the widths use an ellipse from half the widths out
                // to twice the radius less half the width. Smaller radii use the fallback rect
                // from r/2 to 1.5r. Example: radius 10, widths 4 give (2, 2, 18, 18).
                if (topLeftX > 0 && topLeftY > 0 && topLeftX > leftWidth && topLeftY > topWidth) {
                    leftRect = new RectF(halfLeft, halfTop,
                            topLeftX * 2 - halfLeft, topLeftY * 2 - halfTop);
                } else {
                    leftRect = new RectF(topLeftX / 2, topLeftY / 2, topLeftX * 1.5f, topLeftY * 1.5f);
                }

                float rightPathInnCX;
                float rightPathInnCY;
                boolean rightInside;
                float rightPathOutCX;
                // The right end mirrors the left, using the top-right curve centre.
                if (topRightX > 0 && topRightY > 0 && centerRect.contains(outerRect.right - topRightX, outerRect.top + topRightY)) {
                    rightPathInnCY = topRightY;
                    rightPathInnCX = sizeW - halfRight;
                    rightInside = true;
                    rightPathOutCX = sizeW - topRightX;
                } else {
                    rightPathOutCX = sizeW;
                    rightPathInnCX = rightPathOutCX;
                    rightPathInnCY = halfTop;
                    rightInside = false;
                }
                RectF rightRect;
                // Top-right arc bounds, mirrored from the left-hand rule with the rect measured
                // from sizeW.
                if (topRightX > 0 && topRightY > 0 && topRightY > topWidth && topRightX > rightWidth) {
                    rightRect = new RectF(sizeW - (topRightX * 2 - halfRight),
                            halfTop, sizeW - halfRight, topRightY * 2 - halfTop);
                } else {
                    rightRect = new RectF(sizeW - topRightX * 1.5f, topRightY / 2,
                            sizeW - topRightX / 2, topRightY * 1.5f);
                }

                // The top side draws the 225–270 degree half of the top-left arc and the 270–315
                // degree half of the top-right arc; Android angles start at 3 o'clock and run
                // clockwise. Together with the right, bottom and left calls (315/0, 45/90,
                // 135/180), every quarter corner is split at its diagonal.
                drawSide(canvas,
                        scale,
                        leftRect,
                        leftPathInnCX,
                        leftPathInnCY,
                        leftPathInnR,
                        halfTop,
                        topLeftX > 0 && topLeftY > 0, 225,
                        rightRect,
                        rightPathOutCX,
                        halfTop,
                        rightPathInnCX,
                        rightPathInnCY,
                        topRightX > 0 && topRightY > 0, 270,
                        topStyle,
                        topWidth,
                        topColor,
                        sizeW,
                        BoxSide.kTop,
                        outerRect,
                        innerRect,
                        outerTopLeft,
                        outerTopRight,
                        outerBottomRight,
                        outerBottomLeft,
                        leftInside, rightInside,
                        paint,
                        outerPath);
            }
        }

        // right
        {
            // Right side: drawn under the same width, alpha and style conditions as the top.
            if (rightWidth > 0 && Color.alpha(rightColor) != 0 && rightStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
                float topPathInnCX;
                float topPathInnCY;
                boolean topInside;
                float topPathOutCX;
                float topPathOutCY;
                // Upper end follows the top-right curve centre; without it the line starts at y 0.
                if (topRightX > 0 && topRightY > 0 && centerRect.contains(outerRect.right - topRightX, outerRect.top + topRightY)) {
                    topPathInnCY = topRightY;
                    topPathOutCX = sizeW - topRightX;
                    topPathInnCX = sizeW - halfRight;
                    topInside = true;
                    topPathOutCY = halfTop;
                } else {
                    topPathOutCX = sizeW - halfRight;
                    topPathInnCX = topPathOutCX;
                    topInside = false;
                    topPathOutCY = 0;
                    topPathInnCY = 0;
                }

                RectF topRect;
                if (topRightX > 0 && topRightY > 0 && topRightY > topWidth && topRightX > rightWidth) {
                    topRect = new RectF(sizeW - (topRightX * 2 - halfRight),
                            halfTop, sizeW - halfRight, topRightY * 2 - halfTop);
                } else {
                    topRect = new RectF(sizeW - topRightX * 1.5f, topRightY / 2, sizeW - topRightX / 2, topRightY * 1.5f);
                }

                float botPathInnCX;
                float botPathInnCY;
                boolean botInside;
                float botPathOutCX;
                float botPathOutCY;
                // Lower end follows the bottom-right curve centre; without it the line runs to
                // sizeH.
                if (bottomRightX > 0 && bottomRightY > 0 && centerRect.contains(outerRect.right - bottomRightX, outerRect.bottom - bottomRightY)) {
                    botPathOutCX = sizeW - halfRight;
                    botPathOutCY = sizeH - bottomRightY;
                    botPathInnCY = sizeH - halfBottom;
                    botInside = true;
                    botPathInnCX = sizeW - bottomRightX;
                } else {
                    botPathOutCX = sizeW - halfRight;
                    botPathOutCY = sizeH;
                    botPathInnCY = botPathOutCY;
                    botPathInnCX = botPathOutCX;
                    botInside = false;
                }

                RectF bottomRect;
                if (bottomRightX > 0 && bottomRightY > 0 && bottomRightX > rightWidth && bottomRightY > bottomWidth) {
                    bottomRect = new RectF(sizeW - (bottomRightX * 2 - halfRight),
                            sizeH - (bottomRightY * 2 - halfBottom),
                            sizeW - halfRight,
                            sizeH - halfBottom);
                } else {
                    bottomRect = new RectF(sizeW - bottomRightX * 1.5f, sizeH - bottomRightY * 1.5f, sizeW - bottomRightX / 2, sizeH - bottomRightY / 2);
                }

                // sizeH is passed as the dash length scale, since this side runs vertically.
                drawSide(canvas,
                        scale,
                        topRect,
                        topPathOutCX,
                        topPathOutCY,
                        topPathInnCX,
                        topPathInnCY, topRightX > 0 && topRightY > 0,
                        315,
                        bottomRect,
                        botPathOutCX,
                        botPathOutCY,
                        botPathInnCX,
                        botPathInnCY, bottomRightX > 0 && bottomRightY > 0,
                        0,
                        rightStyle,
                        rightWidth,
                        rightColor,
                        sizeH,
                        BoxSide.kRight,
                        outerRect,
                        innerRect,
                        outerTopLeft,
                        outerTopRight,
                        outerBottomRight,
                        outerBottomLeft,
                        topInside, botInside, paint, outerPath);
            }
        }


        // bottom
        {
            // Bottom side is walked from right to left, so its first corner is bottom-right.
            if (bottomWidth > 0
                    && Color.alpha(bottomColor) != 0
                    && bottomStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
                float rightPathInnCX;
                float rightPathInnCY;
                boolean rightInside;
                float rightPathOutCX;
                float rightPathOutCY;
                // Bottom-right end: the arc is used when the curve centre is inside centerRect;
                // otherwise the line starts at x sizeW.
                if (bottomRightX > 0 && bottomRightY > 0 && centerRect.contains(outerRect.right - bottomRightX, outerRect.bottom - bottomRightY)) {
                    rightPathInnCX = sizeW - bottomRightX;
                    rightPathInnCY = sizeH - halfBottom;
                    rightInside = true;
                    rightPathOutCX = sizeW - halfRight;
                    rightPathOutCY = sizeH - bottomRightY;
                } else {
                    rightPathOutCX = sizeW;
                    rightPathInnCX = rightPathOutCX;
                    rightPathOutCY = sizeH - halfBottom;
                    rightPathInnCY = rightPathOutCY;
                    rightInside = false;
                }
                RectF rightRect;
                if (bottomRightX > 0 && bottomRightY > 0 && bottomRightX > rightWidth && bottomRightY > bottomWidth) {
                    rightRect = new RectF(sizeW - (bottomRightX * 2 - halfRight),
                            sizeH - (bottomRightY * 2 - halfBottom),
                            sizeW - halfRight,
                            sizeH - halfBottom);
                } else {
                    rightRect = new RectF(sizeW - bottomRightX * 1.5f, sizeH - bottomRightY * 1.5f, sizeW - bottomRightX / 2, sizeH - bottomRightY / 2);
                }

                float leftPathInnCX;
                float leftPathInnCY;
                boolean leftInside;
                float leftPathOutCX;
                float leftPathOutCY;
                // Bottom-left end: the same test at the opposite corner; otherwise the line ends
                // at x 0.
                if (bottomLeftX > 0 && bottomLeftY > 0 && centerRect.contains(outerRect.left + bottomLeftX, outerRect.bottom - bottomLeftY)) {
                    leftPathInnCY = sizeH - bottomLeftY;
                    leftInside = true;
                    leftPathInnCX = halfLeft;
                    leftPathOutCY = sizeH - halfBottom;
                    leftPathOutCX = bottomLeftX;
                } else {
                    leftPathOutCY = sizeH - halfBottom;
                    leftPathInnCY = leftPathOutCY;
                    leftInside = false;
                    leftPathOutCX = 0;
                    leftPathInnCX = 0;
                }

                RectF leftRect;
                if (bottomLeftX > 0 && bottomLeftY > 0 && bottomLeftY > bottomWidth && bottomLeftX > leftWidth) {
                    leftRect = new RectF(halfLeft, sizeH - (bottomLeftY * 2 - halfBottom), bottomLeftX * 2 - halfLeft, sizeH - halfBottom);
                } else {
                    leftRect = new RectF(bottomLeftX / 2, sizeH - bottomLeftY * 1.5f, bottomLeftX * 1.5f, sizeH - bottomLeftY / 2);
                }

                // Arcs start at 45 and 90 degrees, the halves of the bottom corners next to the
                // bottom edge.
                drawSide(canvas,
                        scale,
                        rightRect,
                        rightPathOutCX,
                        rightPathOutCY,
                        rightPathInnCX,
                        rightPathInnCY,
                        bottomRightX > 0 && bottomRightY > 0,
                        45,
                        leftRect,
                        leftPathOutCX,
                        leftPathOutCY,
                        leftPathInnCX,
                        leftPathInnCY,
                        bottomLeftX > 0 && bottomLeftY > 0,
                        90,
                        bottomStyle,
                        bottomWidth,
                        bottomColor,
                        sizeW,
                        BoxSide.kBottom,
                        outerRect,
                        innerRect,
                        outerTopLeft,
                        outerTopRight,
                        outerBottomRight,
                        outerBottomLeft,
                        rightInside, leftInside, paint, outerPath);
            }
        }

        // left
        {
            // Left side is walked bottom to top, so the bottom-left corner comes first.
            if (leftWidth > 0
                    && Color.alpha(leftColor) != 0
                    && leftStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
                float botPathOutCX;
                float botPathOutCY;
                float botPathInnCY;
                boolean botInside;
                // Bottom-left end; without an inside curve centre the line starts at y sizeH along
                // x halfLeft.
                if (bottomLeftX > 0 && bottomLeftY > 0 && centerRect.contains(outerRect.left + bottomLeftX, outerRect.bottom - bottomLeftY)) {
                    botPathOutCX = bottomLeftX;
                    botPathOutCY = sizeH - halfBottom;
                    botPathInnCY = sizeH - bottomLeftY;
                    botInside = true;
                } else {
                    botPathOutCY = sizeH;
                    botPathInnCY = botPathOutCY;
                    botInside = false;
                    botPathOutCX = halfLeft;
                }

                RectF bottomRect;
                if (bottomLeftX > 0 && bottomLeftY > 0 && bottomLeftY > bottomWidth && bottomLeftX > leftWidth) {
                    bottomRect = new RectF(halfLeft,
                            sizeH - (bottomLeftY * 2 - halfBottom),
                            bottomLeftX * 2 - halfLeft,
                            sizeH - halfBottom);
                } else {
                    bottomRect = new RectF(bottomLeftX / 2,
                            sizeH - bottomLeftY * 1.5f,
                            bottomLeftX * 1.5f,
                            sizeH - bottomLeftY / 2);
                }

                float topPathOutCY;
                float topPathInnCX;
                float topPathInnCY;
                boolean topInside;
                // Top-left end; without an inside curve centre the line ends at y 0.
                if (topLeftX > 0 && topLeftY > 0 && centerRect.contains(outerRect.left + topLeftX, outerRect.top + topLeftY)) {
                    topPathInnCX = topLeftX;
                    topPathOutCY = topLeftY;
                    topInside = true;
                    topPathInnCY = halfTop;
                } else {
                    topInside = false;
                    topPathInnCX = halfLeft;
                    topPathOutCY = 0;
                    topPathInnCY = 0;
                }

                RectF topRect;
                if (topLeftX > 0 && topLeftY > 0 && topLeftX > leftWidth && topLeftY > topWidth) {
                    topRect = new RectF(halfLeft,
                            halfTop,
                            topLeftX * 2 - halfLeft,
                            topLeftY * 2 - halfTop);
                } else {
                    topRect = new RectF(topLeftX / 2,
                            topLeftY / 2,
                            topLeftX * 1.5f,
                            topLeftY * 1.5f);
                }

                // Arcs start at 135 and 180 degrees, completing the corner halves the bottom and
                // top sides left undrawn.
                drawSide(canvas,
                        scale,
                        bottomRect,
                        botPathOutCX,
                        botPathOutCY,
                        halfLeft,
                        botPathInnCY,
                        bottomLeftX > 0 && bottomLeftY > 0,
                        135,
                        topRect,
                        halfLeft,
                        topPathOutCY,
                        topPathInnCX,
                        topPathInnCY,
                        topLeftX > 0 && topLeftY > 0,
                        180,
                        leftStyle,
                        leftWidth,
                        leftColor,
                        sizeH,
                        BoxSide.kLeft,
                        outerRect,
                        innerRect,
                        outerTopLeft,
                        outerTopRight,
                        outerBottomRight,
                        outerBottomLeft,
                        botInside, topInside, paint, outerPath);
            }
        }
        // Restores before translating back, so the clip is dropped in box-local coordinates and
        // the caller's matrix is then exactly as it was.
        canvas.restore();
        canvas.translate(-offsetX, -offsetY);
    }


  /**
   * Draws an image box: rounded clip, background, background style, then the bitmap resolved from
   * resources and resid placed by its source and destination rects, then the border. It records
   * CRImageViewDrawCmd for a CKCanvas. Exceptions thrown after recording are caught and logged.
   */
  public static void drawImage(
      Object canvas,
      Object resources,
      int resid,
      float x,
      float y,
      float width,
      float height,
      float source_x,
      float source_y,
      float source_width,
      float source_height,
      float dest_x,
      float dest_y,
      float dest_width,
      float dest_height,
      float tl_x,
      float tl_y,
      float tr_x,
      float tr_y,
      float bl_x,
      float bl_y,
      float br_x,
      float br_y,
      int topBorderStyle,
      int bottomBorderStyle,
      int leftBorderStyle,
      int rightBorderStyle,
      int backgroundColor,
      Object bgStyle,
      float alpha,
      float topBorderWidth,
      int topBorderColor,
      float bottomBorderWidth,
      int bottomBorderColor,
      float leftBorderWidth,
      int leftBorderColor,
      float rightBorderWidth,
      int rightBorderColor,
      float shadowX,
      float shadowY,
      float shadowRadius,
      float shadowOpacity,
      int shadowColor,
      boolean shadowInset,
      float[] filter,
      Paint paint,
      Path path) {
    // The argument dump is built only when debug logging is on.
    if (CKEnvironment.isShowDebugLog) {
      StringBuilder tempstr =
          new StringBuilder("drawImage:")
              .append(x)
              .append(",")
              .append(y)
              .append(",")
              .append(width)
              .append(",")
              .append(height)
              .append(",");
      tempstr
          .append(source_x)
          .append(",")
          .append(source_y)
          .append(",")
          .append(source_width)
          .append(",")
          .append(source_height)
          .append(",");
      tempstr
          .append(dest_x)
          .append(",")
          .append(dest_y)
          .append(",")
          .append(dest_width)
          .append(",")
          .append(dest_height)
          .append(",")
          .append(backgroundColor)
          .append(",")
          .append(alpha)
          .append(",");
      tempstr
          .append(tl_x)
          .append(",")
          .append(tr_x)
          .append(",")
          .append(bl_x)
          .append(",")
          .append(br_x)
          .append(",");
      tempstr
          .append(tl_y)
          .append(",")
          .append(tr_y)
          .append(",")
          .append(bl_y)
          .append(",")
          .append(br_y)
          .append(",");
      tempstr.append(topBorderStyle);
      CKLogUtil.d("[CKDrawCenter]", tempstr.toString());
    }

    // Nothing is drawn or recorded for empty size or a missing canvas.
    if (width == 0 || height == 0 || canvas == null) {
      return;
    }
    // A fully transparent image box is also skipped before recording.
    if (alpha <= 0) return;
    Canvas canvasTmp;
    // The command keeps every argument, including filter and bgStyle, for replay.
    if (canvas instanceof CKCanvas) {
      CKCanvas ckcanvas = ((CKCanvas) canvas);
      CRImageViewDrawCmd paintcmdtemp = new CRImageViewDrawCmd(
            0L,
            canvas,
            resources,
            resid,
            x,
            y,
            width,
            height,
            source_x,
            source_y,
            source_width,
            source_height,
            dest_x,
            dest_y,
            dest_width,
            dest_height,
            tl_x,
            tl_y,
            tr_x,
            tr_y,
            bl_x,
            bl_y,
            br_x,
            br_y,
            topBorderStyle,
            bottomBorderStyle,
            leftBorderStyle,
            rightBorderStyle,
            backgroundColor,
            bgStyle,
            alpha,
            topBorderWidth,
            topBorderColor,
            bottomBorderWidth,
            bottomBorderColor,
            leftBorderWidth,
            leftBorderColor,
            rightBorderWidth,
            rightBorderColor,
            shadowX,
            shadowY,
            shadowRadius,
            shadowOpacity,
            shadowColor,
            shadowInset,
            filter);
      // The software-shadow check runs only while the canvas is not yet marked.
      if (!ckcanvas.demotion) {
        if (CKComponentFactory.drawShadowCMDWithSoftWare(paintcmdtemp)) {
          ckcanvas.demotion = true;
        }
      }
      ckcanvas.addCmd(paintcmdtemp);
      if (ckcanvas.isCmd) {
        return;
      }
      canvasTmp = ckcanvas.canvas;
    } else {
      canvasTmp = (Canvas) canvas;
    }
    // Caller-supplied paint and path are reused when present.
    Paint paint2 = paint != null ? paint : new Paint();
    Path path2 = path != null ? path : new Path();
    // The colour matrix applies to background, style and bitmap alike.
    handleFilter(paint2, filter);
    try {
      // This save bounds the rounded clip and any clips the bitmap routines add.
      canvasTmp.save();
      // The clip is used when any of the eight radii is positive and clip paths are enabled.
      if (!CKComponentFactory.drawWithoutClipPath()
          && (tl_x > 0 || tr_x > 0 || bl_x > 0
              || (br_x > 0 || tl_y > 0 || tr_y > 0 || (bl_y > 0 || br_y > 0)))) {
        path2.reset();
        clipPath(
            canvasTmp,
            x,
            y,
            width,
            height,
            tl_x,
            tl_y,
            tr_x,
            tr_y,
            bl_x,
            bl_y,
            br_x,
            br_y,
            topBorderStyle,
            bottomBorderStyle,
            leftBorderStyle,
            rightBorderStyle,
            topBorderWidth,
            topBorderColor,
            bottomBorderWidth,
            bottomBorderColor,
            leftBorderWidth,
            leftBorderColor,
            rightBorderWidth,
            rightBorderColor,
            path2);
      }
      // Background colour and inset shadow come first, under the clip.
      drawBackground(
          canvasTmp,
          x,
          y,
          width,
          height,
          backgroundColor,
          alpha,
          tl_x,
          tl_y,
          tr_x,
          tr_y,
          bl_x,
          bl_y,
          br_x,
          br_y,
          shadowX,
          shadowY,
          shadowRadius,
          shadowOpacity,
          shadowColor,
          shadowInset,
          paint2,
          path2);
      // The background style is painted over the colour fill before the bitmap.
      drawBgStyle(
          canvasTmp,
          alpha,
          x,
          y,
          width,
          height,
          tl_x,
          tl_y,
          tr_x,
          tr_y,
          bl_x,
          bl_y,
          br_x,
          br_y,
          topBorderStyle,
          bottomBorderStyle,
          leftBorderStyle,
          rightBorderStyle,
          topBorderWidth,
          topBorderColor,
          bottomBorderWidth,
          bottomBorderColor,
          leftBorderWidth,
          leftBorderColor,
          rightBorderWidth,
          rightBorderColor,
          bgStyle,
          paint2,
          path2);
      // Resource lookup returns either a BitmapObject wrapper or a Bitmap; any other type is
      // treated as missing.
      Object platformObject = CKSDKUtils.getPlatformObject(resources, resid);
      if (platformObject == null) {
        if (CKEnvironment.isShowDebugLog) {
          CKLogUtil.d("[CKDrawCenter]", "drawImage bitmapObject is empty");
        }
      } else {
        Bitmap bitmap =
            platformObject instanceof BitmapManager.BitmapObject
                ? ((BitmapManager.BitmapObject) platformObject).bitmap
                : platformObject instanceof Bitmap ? (Bitmap) platformObject : null;
        if (bitmap != null) {
          // Repeat flags are passed as false, so only the single-image branches of the bitmap
          // routines run for images.
          if (CKComponentFactory.drawWithoutClipPath()) {
            handleFilter(paint2, filter);
            drawBitmapWithShader(
                canvasTmp,
                alpha,
                bitmap,
                x,
                y,
                width,
                height,
                source_x,
                source_y,
                source_width,
                source_height,
                dest_x,
                dest_y,
                dest_width,
                dest_height,
                tl_x,
                tl_y,
                tr_x,
                tr_y,
                bl_x,
                bl_y,
                br_x,
                br_y,
                topBorderStyle,
                bottomBorderStyle,
                leftBorderStyle,
                rightBorderStyle,
                topBorderWidth,
                topBorderColor,
                bottomBorderWidth,
                bottomBorderColor,
                leftBorderWidth,
                leftBorderColor,
                rightBorderWidth,
                rightBorderColor,
                false,
                false,
                paint2,
                path2);
          } else {
            // With clip paths available the plain drawBitmap is used; the canvas clip already
            // holds the rounded shape.
            drawBitmap(
                canvasTmp,
                alpha,
                bitmap,
                x,
                y,
                width,
                height,
                source_x,
                source_y,
                source_width,
                source_height,
                dest_x,
                dest_y,
                dest_width,
                dest_height,
                tl_x,
                tl_y,
                tr_x,
                tr_y,
                bl_x,
                bl_y,
                br_x,
                br_y,
                topBorderWidth,
                bottomBorderWidth,
                leftBorderWidth,
                rightBorderWidth,
                false,
                false,
                paint2,
                path2);
          }
        }
      }
      // Drops the rounded clip and any crop before the border.
      canvasTmp.restore();
      drawBorder(
          canvasTmp,
          x,
          y,
          width,
          height,
          alpha,
          tl_x,
          tl_y,
          tr_x,
          tr_y,
          bl_x,
          bl_y,
          br_x,
          br_y,
          topBorderStyle,
          bottomBorderStyle,
          leftBorderStyle,
          rightBorderStyle,
          topBorderWidth,
          topBorderColor,
          bottomBorderWidth,
          bottomBorderColor,
          leftBorderWidth,
          leftBorderColor,
          rightBorderWidth,
          rightBorderColor,
          paint2,
          path2);
    } catch (Exception ex) {
      StringBuilder tempstr =
          new StringBuilder("drawImage:")
              .append(x)
              .append(",")
              .append(y)
              .append(",")
              .append(width)
              .append(",")
              .append(height)
              .append(",");
      tempstr
          .append(source_x)
          .append(",")
          .append(source_y)
          .append(",")
          .append(source_width)
          .append(",")
          .append(source_height)
          .append(",");
      tempstr
          .append(dest_x)
          .append(",")
          .append(dest_y)
          .append(",")
          .append(dest_width)
          .append(",")
          .append(dest_height)
          .append(",")
          .append(backgroundColor)
          .append(",")
          .append(alpha)
          .append(",");
      tempstr
          .append(tl_x)
          .append(",")
          .append(tr_x)
          .append(",")
          .append(bl_x)
          .append(",")
          .append(br_x)
          .append(",");
      tempstr
          .append(tl_y)
          .append(",")
          .append(tr_y)
          .append(",")
          .append(bl_y)
          .append(",")
          .append(br_y)
          .append(",");
      tempstr.append(topBorderStyle);
      CKLogUtil.e("[CKDrawCenter]", tempstr.toString());
      CKLogUtil.e("", ex);
    }
  }
  /**
   * Paints a shadow outside the view's rounded shape and nothing inside it. A white shape with a
   * shadow layer is drawn into a full-canvas layer whose clip excludes the shape itself, so only
   * the spill beyond the edges remains. It records CRViewDrawOuterShadowCmd for a CKCanvas.
   */
  public static void drawOuterShadow(
      Object canvas,
      float x,
      float y,
      float width,
      float height,
      float tl_x,
      float tl_y,
      float tr_x,
      float tr_y,
      float bl_x,
      float bl_y,
      float br_x,
      float br_y,
      int topBorderStyle,
      int bottomBorderStyle,
      int leftBorderStyle,
      int rightBorderStyle,
      float topBorderWidth,
      int topBorderColor,
      float bottomBorderWidth,
      int bottomBorderColor,
      float leftBorderWidth,
      int leftBorderColor,
      float rightBorderWidth,
      int rightBorderColor,
      float shadowX,
      float shadowY,
      float shadowRadius,
      float shadowOpacity,
      int shadowColor,
      float[] filter) {
    try {

      if (CKEnvironment.isShowDebugLog) {
        StringBuilder tempstr =
            new StringBuilder("drawView:")
                .append(x)
                .append(",")
                .append(y)
                .append(",")
                .append(width)
                .append(",")
                .append(height)
                .append(",,");
        tempstr
            .append(tl_x)
            .append(",")
            .append(tr_x)
            .append(",")
            .append(bl_x)
            .append(",")
            .append(br_x)
            .append(",");
        tempstr
            .append(tl_y)
            .append(",")
            .append(tr_y)
            .append(",")
            .append(bl_y)
            .append(",")
            .append(br_y)
            .append(",");
        tempstr
            .append(topBorderStyle)
            .append(",")
            .append(bottomBorderStyle)
            .append(",")
            .append(leftBorderStyle)
            .append(",")
            .append(rightBorderStyle)
            .append(",");
        tempstr
            .append(topBorderWidth)
            .append(",")
            .append(topBorderColor)
            .append(",,")
            .append(bottomBorderWidth)
            .append(",");
        tempstr
            .append(bottomBorderColor)
            .append(",")
            .append(leftBorderWidth)
            .append(",")
            .append(leftBorderColor)
            .append(",")
            .append(rightBorderWidth)
            .append(",,")
            .append(rightBorderColor)
            .append(",");
        tempstr
            .append(shadowX)
            .append(",")
            .append(shadowY)
            .append(",")
            .append(shadowRadius)
            .append(",")
            .append(shadowColor)
            .append(",");
        CKLogUtil.d("[CKDrawCenter]", tempstr.toString());
      }

      // Same visibility rule as drawBackground: non-negative radius, colour with some alpha,
      // non-zero opacity.
      if (!(shadowRadius >= 0 && Color.alpha(shadowColor) != 0 && shadowOpacity != 0)) {
        return;
      }
      Canvas canvasTmp;
      // Recording happens only once the shadow is known to be visible.
      if (canvas instanceof CKCanvas) {
        CKCanvas ckcanvas = ((CKCanvas) canvas);
        CRViewDrawOuterShadowCmd paintDrawCMD
            = new CRViewDrawOuterShadowCmd(
            0L,
            canvas,
            x,
            y,
            width,
            height,
            tl_x,
            tl_y,
            tr_x,
            tr_y,
            bl_x,
            bl_y,
            br_x,
            br_y,
            topBorderStyle,
            bottomBorderStyle,
            leftBorderStyle,
            rightBorderStyle,
            topBorderWidth,
            topBorderColor,
            bottomBorderWidth,
            bottomBorderColor,
            leftBorderWidth,
            leftBorderColor,
            rightBorderWidth,
            rightBorderColor,
            shadowX,
            shadowY,
            shadowRadius,
            shadowOpacity,
            shadowColor,
            filter);

        if (!ckcanvas.demotion) {
          if (CKComponentFactory.drawShadowCMDWithSoftWare(paintDrawCMD)) {
            ckcanvas.demotion = true;
          }
        }

        ckcanvas.addCmd(paintDrawCMD);
        if (ckcanvas.isCmd) {
          return;
        }
        canvasTmp = ckcanvas.canvas;
      } else {
        canvasTmp = ((Canvas) canvas);
      }
      // Fresh paint and path, so nothing shared is disturbed.
      Paint paint = new Paint();
      Path path = new Path();
      // The layer covers the whole canvas so the blur may spread anywhere; restore composites it
      // back at full strength.
      canvasTmp.saveLayer(0, 0, canvasTmp.getWidth(), canvasTmp.getHeight(), null, Canvas.ALL_SAVE_FLAG);
      // Opacity strictly between 0 and 1 replaces the shadow colour's alpha; example opacity 0.25
      // gives alpha 63.
      if (shadowOpacity < 1 && shadowOpacity > 0) {
        shadowColor = changeAlpha(shadowColor, (int) (shadowOpacity * 0xFF));
      }
      // Radius 0 becomes 0.01 so setShadowLayer keeps the shadow instead of removing it.
      paint.setShadowLayer(shadowRadius == 0 ? 0.01f : shadowRadius, shadowX, shadowY, shadowColor);
      // The shape colour is irrelevant inside the clip; white only carries the shadow.
      paint.setColor(Color.WHITE);
      // The colour matrix, when given, also tints the shadow.
      handleFilter(paint, filter);
      RectF rect = new RectF(x, y, x + width, y + height);
      path.reset();
      float[] radii = new float[8];
      radii[0] = tl_x;
      radii[1] = tl_y;
      radii[2] = tr_x;
      radii[3] = tr_y;
      radii[4] = br_x;
      radii[5] = br_y;
      radii[6] = bl_x;
      radii[7] = bl_y;
      path.addRoundRect(rect, radii, Path.Direction.CW);
      // Keep the shadow only outside the view's own rounded rect
      canvasTmp.clipOutPath(path);
      // The same round rect is rebuilt for the draw, since the path was only used for the clip.
      path.reset();
      radii = new float[8];
      radii[0] = tl_x;
      radii[1] = tl_y;
      radii[2] = tr_x;
      radii[3] = tr_y;
      radii[4] = br_x;
      radii[5] = br_y;
      radii[6] = bl_x;
      radii[7] = bl_y;
      path.addRoundRect(rect, radii, Path.Direction.CW);
      // Only shadow pixels outside the shape survive the clip-out above.
      canvasTmp.drawPath(path, paint);
      resetPaint(paint);
      path.reset();
      // Restores the layer and the clip together, leaving the caller's canvas state as it was.
      canvasTmp.restore();
    } catch (Exception ex) {
      StringBuilder tempstr =
          new StringBuilder("drawView:")
              .append(x)
              .append(",")
              .append(y)
              .append(",")
              .append(width)
              .append(",")
              .append(height)
              .append(",,");
      tempstr
          .append(tl_x)
          .append(",")
          .append(tr_x)
          .append(",")
          .append(bl_x)
          .append(",")
          .append(br_x)
          .append(",");
      tempstr
          .append(tl_y)
          .append(",")
          .append(tr_y)
          .append(",")
          .append(bl_y)
          .append(",")
          .append(br_y)
          .append(",");
      tempstr
          .append(topBorderStyle)
          .append(",")
          .append(bottomBorderStyle)
          .append(",")
          .append(leftBorderStyle)
          .append(",")
          .append(rightBorderStyle)
          .append(",");
      tempstr
          .append(topBorderWidth)
          .append(",")
          .append(topBorderColor)
          .append(",,")
          .append(bottomBorderWidth)
          .append(",");
      tempstr
          .append(bottomBorderColor)
          .append(",")
          .append(leftBorderWidth)
          .append(",")
          .append(leftBorderColor)
          .append(",")
          .append(rightBorderWidth)
          .append(",,")
          .append(rightBorderColor)
          .append(",");
      tempstr
          .append(shadowX)
          .append(",")
          .append(shadowY)
          .append(",")
          .append(shadowRadius)
          .append(",")
          .append(shadowColor)
          .append(",");
      CKLogUtil.e("[CKDrawCenter]", tempstr.toString());
      ex.printStackTrace();
    }
  }

  /**
   * Draws a closed four-point polygon with the paint's current style. drawSolidRoundBorders uses
   * it under a fill style for each side.
   */
  private static void drawQuadrilateral(
      Canvas canvas,
      Paint paint,
      float x1,
      float y1,
      float x2,
      float y2,
      float x3,
      float y3,
      float x4,
      float y4,
      Path path) {
    path.reset();
    path.moveTo(x1, y1);
    path.lineTo(x2, y2);
    path.lineTo(x3, y3);
    path.lineTo(x4, y4);
    // Returning to the first point closes the outline explicitly.
    path.lineTo(x1, y1);
    canvas.drawPath(path, paint);
  }

  /**
   * Paints an elliptical radial gradient into dst by drawing a circular gradient of the larger
   * radius on a canvas squashed along the shorter axis. The canvas scale is wrapped in
   * save/restore; the shader is left set on the paint. The radialGradient argument is not read.
   */
  public static void drawRadialGradient(
      Canvas canvas,
      float centerX,
      float centerY,
      float radiusX,
      float radiusY,
      int[] colors,
      float[] stops,
      Rect dst,
      Paint paint,
      RadialGradient radialGradient) {
    canvas.save();
    // The circle uses the larger radius; scaling the other axis turns it into the requested
    // ellipse.
    float radius = Math.max(radiusX, radiusY);
    float scaleX = 1;
    float scaleY = 1;
    // Draw an elliptical gradient as a circular one on a scaled canvas
    if (radiusX > radiusY) {
      // Example: radiusX 100, radiusY 50 gives scaleY 0.5, so y distances in the gradient come out
      // halved.
      scaleY = radiusY / radiusX;
    } else if (radiusX < radiusY) {
      scaleX = radiusX / radiusY;
    }
    // The centre is divided by the scale so it lands at the requested point once the canvas scale
    // is applied.
    float dx = centerX / scaleX;
    float dy = centerY / scaleY;
    canvas.scale(scaleX, scaleY);
    paint.setShader(
        new RadialGradient(dx, dy, radius, colors, stops, Shader.TileMode.CLAMP));
    // The target rect is mapped into scaled space with floor and ceil so the painted area still
    // covers dst. Example: top 10, bottom 31 at scaleY 0.5 become 20 and 62.
    Rect originDst = new Rect(dst.left, dst.top, dst.right, dst.bottom);
    originDst.left = (int) Math.floor(originDst.left / scaleX);
    originDst.right = (int) Math.ceil(originDst.right / scaleX);
    originDst.top = (int) Math.floor(originDst.top / scaleY);
    originDst.bottom = (int) Math.ceil(originDst.bottom / scaleY);
    canvas.drawRect(originDst, paint);
    // Undoes the scale; the paint keeps its radial shader.
    canvas.restore();
  }
  /**
   * Draws a radio button. Without a visible marker it is clip, background, background style and
   * border. With drawMarker and isChecked it fills the inner shape in markerColor with the tick
   * cut out, and the border takes markerColor on all four sides. It records CRRadioViewDrawCmd for
   * a CKCanvas, and exceptions are logged rather than thrown. isCircle is recorded but not read
   * here.
   */
  public static void drawRadioView(
      Object canvas,
      float x,
      float y,
      float width,
      float height,
      int backgroundColor,
      float alpha,
      float tl_x,
      float tl_y,
      float tr_x,
      float tr_y,
      float bl_x,
      float bl_y,
      float br_x,
      float br_y,
      int topBorderStyle,
      int bottomBorderStyle,
      int leftBorderStyle,
      int rightBorderStyle,
      float topBorderWidth,
      int topBorderColor,
      float bottomBorderWidth,
      int bottomBorderColor,
      float leftBorderWidth,
      int leftBorderColor,
      float rightBorderWidth,
      int rightBorderColor,
      float shadowX,
      float shadowY,
      float shadowRadius,
      float shadowOpacity,
      int shadowColor,
      boolean shadowInset,
      Object bgStyle,
      float[] filter,
      Paint paint,
      Path path,
      int markerColor,
      boolean isCircle,
      boolean isChecked,
      boolean drawMarker) {
    try {
      if (CKEnvironment.isShowDebugLog) {
        StringBuilder tempstr =
            new StringBuilder("drawRadioView:")
                .append(x)
                .append(",")
                .append(y)
                .append(",")
                .append(width)
                .append(",")
                .append(height)
                .append(",");
        tempstr
            .append(backgroundColor)
            .append(",")
            .append(alpha)
            .append(",");
        tempstr
            .append(tl_x)
            .append(",")
            .append(tr_x)
            .append(",")
            .append(bl_x)
            .append(",")
            .append(br_x)
            .append(",");
        tempstr
            .append(tl_y)
            .append(",")
            .append(tr_y)
            .append(",")
            .append(bl_y)
            .append(",")
            .append(br_y)
            .append(",");
        tempstr
            .append(topBorderStyle)
            .append(",")
            .append(bottomBorderStyle)
            .append(",")
            .append(leftBorderStyle)
            .append(",")
            .append(rightBorderStyle)
            .append(",");
        tempstr
            .append(topBorderWidth)
            .append(",")
            .append(topBorderColor)
            .append(",,")
            .append(bottomBorderWidth)
            .append(",");
        tempstr
            .append(bottomBorderColor)
            .append(",")
            .append(leftBorderWidth)
            .append(",")
            .append(leftBorderColor)
            .append(",")
            .append(rightBorderWidth)
            .append(",,")
            .append(rightBorderColor)
            .append(",");
        tempstr
            .append(shadowX)
            .append(",")
            .append(shadowY)
            .append(",")
            .append(shadowRadius)
            .append(",")
            .append(shadowColor)
            .append(",");
        CKLogUtil.d("[CKDrawCenter]", tempstr.toString());
      }
      // Empty size, null canvas or non-positive alpha skip drawing and recording.
      if (width == 0 || height == 0 || canvas == null || alpha <= 0) {
        return;
      }
      Canvas canvasTmp;
      // The command keeps the marker arguments so a replay draws the same state.
      if (canvas instanceof CKCanvas) {
        CKCanvas ckcanvas = ((CKCanvas) canvas);
        CRRadioViewDrawCmd paintcmdtemp =
            new CRRadioViewDrawCmd(
                0L,
                canvas,
                x,
                y,
                width,
                height,
                backgroundColor,
                alpha,
                tl_x,
                tl_y,
                tr_x,
                tr_y,
                bl_x,
                bl_y,
                br_x,
                br_y,
                topBorderStyle,
                bottomBorderStyle,
                leftBorderStyle,
                rightBorderStyle,
                topBorderWidth,
                topBorderColor,
                bottomBorderWidth,
                bottomBorderColor,
                leftBorderWidth,
                leftBorderColor,
                rightBorderWidth,
                rightBorderColor,
                shadowX,
                shadowY,
                shadowRadius,
                shadowOpacity,
                shadowColor,
                shadowInset,
                bgStyle,
                filter,
                markerColor,
                isCircle,
                isChecked,
                drawMarker);
        if (!ckcanvas.demotion) {
          if (CKComponentFactory.drawShadowCMDWithSoftWare(paintcmdtemp)) {
            ckcanvas.demotion = true;
          }
        }
        ckcanvas.addCmd(paintcmdtemp);
        if (ckcanvas.isCmd) {
          return;
        }
        canvasTmp = ckcanvas.canvas;
      } else {
        canvasTmp = ((Canvas) canvas);
      }
      // Local defaults for paint and path when the caller passes none.
      Paint paint2 = paint != null ? paint : new Paint();
      Path path2 = path != null ? path : new Path();

      // This save bounds the rounded clip used for the background.
      canvasTmp.save();

      CKViewBorderRadius temp =
          new CKViewBorderRadius(tl_x, tl_y, tr_x, tr_y, bl_x, bl_y, br_x, br_y);
      handleFilter(paint2, filter);
      // A rounded clip is applied only when some radius is non-zero and clip paths are allowed.
      if (!CKComponentFactory.drawWithoutClipPath() && (!temp.isZero())) {
        if (filter != null) {
          canvasTmp.saveLayer(null, paint2, Canvas.ALL_SAVE_FLAG);
        }
        clipPath(
            canvasTmp,
            x,
            y,
            width,
            height,
            tl_x,
            tl_y,
            tr_x,
            tr_y,
            bl_x,
            bl_y,
            br_x,
            br_y,
            topBorderStyle,
            bottomBorderStyle,
            leftBorderStyle,
            rightBorderStyle,
            topBorderWidth,
            topBorderColor,
            bottomBorderWidth,
            bottomBorderColor,
            leftBorderWidth,
            leftBorderColor,
            rightBorderWidth,
            rightBorderColor,
            path2);
        if (filter != null) {
          canvasTmp.restore();
        }
      }
      // Radii come from the CKViewBorderRadius built from the raw arguments.
      drawBackground(
          canvasTmp,
          x,
          y,
          width,
          height,
          backgroundColor,
          alpha,
          temp.getTopLeftX(),
          temp.getTopLeftY(),
          temp.getTopRightX(),
          temp.getTopRightY(),
          temp.getBottomLeftX(),
          temp.getBottomLeftY(),
          temp.getBottomRightX(),
          temp.getBottomRightY(),
          shadowX,
          shadowY,
          shadowRadius,
          shadowOpacity,
          shadowColor,
          shadowInset,
          paint2,
          path2);

      drawBgStyle(
          canvasTmp,
          alpha,
          x,
          y,
          width,
          height,
          temp.getTopLeftX(),
          temp.getTopLeftY(),
          temp.getTopRightX(),
          temp.getTopRightY(),
          temp.getBottomLeftX(),
          temp.getBottomLeftY(),
          temp.getBottomRightX(),
          temp.getBottomRightY(),
          topBorderStyle,
          bottomBorderStyle,
          leftBorderStyle,
          rightBorderStyle,
          topBorderWidth,
          topBorderColor,
          bottomBorderWidth,
          bottomBorderColor,
          leftBorderWidth,
          leftBorderColor,
          rightBorderWidth,
          rightBorderColor,
          bgStyle,
          paint2,
          path2);
      // Drops the background clip before the marker, which sets its own clip.
      canvasTmp.restore();
      int topColor;
      int bottomColor;
      int leftColor;
      int rightColor;
      // The marker is only drawn when it is requested and the button is checked.
      if (drawMarker && isChecked) {
        canvasTmp.save();
        // Inner area inside all four borders, expanded to whole pixels.
        RectF rect =
            buildExpandPhysicalRect(
                x + leftBorderWidth,
                y + topBorderWidth,
                x + width - rightBorderWidth,
                y + height - bottomBorderWidth);
        float shapeHeight = rect.bottom - rect.top;
        float pathWidth = rect.right - rect.left;
        // Scale so the marker's 130-wide design fits the inner width.
        float zoomW = (float) (pathWidth / 130.0);
        RectF oringlRect = new RectF(0, 0, rect.width(), rect.height());
        float tranX = (float) ((oringlRect.right - oringlRect.left) / 2.0);
        float tranY = (float) ((oringlRect.bottom - oringlRect.top) / 2.0);

        // Fresh tick path, shaped like the checkbox tick.
        Path path3 = buildMarkerPath();
        Matrix matrix = new Matrix();
        // Scale the marker around its own center, then move that center onto the rect's center
        matrix.preTranslate(-65.0f, -44.442f);
        // The radio marker uses 0.6 of the fitted size, smaller than the checkbox tick's 0.8. The
        // y scale also carries the height-to-width ratio so the mark stretches with the box.
        matrix.postScale((float) (zoomW * 1.0 * 0.6), (float) (shapeHeight / pathWidth * zoomW * 0.6));
        matrix.postTranslate(65.0f, 44.442f);
        matrix.postTranslate(tranX - 65.0f, tranY - 44.442f);
        matrix.postTranslate(rect.left, rect.top);
        path3.transform(matrix);

        // path1 is the inner rounded shape; its radii are the view radii after
        // CKViewBorderRadius.inset with the four border widths.
        Path path1 = new Path();
        CKViewBorderRadius radius = temp.copy();
        radius.inset(leftBorderWidth, topBorderWidth, rightBorderWidth, bottomBorderWidth);
        makePath(rect, radius, path1);
        // Marker and inner shape are combined into one path for the clip.
        path3.addPath(path1);
        // Even-odd fill cuts the marker out of the filled inner shape
        path3.setFillType(Path.FillType.EVEN_ODD);

        // With even-odd filling, the clip covers only points inside exactly one of the two shapes,
        // so where the marker lies inside the inner shape it is excluded.
        canvasTmp.clipPath(path3);
        // The extra save pairs with the first of the two restores below, and the outer save pairs
        // with the second.
        canvasTmp.save();

        resetPaint(paint2);
        paint2.setAntiAlias(true);
        int ia = (int) (255.0f * alpha);
        paint2.setAlpha(ia);
        // An opaque marker colour takes the view alpha, as for the tick and icon.
        if (Color.alpha(markerColor) == 255) {
          paint2.setColor((markerColor & 0x00FFFFFF) + (ia << 24));
        } else {
          paint2.setColor(markerColor);
        }
        // Filling the inner shape under that clip paints it in markerColor, with the marker left
        // as a hole through which the background shows.
        canvasTmp.drawPath(path1, paint2);
        canvasTmp.restore();
        canvasTmp.restore();
        // When checked, the border takes the marker colour on every side.
        topColor = markerColor;
        bottomColor = markerColor;
        leftColor = markerColor;
        rightColor = markerColor;
      } else {
        // Unchecked or without marker: the border keeps its own colours.
        topColor = topBorderColor;
        bottomColor = bottomBorderColor;
        leftColor = leftBorderColor;
        rightColor = rightBorderColor;
      }
      drawBorder(
          canvasTmp,
          x,
          y,
          width,
          height,
          alpha,
          temp.getTopLeftX(),
          temp.getTopLeftY(),
          temp.getTopRightX(),
          temp.getTopRightY(),
          temp.getBottomLeftX(),
          temp.getBottomLeftY(),
          temp.getBottomRightX(),
          temp.getBottomRightY(),
          topBorderStyle,
          bottomBorderStyle,
          leftBorderStyle,
          rightBorderStyle,
          topBorderWidth,
          topColor,
          bottomBorderWidth,
          bottomColor,
          leftBorderWidth,
          leftColor,
          rightBorderWidth,
          rightColor,
          paint2,
          path2);
    } catch (Exception e) {
      StringBuilder tempstr =
          new StringBuilder("drawRadioView:")
              .append(x)
              .append(",")
              .append(y)
              .append(",")
              .append(width)
              .append(",")
              .append(height)
              .append(",");
      tempstr
          .append(backgroundColor)
          .append(",")
          .append(alpha)
          .append(",");
      tempstr
          .append(tl_x)
          .append(",")
          .append(tr_x)
          .append(",")
          .append(bl_x)
          .append(",")
          .append(br_x)
          .append(",");
      tempstr
          .append(tl_y)
          .append(",")
          .append(tr_y)
          .append(",")
          .append(bl_y)
          .append(",")
          .append(br_y)
          .append(",");
      tempstr
          .append(topBorderStyle)
          .append(",")
          .append(bottomBorderStyle)
          .append(",")
          .append(leftBorderStyle)
          .append(",")
          .append(rightBorderStyle)
          .append(",");
      tempstr
          .append(topBorderWidth)
          .append(",")
          .append(topBorderColor)
          .append(",,")
          .append(bottomBorderWidth)
          .append(",");
      tempstr
          .append(bottomBorderColor)
          .append(",")
          .append(leftBorderWidth)
          .append(",")
          .append(leftBorderColor)
          .append(",")
          .append(rightBorderWidth)
          .append(",,")
          .append(rightBorderColor)
          .append(",");
      tempstr
          .append(shadowX)
          .append(",")
          .append(shadowY)
          .append(",")
          .append(shadowRadius)
          .append(",")
          .append(shadowColor)
          .append(",");
      CKLogUtil.e("[CKDrawCenter]", tempstr.toString());
      CKLogUtil.e("", e);
    }
  }




    /**
     * Strokes one border side inside its trapezoid clip. It draws an optional 45-degree arc or
     * joining line at the start, the straight part from (end_x, end_y) to (right_end_x,
     * right_end_y), and an optional arc or line at the far end. The rect and corner arguments are
     * forwarded in order to clipBorderSidePolygon, so the caller's outer rect reaches its outer
     * slot. The paint's path effect, colour, alpha and stroke width are changed and left as set.
     */
    private static void drawSide(Canvas canvas, float alpha, RectF limitRect, float start_x, float start_y, float end_x, float end_y, boolean leftCurveAble, float leftStartAngle,
                                 RectF rightRect, float right_end_x, float right_end_y, float dst_x, float dst_y, boolean rightCurveAble,
                                 float rightStartAngle, int style, float borderWidth, int borderColor, float strokeScale, BoxSide side, RectF innerRect, RectF outerRect,
                                 CornerSizeF topLeft, CornerSizeF bottomLeft, CornerSizeF topRight, CornerSizeF bottomRight, boolean needDrawLeftCurve, boolean needDrawRightCurve,
                                 Paint paint, Path path) {
        // The save bounds this side's clip so the next side gets its own trapezoid.
        canvas.save();
        clipBorderSidePolygon(canvas, side, innerRect, outerRect, topLeft, bottomLeft, topRight, bottomRight);
        // first is true here, so dotted circles begin at the path start. strokeScale is the side
        // length used to space the dots.
        paint.setPathEffect(getLineStleEffect(style, strokeScale, borderWidth, true));
        paint.setColor(borderColor);
        if (alpha != 1.0f) {
            paint.setAlpha((int) (alpha * 255.0f));
        }
        paint.setStrokeWidth(borderWidth);
        // A start corner piece is drawn only when the caller found its curve centre inside the
        // stroke's centre rect.
        if (needDrawLeftCurve) {
            if (leftCurveAble) {
                drawArc(canvas, limitRect.left, limitRect.top, limitRect.right, limitRect.bottom, leftStartAngle, 45.0f, false, paint);
            } else {
                canvas.drawLine(start_x, start_y, end_x, end_y, paint);
            }
        }
        // The shared path is reset so only this straight part is stroked.
        path.reset();
        path.moveTo(end_x, end_y);
        path.lineTo(right_end_x, right_end_y);
        canvas.drawPath(path, paint);

        // The far corner follows the same rule with its own start angle.
        if (needDrawRightCurve) {
            if (rightCurveAble) {
                drawArc(canvas, rightRect.left, rightRect.top, rightRect.right, rightRect.bottom, rightStartAngle, 45.0f, false, paint);
            } else {
                canvas.drawLine(right_end_x, right_end_y, dst_x, dst_y, paint);
            }
        }
        canvas.restore();
    }

    /**
     * Fills a solid border as the ring between the outer rounded box and an inner rounded box
     * inset by each border width. The ring is split into four filled quadrilaterals, one per side,
     * that meet on the corner diagonals. Width, height and border widths larger than the canvas
     * are clamped to the canvas size first. Everything runs inside its own save/restore.
     */
    private static void drawSolidRoundBorders(Canvas canvas, float left, float top, float width, float height, float topLeftHorizontalRadius, float topLeftVerticalRadius,
                                              float topRightHorizontalRadius, float topRightVerticalRadius, float bottomLeftHorizontalRadius, float bottomLeftVerticalRadius,
                                              float bottomRightHorizontalRadius, float bottomRightVerticalRadius, int leftStyle, int topStyle, int rightStyle, int bottomStyle,
                                              float borderTopWidth, int borderTopColor, float borderBottomWidth, int borderBottomColor, float borderLeftWidth, int borderLeftColor,
                                              float borderRightWidth, int borderRightColor, Paint paint, Path path) {

        // Returns unless at least one border width is positive.
        if (!(borderTopWidth > 0 || borderBottomWidth > 0 || borderLeftWidth > 0 || borderRightWidth > 0)) {
            return;
        }

        canvas.save();
        Path internalPath = new Path();
        Path externalPath = new Path();
        RectF internalRect = new RectF();
        RectF externalRect = new RectF();
        RectF outerRect = new RectF();

        // The box never extends past the canvas dimensions; larger values are logged in debug mode
        // and clamped.
        if (width > canvas.getWidth()) {
            if (CKEnvironment.isShowDebugLog) {
                CKLogUtil.d("[CKDrawCenter]", "solidRoundBorder width:" + width + " canvas width:" + canvas.getWidth());
            }
            width = canvas.getWidth();
        }

        if (height > canvas.getHeight()) {
            if (CKEnvironment.isShowDebugLog) {
                CKLogUtil.d("[CKDrawCenter]", "solidRoundBorder height:" + height + " canvas height:" + canvas.getHeight());
            }
            height = canvas.getHeight();

        }

        // Each border width is also limited to the canvas dimension along its axis.
        if (borderLeftWidth > canvas.getWidth()) {
            if (CKEnvironment.isShowDebugLog) {
                CKLogUtil.d("[CKDrawCenter]", "solidRoundBorder borderLeftWidth:" + borderLeftWidth + " canvas width:" + canvas.getWidth());
            }
            borderLeftWidth = canvas.getWidth();
        }

        if (borderRightWidth > canvas.getWidth()) {
            if (CKEnvironment.isShowDebugLog) {
                CKLogUtil.d("[CKDrawCenter]", "solidRoundBorder borderRightWidth:" + borderRightWidth + " canvas width:" + canvas.getWidth());
            }
            borderRightWidth = canvas.getWidth();
        }

        if (borderBottomWidth > canvas.getHeight()) {
            if (CKEnvironment.isShowDebugLog) {
                CKLogUtil.d("[CKDrawCenter]", "solidRoundBorder borderBottomWidth:" + borderBottomWidth + " canvas height:" + canvas.getHeight());
            }
            borderBottomWidth = canvas.getHeight();
        }

        if (borderTopWidth > canvas.getHeight()) {
            if (CKEnvironment.isShowDebugLog) {
                CKLogUtil.d("[CKDrawCenter]", "solidRoundBorder borderTopWidth:" + borderTopWidth + " canvas height:" + canvas.getHeight());
            }
            borderTopWidth = canvas.getHeight();
        }

        // Inner, outer and external rects all start as the full box.
        RectF maxRect = new RectF(left, top, left + width, top + height);
        internalRect.set(maxRect);
        externalRect.set(maxRect);
        outerRect.set(maxRect);


        // The inner rect loses each side's border width.
        internalRect.top = internalRect.top + borderTopWidth;
        internalRect.bottom = internalRect.bottom - borderBottomWidth;

        internalRect.left = internalRect.left + borderLeftWidth;
        internalRect.right = internalRect.right - borderRightWidth;


        // Inner radii are the outer radii less the adjacent widths, never negative. Example:
        // radius 8 with a 3 px left border gives 5.
        float mTopLeftHorizontalRadius = Math.max(topLeftHorizontalRadius - borderLeftWidth, 0.0f);
        float mTopLeftVerticalRadius = Math.max(topLeftVerticalRadius - borderTopWidth, 0.0f);

        float mTopRightHorizontalRadius = Math.max(topRightHorizontalRadius - borderRightWidth, 0.0f);
        float mTopRightVerticalRadius = Math.max(topRightVerticalRadius - borderTopWidth, 0.0f);

        float mBottomRightHorizontalRadius = Math.max(bottomRightHorizontalRadius - borderRightWidth, 0.0f);
        float mBottomRightVerticalRadius = Math.max(bottomRightVerticalRadius - borderBottomWidth, 0.0f);

        float mBottomLeftHorizontalRadius = Math.max(bottomLeftHorizontalRadius - borderLeftWidth, 0.0f);
        float mBottomLeftVerticalRadius = Math.max(bottomLeftVerticalRadius - borderBottomWidth, 0.0f);

        float[] radiusArray = new float[8];
        radiusArray[0] = mTopLeftHorizontalRadius;
        radiusArray[1] = mTopLeftVerticalRadius;
        radiusArray[2] = mTopRightHorizontalRadius;
        radiusArray[3] = mTopRightVerticalRadius;
        radiusArray[4] = mBottomRightHorizontalRadius;
        radiusArray[5] = mBottomRightVerticalRadius;
        radiusArray[6] = mBottomLeftHorizontalRadius;
        radiusArray[7] = mBottomLeftVerticalRadius;

        // The inner rounded shape is the hole of the ring.
        internalPath.addRoundRect(internalRect, radiusArray, Path.Direction.CW);

        float[] externalRadiusArray = new float[8];
        externalRadiusArray[0] = topLeftHorizontalRadius;
        externalRadiusArray[1] = topLeftVerticalRadius;
        externalRadiusArray[2] = topRightHorizontalRadius;
        externalRadiusArray[3] = topRightVerticalRadius;
        externalRadiusArray[4] = bottomRightHorizontalRadius;
        externalRadiusArray[5] = bottomRightVerticalRadius;
        externalRadiusArray[6] = bottomLeftHorizontalRadius;
        externalRadiusArray[7] = bottomLeftVerticalRadius;
        // The outer rounded shape bounds the ring.
        externalPath.addRoundRect(externalRect, externalRadiusArray, Path.Direction.CW);

        // Each point starts at an inner corner and receives the intersection of the inner corner ellipse with the diagonal towards the outer corner
        PointF leftTopEnd = new PointF();
        PointF leftBottomEnd = new PointF();
        PointF rightTopEnd = new PointF();
        PointF rightBottomEnd = new PointF();

        // Defaults are the inner rect's corners, kept when the ellipse calculation yields NaN, as
        // it does for a corner with zero inner radius.
        leftTopEnd.x = internalRect.left;
        leftTopEnd.y = internalRect.top;
        leftBottomEnd.x = internalRect.left;
        leftBottomEnd.y = internalRect.bottom;
        rightTopEnd.x = internalRect.right;
        rightTopEnd.y = internalRect.top;
        rightBottomEnd.x = internalRect.right;
        rightBottomEnd.y = internalRect.bottom;

        // Top-left: the inner corner ellipse spans twice the inner radii from the inner rect's
        // corner, and the line runs from the outer box corner to the inner corner.
        getEllipseIntersectionWithLine(internalRect.left, internalRect.top, internalRect.left + mTopLeftHorizontalRadius * 2.0f, internalRect.top + mTopLeftVerticalRadius * 2.0f,
                externalRect.left, externalRect.top, internalRect.left, internalRect.top, leftTopEnd);

        getEllipseIntersectionWithLine(internalRect.left, internalRect.bottom - mBottomLeftVerticalRadius * 2.0f, internalRect.left + mBottomLeftHorizontalRadius * 2.0f, internalRect.bottom,
                externalRect.left, externalRect.bottom, internalRect.left, internalRect.bottom, leftBottomEnd);

        getEllipseIntersectionWithLine(internalRect.right - mTopRightHorizontalRadius * 2.0f, internalRect.top, internalRect.right, internalRect.top + mTopRightVerticalRadius * 2.0f,
                externalRect.right, externalRect.top, internalRect.right, internalRect.top, rightTopEnd);

        getEllipseIntersectionWithLine(internalRect.right - mBottomRightHorizontalRadius * 2.0f, internalRect.bottom - mBottomRightVerticalRadius * 2.0f, internalRect.right, internalRect.bottom,
                externalRect.right, externalRect.bottom, internalRect.right, internalRect.bottom, rightBottomEnd);

        // Together these clips leave only the ring between the two rounded shapes.
        canvas.clipPath(externalPath, Region.Op.INTERSECT);
        canvas.clipPath(internalPath, Region.Op.DIFFERENCE);

        float leftBound = externalRect.left;
        float rightBound = externalRect.right;
        float topBound = externalRect.top;
        float bottomBound = externalRect.bottom;

        // Fill style: the quadrilaterals are painted as areas, so the stroke widths set below have
        // no effect on them.
        paint.setStyle(Paint.Style.FILL);

        // Each side is painted only with a positive width, a colour with some alpha, and a style
        // other than NONE.
        if (borderLeftWidth > 0 && Color.alpha(borderLeftColor) != 0 && leftStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
            paint.setColor(borderLeftColor);
            paint.setStrokeWidth(borderLeftWidth);
            drawQuadrilateral(canvas, paint, leftBound, topBound, leftTopEnd.x, leftTopEnd.y, leftBottomEnd.x, leftBottomEnd.y,
                    leftBound, bottomBound,
                    path);
        }

        // The top quadrilateral shares its corner points with the left and right ones, so
        // neighbouring colours meet along the diagonals.
        if (borderTopWidth > 0 && Color.alpha(borderTopColor) != 0 && topStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
            paint.setColor(borderTopColor);
            paint.setStrokeWidth(borderTopWidth);
            drawQuadrilateral(canvas, paint, leftBound, topBound, leftTopEnd.x, leftTopEnd.y, rightTopEnd.x, rightTopEnd.y,
                    rightBound, topBound,
                    path);
        }

        if (borderRightWidth > 0 && Color.alpha(borderRightColor) != 0 && rightStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
            paint.setColor(borderRightColor);
            paint.setStrokeWidth(borderRightWidth);
            drawQuadrilateral(canvas, paint, rightBound, topBound,
                    rightTopEnd.x, rightTopEnd.y, rightBottomEnd.x, rightBottomEnd.y,
                    rightBound, bottomBound,
                    path);
        }

        if (borderBottomWidth > 0 && Color.alpha(borderBottomColor) != 0 && bottomStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
            paint.setColor(borderBottomColor);
            paint.setStrokeWidth(borderBottomWidth);
            drawQuadrilateral(canvas, paint, leftBound, bottomBound,
                    leftBottomEnd.x, leftBottomEnd.y, rightBottomEnd.x, rightBottomEnd.y,
                    rightBound, bottomBound,
                    path);
        }

        // Drops the ring clip, returning the canvas to the caller's state.
        canvas.restore();
    }

    public static void drawText(Canvas canvas) {

    }

    /**
     * Draws a text box whose content is an array of prebuilt Layouts found through CKSDKUtils. It
     * paints clip, background and background style, then highlight and line-through rects, then
     * each layout stacked downward from the content origin, with emoji spans given the font alpha
     * and attachment bitmaps, and finally the border. It records CRTextViewDrawCmd for a CKCanvas.
     * Exceptions are caught and logged.
     */
    public static void drawTextLayout(Object object, Object object2, int layoutPointerBase, CKRichTextAttachment[] cRRichTextAttachmentArr, int fontColor, float left, float top, float width, float height, float contentLeft, float contentTop,
                                      float graphOffsetY, float contentWidth, float contentHeight, int fillColor, float alpha, float topLeftHorizontalRadius, float topLeftVerticalRadius, float topRightHorizontalRadius, float topRightVerticalRadius, float bottomRightHorizontalRadius, float bottomRightVerticalRadius, float bottomLeftHorizontalRadius, float bottomLeftVerticalRadius,
                                      int borderTopStyle, int borderLeftStyle, int borderBottomStyle, int borderRightStyle, float borderTopWidth, int borderTopColor, float borderLeftWidth, int borderLeftColor, float borderBottomWidth, int borderBottomColor,
                                      float borderRightWidth, int borderRightColor, RectF[] selectRectArr, RectF[] lineThroughRect_arr, int selectColor, float shadowDx, float shadowDy, float shadowSize, float declareSize, int cRColor,
                                      boolean isShadowCMD, int cRLineBreakMode, int numberOfLines, float baseLineY, Object object3, float[] fArr, Paint paint, Path path) {

        try {
            if (CKEnvironment.isShowDebugLog) {
                CKLogUtil.d("[CKDrawCenter]", "drawTextLayout enter:" + width + "," + height + "," + alpha);
            }

            // Empty boxes draw and record nothing.
            if (width == 0 || height == 0) {
                return;
            }

            if (object == null || alpha <= 0) {
                return;
            }

            Canvas canvas;
            if (object instanceof CKCanvas) {
                CKCanvas cKCanvas = (CKCanvas) object;

                CRTextViewDrawCmd cmd = new CRTextViewDrawCmd(0L, object, object2, layoutPointerBase, cRRichTextAttachmentArr, fontColor, left, top, width, height, contentLeft, contentTop, graphOffsetY, contentWidth, contentHeight, fillColor, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius, borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor, borderRightWidth, borderRightColor, selectRectArr, lineThroughRect_arr, selectColor, shadowDx, shadowDy, shadowSize, declareSize, cRColor, isShadowCMD, cRLineBreakMode, numberOfLines, baseLineY, object3, fArr);

                boolean demotion = cKCanvas.demotion;
                if (!demotion) {
                    // The flag is assigned the check's result only while it is still false, so an
                    // earlier true value is never cleared.
                    cKCanvas.demotion = CKComponentFactory.drawShadowCMDWithSoftWare(cmd);
                }
                cKCanvas.addCmd(cmd);
                if (cKCanvas.isCmd) {
                    return;
                } else {
                    canvas = cKCanvas.canvas;
                }
            } else {
                canvas = (Canvas) object;
            }

            if (paint == null) {
                paint = new Paint();
            }

            if (path == null) {
                path = new Path();
            }

            // Sets or clears the colour matrix on the paint before the filter is moved into a
            // layer below.
            handleFilter(paint, fArr);

            // A colour filter is moved onto a layer: the layer is composited through the filter
            // once, and the paint's own filter is cleared so nothing is filtered twice. It is put
            // back on the paint before the border.
            ColorFilter currentFilter = null;
            if (paint.getColorFilter() != null) {
                currentFilter = paint.getColorFilter();
                canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG);
                paint.setColorFilter(null);
            } else {
                canvas.save();
            }

            // Rounded clip when clip paths are allowed and any radius is positive.
            if (!CKComponentFactory.drawWithoutClipPath() && (bottomLeftVerticalRadius > 0 ||
                    bottomRightVerticalRadius > 0 ||
                    topLeftVerticalRadius > 0 ||
                    topRightVerticalRadius > 0 ||
                    bottomLeftHorizontalRadius > 0 ||
                    bottomRightHorizontalRadius > 0 ||
                    topLeftHorizontalRadius > 0 ||
                    topRightHorizontalRadius > 0)) {
                clipPath(canvas, left, top, width, height, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius, borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle,
                        borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor, borderRightWidth, borderRightColor, path);
            }

            drawBackground(canvas, left, top, width, height, fillColor, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius, shadowDx, shadowDy, shadowSize, declareSize, cRColor, isShadowCMD, paint, path);

            drawBgStyle(canvas, alpha, left, top, width, height, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius,
                    borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor,
                    borderRightWidth, borderRightColor, object3, paint, path);

            // A missing or empty layout array leaves only background and border.
            Layout[] layoutArr = (Layout[]) CKSDKUtils.getPlatformObject(object2, layoutPointerBase);
            if (layoutArr != null && layoutArr.length > 0) {
                // Total height of all layouts, compared with the content height to decide whether
                // to clip.
                int totalHeight = 0;
                for (int i = 0; i < layoutArr.length; i++) {
                    totalHeight += layoutArr[i].getHeight();
                }

                float translateBaseX = 0;

                // Clipping applies only when the break mode is not WORD_WRAP_OVERFLOW and a line
                // limit is set (numberOfLines not 0).
                if (cRLineBreakMode != CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_WORD_WRAP_OVERFLOW.ordinal() && numberOfLines != 0) {
                    // A negative baseLineY widens the clip to the left by that amount; a
                    // non-negative value leaves the left edge at contentLeft.
                    if (baseLineY >= 0.0f) {
                        translateBaseX = 0;
                    } else {
                        translateBaseX = baseLineY;
                    }
                    // The content clip is applied only when the text overflows, in total height or
                    // in the first layout's width.
                    if (totalHeight >= contentHeight || layoutArr[0].getWidth() >= contentWidth) {
                        canvas.clipRect(contentLeft + translateBaseX, contentTop, contentLeft + contentWidth, contentTop + contentHeight);
                    }
                }
                // Highlight and line-through rects are drawn before the content translation, so
                // they must be in canvas coordinates.
                if (selectRectArr != null) {
                    drawHighlightRect(canvas, selectRectArr, selectColor);
                }
                if (lineThroughRect_arr != null) {
                    drawHighlightRect(canvas, lineThroughRect_arr, selectColor);
                }
                // From here on, layouts are drawn relative to the content origin shifted by
                // graphOffsetY.
                canvas.translate(contentLeft, contentTop + graphOffsetY);
                int lastHeightSum = 0;
                int lastHeight = 0;
                // Each layout is moved down by the previous layout's height, so they stack without
                // gaps.
                for (int i = 0; i < layoutArr.length; i++) {
                    Layout nextLayout = layoutArr[i];
                    lastHeightSum += lastHeight;
                    boolean translated = false;
                    // Only a first layout that is a BoringLayout gets the horizontal baseLineY
                    // shift, undone right after drawing it.
                    if (i == 0 && nextLayout instanceof BoringLayout) {
                        canvas.translate(baseLineY, 0);
                        translated = true;
                    }
                    path.reset();
                    // The translation accumulates. Example: heights 20, 30, 25 give shifts 0, 20
                    // and 30, so the layouts start at 0, 20 and 50.
                    canvas.translate(0, lastHeight);
                    Paint textPaint = nextLayout.getPaint();
                    // Font alpha is the box alpha times the font colour's alpha; example 0.5 × 255
                    // gives 127.
                    int fontAlpha = (int) (alpha * Color.alpha(fontColor));
                    textPaint.setAlpha(fontAlpha);
                    // The paint's filter was cleared when a layer took it over, so the text paints
                    // are then left unfiltered.
                    ColorFilter filter = paint.getColorFilter();
                    textPaint.setColorFilter(filter);
                    // Emoji spans are matched to attachments by index; extra spans beyond the
                    // attachment array are left as they are.
                    if (cRRichTextAttachmentArr != null) {
                        if (nextLayout.getText() instanceof Spanned) {
                            Spanned spanned = (Spanned) nextLayout.getText();
                            CKEmojiSpan[] cKEmojiSpanArr = spanned.getSpans(0, spanned.length(), CKEmojiSpan.class);
                            for (int j = 0; j < cKEmojiSpanArr.length; j++) {
                                // A null attachment bitmap leaves the span's existing bitmap in
                                // place; the alpha is always updated.
                                if (j < cRRichTextAttachmentArr.length) {
                                    CKRichTextAttachment cRRichTextAttachment = cRRichTextAttachmentArr[j];
                                    CKEmojiSpan cKEmojiSpan = cKEmojiSpanArr[j];
                                    cKEmojiSpan.setAlpha(fontAlpha);
                                    if (cRRichTextAttachment.getBitmap() != null) {
                                        cKEmojiSpan.setBitmap(cRRichTextAttachment.getBitmap());
                                    }
                                }
                            }
                        }
                    }

                    nextLayout.draw(canvas);
                    if (translated) {
                        canvas.translate(-baseLineY, 0);
                    }
                    lastHeight = nextLayout.getHeight();
                }
                // lastHeightSum holds every height except the last layout's, which is exactly the
                // total downward shift applied. Example: heights 20, 30, 25 give 50.
                canvas.translate(0, -lastHeightSum);
                canvas.translate(-contentLeft, -contentTop);
                // The debug log shows only a prefix of the text: 9 chars when longer than 10, 1
                // char when shorter than 4, otherwise a quarter of the length with at least 1.
                // Example: an 8-char text logs 2 chars.
                if (CKEnvironment.isShowDebugLog) {
                    CharSequence charSequence = layoutArr[0].getText();
                    String str = charSequence == null ? null : charSequence.toString();
                    if (str != null && str.length() != 0) {
                        if (str.length() > 10) {
                            str = str.substring(0, 9);
                        } else if (str.length() < 4) {
                            str = str.substring(0, 1);
                        } else {
                            int len = (int) (str.length() * 0.25);
                            if (len == 0) {
                                len = 1;
                            }
                            str = str.substring(0, len);
                        }
                    } else {
                        str = "null";
                    }
                    CKLogUtil.d("[CKDrawCenter]", "drawTextLayout:" + str + " borderLeftWidth:" + borderBottomWidth + " alpha:" + alpha);
                }
            }

            // Restores the save or layer from above; a layer is composited through the colour
            // filter here.
            canvas.restore();
            // The colour filter goes back on the paint, so the border is filtered too.
            if (currentFilter != null) {
                paint.setColorFilter(currentFilter);
            }
            // The border is drawn outside the clip and the content translation.
            drawBorder(canvas, left, top, width, height, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius,
                    borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor,
                    borderRightWidth, borderRightColor, paint, path);
        } catch (Exception ex) {
            CKLogUtil.e("", ex);
        }
    }

    /**
     * Draws text given as line infos, either through the inline layout path or line by line.
     */
    public static void drawTextLayoutWithInline(Object object, CRTextLineInfo[] arrCrtextLineInfo, CRTextStyle cRTextStyle, boolean hasInlineLayout, float left, float top, float width, float height, float contentLeft, float contentTop,
                                                float graphOffsetY, float contentHeight, float contentWidth, int fillColor, float alpha, float topLeftHorizontalRadius, float topLeftVerticalRadius, float topRightHorizontalRadius, float topRightVerticalRadius, float bottomRightHorizontalRadius, float bottomRightVerticalRadius, float bottomLeftHorizontalRadius, float bottomLeftVerticalRadius,
                                                int borderTopStyle, int borderLeftStyle, int borderBottomStyle, int borderRightStyle, float borderTopWidth, int borderTopColor, float borderLeftWidth, int borderLeftColor, float borderBottomWidth, int borderBottomColor,
                                                float borderRightWidth, int borderRightColor, float shadowDx, float shadowDy, float shadowSize, float declareSize, int cRColor, boolean isShadowCMD, Object object3, Paint paint, Path path) {
        // Either hands the lines to DrawTextLayoutInline, which gives each line its own box, or
        // draws one box around all the lines. The single-box route paints clip, background, style,
        // each line via drawTextLineInternal, then the border. It records CRTextViewDrawCmdInline
        // for a CKCanvas, and exceptions are logged.
        try {
            if (CKEnvironment.isShowDebugLog) {
                CKLogUtil.d("[CKDrawCenter]", "drawTextLayoutWithInline enter:" + width + "," + height + "," + alpha);
            }

            if (width == 0 || height == 0) {
                return;
            }

            if (object == null || alpha <= 0) {
                return;
            }

            Canvas canvas;
            if (object instanceof CKCanvas) {
                CKCanvas cKCanvas = (CKCanvas) object;

                CRTextViewDrawCmdInline cmd = new CRTextViewDrawCmdInline(0L, object, arrCrtextLineInfo, cRTextStyle, hasInlineLayout, left, top, width, height, contentLeft, contentTop, graphOffsetY, contentHeight, contentWidth, fillColor, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius, borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor, borderRightWidth, borderRightColor, shadowDx, shadowDy, shadowSize, declareSize, cRColor, isShadowCMD, object3);

                boolean demotion = cKCanvas.demotion;
                if (!demotion) {
                    cKCanvas.demotion = CKComponentFactory.drawShadowCMDWithSoftWare(cmd);
                }
                cKCanvas.addCmd(cmd);
                if (cKCanvas.isCmd) {
                    return;
                } else {
                    canvas = cKCanvas.canvas;
                }
            } else {
                canvas = (Canvas) object;
            }

            if (paint == null) {
                paint = new Paint();
            }

            if (path == null) {
                path = new Path();
            }

            // Inline text: per-line boxes with their own backgrounds and borders; no outer box is
            // drawn.
            if (hasInlineLayout) {
                DrawTextLayoutInline(arrCrtextLineInfo, cRTextStyle, left, top, width, height, fillColor, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius, borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor, borderRightWidth, borderRightColor, shadowDx,
                        shadowDy, shadowSize, declareSize, cRColor, isShadowCMD, object3, paint, path, canvas);
            } else {
                // This save bounds the rounded clip, which is dropped before the border.
                canvas.save();
                if (!CKComponentFactory.drawWithoutClipPath() && (bottomLeftVerticalRadius > 0 ||
                        bottomRightVerticalRadius > 0 ||
                        topLeftVerticalRadius > 0 ||
                        topRightVerticalRadius > 0 ||
                        bottomLeftHorizontalRadius > 0 ||
                        bottomRightHorizontalRadius > 0 ||
                        topLeftHorizontalRadius > 0 ||
                        topRightHorizontalRadius > 0)) {
                    clipPath(canvas, left, top, width, height, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius, borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle,
                            borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor, borderRightWidth, borderRightColor, path);
                }

                drawBackground(canvas, left, top, width, height, fillColor, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius, shadowDx, shadowDy, shadowSize, declareSize, cRColor, isShadowCMD, paint, path);

                drawBgStyle(canvas, alpha, left, top, width, height, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius,
                        borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor,
                        borderRightWidth, borderRightColor, object3, paint, path);

                // A null line array still gets the background and border.
                if (arrCrtextLineInfo != null) {
                    for (CRTextLineInfo crtextLineInfo : arrCrtextLineInfo) {
                        drawTextLineInternal(canvas, crtextLineInfo.text, crtextLineInfo.runs, cRTextStyle.fontFamily, cRTextStyle.textColor, cRTextStyle.fontStyleIndex, cRTextStyle.fontWeight, cRTextStyle.textDecoration,
                                cRTextStyle.isShadow, cRTextStyle.shadowColor, cRTextStyle.shadowRadius, cRTextStyle.shadowOffsetX, cRTextStyle.shadowOffsetY, cRTextStyle.textSize,
                                crtextLineInfo.originX, crtextLineInfo.originY, crtextLineInfo.width, crtextLineInfo.height, crtextLineInfo.ascent,
                                cRTextStyle.letterSpacing, cRTextStyle.alpha, paint);
                    }
                }
                // Restores before the border, so the border is not cut by the rounded clip.
                canvas.restore();
                drawBorder(canvas, left, top, width, height, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius,
                        borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor,
                        borderRightWidth, borderRightColor, paint, path);
            }
        } catch (Exception ex) {
            CKLogUtil.e("", ex);
        }
    }



    /**
     * Draws one line of text run by run with a fresh TextPaint. Each run gets its own typeface, or
     * a family-based one when the run's typeface id is unknown, plus weight and italic, and is
     * placed at the sum of the earlier runs' widths. Runs take consecutive slices of text by their
     * own length (end − start). Drawing stops at the end of the text. oldPaint only supplies the
     * colour filter.
     */
    private static void drawTextLineInternal(
            //draw params
            Canvas canvas,
            String text,
            CRTextLineRunInfo runs[],
            String fontFamily,
            //color
            int color,
            int fontStyle,
            int fontWeight,
            int textDecorationStyle,
            //shadow
            boolean hasShadow,
            int shadowColor,
            float shadowRadius,
            float shadowOffsetX,
            float shadowOffsetY,
            //text params
            float fontSize,
            //content rect
            float x,
            float y,
            float w,
            float h,
            //line origin
            float origin,
            float gapv,
            float alpha,
            Paint oldPaint
    ) {
        // A new paint per call keeps run settings from leaking into the shared paint.
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(fontSize);
        paint.setLinearText(true);

        // Alpha is the style alpha times the colour's own alpha; setAlpha after setColor makes it
        // stick.
        int newAlpha = (int) (alpha * Color.alpha(color));
        //alpha
        paint.setColorFilter(oldPaint.getColorFilter());
        paint.setAlpha(newAlpha);
        // Decoration values are matched against CKTextDecoration values, not ordinals; only
        // underline or line-through is set.
        if (textDecorationStyle == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Underline.value()) {
            paint.setUnderlineText(true);
        } else if (textDecorationStyle == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Linethrough.value()) {
            paint.setStrikeThruText(true);
        }

        if (hasShadow) {
            // A zero blur with a positive offset is raised to 1, because setShadowLayer with
            // radius 0 removes the shadow entirely.
            if (shadowRadius == 0.0f && (shadowOffsetX > 0.0f || shadowOffsetY > 0.0f)) {
                shadowRadius = 1.0f;
            }
            //cap the shadow radius on Nexus devices
            String deviceName = MFSystemInfo.getDeviceName();
            // On devices whose name contains "nexus" the blur is capped at 25.
            if (deviceName != null && deviceName.toLowerCase().contains("nexus")) {
                float maxShadowRadius = 25.0f;
                if (shadowRadius > maxShadowRadius) {
                    shadowRadius = maxShadowRadius;
                }
            }
            paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        }
        float lsgap = gapv;
        // Letter spacing is given to the paint in ems. Example: a 2 px gap at font size 16 is
        // 0.125.
        paint.setLetterSpacing(lsgap / fontSize);
        float offset = 0;
        int start = 0;
        // Skew and fake bold are cleared at the start of each run, since applyFontStyle or
        // setTextFont may set them for the previous run.
        for (int i = 0; i < runs.length; ++i) {
            //clear after read properties
            paint.setTextSkewX(0.0f);
            paint.setFakeBoldText(false);
            //draw by run
            Typeface tf = getTypefaceFromIndex(runs[i].typefaceId);
            // A known typeface id uses that face with synthetic styling; otherwise the family name
            // chooses the face.
            if (tf != null) {
                paint.setTypeface(tf);
                CKStyleLabelObject.MFFontStyle fStyle = CKStyleLabelObject.MFFontStyle.values()[fontStyle];
                //set real properties
                applyFontStyle(fontWeight, fStyle == CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC, paint);
            } else {
                setTextFont(paint, fontStyle, fontFamily, fontWeight);
            }

            //draw single run
            int end = start + runs[i].end - runs[i].start;
            // Runs that start past the end of the text stop the loop; an overlong run is trimmed
            // to the text length.
            if (start >= text.length()) {
                break;
            }
            if (end > text.length()) {
                end = text.length();
            }

            if (runs[i].needDraw) {
                // Text is drawn on the line's baseline (y + origin), shifted left by half the
                // letter gap so the spacing is centred.
                canvas.drawText(text, start, end, x + offset - lsgap / 2.0f, y + origin, paint);
            }
            // Width advances even for runs that are not drawn, so later runs keep their positions.
            offset += runs[i].width;
            start = end;
        }
        // Debug log text is cut to 90 chars plus a marker when longer than 100.
        if (CKEnvironment.isShowDebugLog) {
            String msg = text;
            if (msg.length() > 100) {
                msg = msg.substring(0, 90) + "[...]";
            }
            RectF rf = new RectF(x, y, x + w, y + h);
            CKLogUtil.i("[CKDrawCenter]", new StringBuilder("drawTextLineInternal text: '").append(msg).append("' with rect: ").append(rf).toString());
            CKLogUtil.i("[CKDrawCenter]", "drawTextLineInternal text: '" + msg + "' with width: " + w);
        }
    }


    /**
     * Draws a plain view box: clip, background with optional inset shadow, background style object
     * o, then border. For a CKCanvas it records CRViewDrawCmd; when the canvas only records,
     * nothing else happens. Exceptions are logged with the arguments.
     */
    public static void drawView(Object object, float x, float y, float width, float height, int bgcolor, float alpha, float rtl, float rtr, float rdr, float rdl, float btl, float btt, float btr, float bdr, int stylebtl, int stylebtt, int stylebtr, int stylebdr, float ttw, int ttc, float tbw, int tbc, float tlw, int tlc, float trw, int trc, float shdx, float shdy, float shdradius, float shdspread, int zIndex, boolean spead, Object o, float[] colorMatrix, Paint p, Path clipPath) {
        try {
            if (CKEnvironment.isShowDebugLog) {
                StringBuilder log = new StringBuilder();
                log.append("drawView:");
                log.append(x).append(",");
                log.append(y).append(",");
                log.append(width).append(",");
                log.append(height).append(",");
                log.append(bgcolor).append(",");
                log.append(alpha).append(",");
                log.append(rtl).append(",");
                log.append(rdr).append(",");
                log.append(btl).append(",");
                log.append(btr).append(",");
                log.append(rtr).append(",");
                log.append(rdl).append(",");
                log.append(btt).append(",");
                log.append(bdr).append(",");
                log.append(stylebtl).append(",");
                log.append(stylebtt).append(",");
                log.append(stylebtr).append(",");
                log.append(stylebdr).append(",");
                log.append(ttw).append(",");
                log.append(ttc).append(",");
                log.append(",").append(tbw).append(",");
                log.append(tbc).append(",");
                log.append(tlw).append(",");
                log.append(tlc).append(",");
                log.append(trw).append(",").append(",");
                log.append(trc).append(",");
                log.append(shdx).append(",");
                log.append(shdy).append(",");
                log.append(shdradius).append(",");
                log.append(zIndex).append(",");

                CKLogUtil.d("[CKDrawCenter]", log.toString());

            }
            //no need to draw
            if (width == 0 || height == 0 || object == null || alpha <= 0) {
                // Empty size, missing canvas or non-positive alpha draw and record nothing.
                return;
            }
            Canvas canvas = null;
            //ckcanvas
            if (object instanceof CKCanvas) {
                // The command is recorded even when the live canvas is drawn right after.
                CKCanvas ckcas = (CKCanvas) object;
                CRViewDrawCmd cmd = new CRViewDrawCmd(0, object, x, y, width, height, bgcolor, alpha, rtl, rtr, rdr, rdl, btl, btt, btr, bdr, stylebtl, stylebtt, stylebtr, stylebdr, ttw, ttc, tbw, tbc, tlw, tlc, trw, trc, shdx, shdy, shdradius, shdspread, zIndex, spead, o, colorMatrix);
                if (!ckcas.demotion) {
                    boolean shadow = CKComponentFactory.drawShadowCMDWithSoftWare(cmd);
                    //rest use software
                    if (shadow) {
                        // Once set, demotion stays true for later commands on this canvas.
                        ckcas.demotion = true;
                    }
                }
                ckcas.addCmd(cmd);
                //only record the command
                if (ckcas.isCmd) {
                    // Record-only canvases stop here.
                    return;
                } else {
                    canvas = ckcas.canvas;
                }
            } else {
                canvas = (Canvas) object;
            }

            if (p == null) {
                p = new Paint();
            }
            if (clipPath == null) {
                clipPath = new Path();
            }
            // This save bounds the rounded clip and whatever drawBgStyle leaves on the canvas.
            canvas.save();

            //color filter
            handleFilter(p, colorMatrix);

            // Rounded clip when clip paths are allowed and any of the eight radius arguments is
            // positive.
            if (!CKComponentFactory.drawWithoutClipPath()) {
                if (rtl > 0 || rdr > 0 || btl > 0 || btr > 0 || rtr > 0 || rdl > 0
                        || btt > 0 || bdr > 0) {

                    if (colorMatrix != null) {
                        canvas.saveLayer(null, p, Canvas.ALL_SAVE_FLAG);
                    }
                    clipPath(canvas, x, y, width, height, rtl, rtr, rdr, rdl, btl, btt, btr,
                             bdr, stylebtl, stylebtt, stylebtr, stylebdr, ttw, ttc, tbw, tbc, tlw, tlc, trw, trc, clipPath);
                    if (colorMatrix != null) {
                        canvas.restore();
                    }
                }
            }

            // Radii and border arguments are passed on in the positions they arrived in.
            drawBackground(canvas, x, y, width, height, bgcolor, alpha, rtl, rtr,
                           rdr, rdl, btl, btt, btr, bdr, shdx, shdy, shdradius, shdspread, zIndex, spead, p, clipPath);
            drawBgStyle(canvas, alpha, x, y, width, height, rtl, rtr, rdr, rdl, btl, btt, btr, bdr, stylebtl,
                        stylebtt, stylebtr, stylebdr,
                        ttw, ttc, tbw, tbc, tlw, tlc, trw, trc, o, p, clipPath
            );
            // Drops the clip before the border so the stroke is complete.
            canvas.restore();
            drawBorder(canvas, x, y, width, height, alpha, rtl, rtr, rdr, rdl, btl, btt, btr, bdr,
                       stylebtl, stylebtt, stylebtr, stylebdr, ttw, ttc, tbw, tbc, tlw, tlc, trw, trc, p, clipPath);

        } catch (Exception e) {

            StringBuilder log = new StringBuilder();
            log.append("drawView:");
            log.append(x).append(",");
            log.append(y).append(",");
            log.append(width).append(",");
            log.append(height).append(",");
            log.append(bgcolor).append(",");
            log.append(alpha).append(",");
            log.append(rtl).append(",");
            log.append(rdr).append(",");
            log.append(btl).append(",");
            log.append(btr).append(",");
            log.append(rtr).append(",");
            log.append(rdl).append(",");
            log.append(btt).append(",");
            log.append(bdr).append(",");
            log.append(stylebtl).append(",");
            log.append(stylebtt).append(",");
            log.append(stylebtr).append(",");
            log.append(stylebdr).append(",");
            log.append(ttw).append(",");
            log.append(ttc).append(",");
            log.append(",").append(tbw).append(",");
            log.append(tbc).append(",");
            log.append(tlw).append(",");
            log.append(tlc).append(",");
            log.append(trw).append(",").append(",");
            log.append(trc).append(",");
            log.append(shdx).append(",");
            log.append(shdy).append(",");
            log.append(shdradius).append(",");
            log.append(zIndex).append(",");
            CKLogUtil.e("[CKDrawCenter]", log.toString());
            CKLogUtil.e("", e);
        }

    }

    /**
     * Reduces an angle in [0, 2π) to its offset within its quarter turn. Example: 2.0 becomes 2.0
     * − π/2 ≈ 0.429. Angles outside that range return 0.
     */
    public static float getComputeAngle(float angle) {
        float compuateAngle = 0.0f;
        if (angle >= 0 && angle < Math.PI / 2) {
            compuateAngle = angle;
        } else if (angle >= Math.PI / 2 && angle < Math.PI) {
            compuateAngle = angle - (float) (Math.PI / 2);
        } else if (angle >= Math.PI && angle < Math.PI * 1.5) {
            compuateAngle = angle - (float) Math.PI;
        } else if (angle >= Math.PI * 1.5 && angle < Math.PI * 2) {
            compuateAngle = angle - (float) (Math.PI * 1.5);
        }
        return compuateAngle;
    }

    /**
     * Finds the spacing between dot starts so that a whole number of dots fits the length.
     * Example: length 100 with radius 4 gives 25 dots and spacing 4. That leaves no gap, so the
     * count is redone with 1.5 × radius pitch: 16 dots, spacing (100 − 64) / 15 + 4 = 6.4.
     */
    private static float getDottedSpace(float length, float radius) {
        int count = (int) (length / radius);
        float space = (length - radius * count) / (float) (count - 1) + radius;
        // When the gap left between dots is smaller than one dot, the dots are too tight and fewer
        // are fitted.
        if (space - radius < radius) {
            count = (int) (length / (radius * 1.5));
            space = (length - radius * count) / (float) (count - 1) + radius;
        }
        return space;
    }

    /**
     * Intersects the ellipse inscribed in the given bounds with the infinite line through the two
     * points. It writes the root with the smaller x into intersection. When the arithmetic gives
     * NaN, for example for a zero-size ellipse, intersection keeps whatever it held.
     */
    private static void getEllipseIntersectionWithLine(
            double ellipseLeft,
            double ellipseTop,
            double ellipseRight,
            double ellipseBottom,
            double lineX1,
            double lineY1,
            double lineX2,
            double lineY2,
            PointF intersection
    ) {
        // Working relative to the centre reduces the ellipse to x²/a² + y²/b² = 1.
        double ellipseCenterX = (ellipseLeft + ellipseRight) / 2.0;
        double ellipseCenterY = (ellipseTop + ellipseBottom) / 2.0;
        lineX1 -= ellipseCenterX;
        lineY1 -= ellipseCenterY;
        lineX2 -= ellipseCenterX;
        lineY2 -= ellipseCenterY;

        double a = Math.abs(ellipseRight - ellipseLeft) / 2.0;
        double b = Math.abs(ellipseBottom - ellipseTop) / 2.0;
        // The line is y = kx + m in centred coordinates.
        double k = (lineY2 - lineY1) / (lineX2 - lineX1);
        double m = lineY1 - k * lineX1;

        double xSquare = a * a;
        double ySquare = b * b;
        double ak = xSquare * k * k;

        // Substituting gives (b² + a²k²)x² + 2a²mk·x + a²(m² − b²) = 0; rk is the x² coefficient.
        double rk = ySquare + ak;

        double z = 2 * xSquare * m * k;
        double z1 = z / rk / 2;
        double r = -((m * m - ySquare) * xSquare) / rk;
        double r1 = z1 * z / (rk * 2);
        // The smaller root is taken. This value is an x coordinate despite its name; y comes from
        // the line equation next.
        double y = -z1 - Math.sqrt(r1 + r);
        double intersectionX = y;
        double intersectionY = intersectionX * k + m;
        intersectionX = intersectionX + ellipseCenterX;
        intersectionY = intersectionY + ellipseCenterY;

        // NaN from a degenerate ellipse or missed line leaves the point unchanged.
        if (!Double.isNaN(intersectionX) && !Double.isNaN(intersectionY)) {
            intersection.x = (float) intersectionX;
            intersection.y = (float) intersectionY;
        }
    }

    /**
     * Returns the PathEffect for a border style: dotted uses circles of diameter radius, spaced by
     * getDottedSpace over rectlen; dashed uses dashes and gaps of twice radius. Any other style
     * returns null, a plain solid stroke. Example: dashed width 3 gives 6 on and 6 off.
     */
    public static PathEffect getLineStleEffect(int style, float rectlen, float radius, boolean first) {
        PathEffect effect = null;
        if (style == CKStyle.CKBorderStyle.MFBorder_DOTTED.ordinal()) {
            Path path = new Path();
            float cy = 0f;
            // When first is set, the dot is shifted forward by its radius so the first dot sits
            // inside the path start.
            if (first) {
                cy = radius / 2.0f;
            }
            // Circle radius is half the border width, so dots are as wide as the stroke.
            path.addCircle(cy, 0, radius / 2.0f, Path.Direction.CCW);
            float space = getDottedSpace(rectlen, radius);
            // ROTATE turns each dot with the path, which keeps circles round along the arcs.
            effect = new PathDashPathEffect(path, space, 0, PathDashPathEffect.Style.ROTATE);
        } else if (style == CKStyle.CKBorderStyle.MFBorder_DASHED.ordinal()) {
            // The four-value array repeats a single dash/gap pair.
            effect = new DashPathEffect(new float[]{radius * 2.0f, radius * 2.0f, radius * 2.0f, radius * 2.0f}, 0);
        }
        return effect;
    }

    /**
     * First-quadrant end x: sin²(d)·width. In drawBgStyle the end uses the tile width and the
     * start uses the tile height.
     */
    public static float getLinearGradient1EndX(float width, float degress) {
        return (float) (Math.sin(degress) * width * Math.sin(degress));
    }

    public static float getLinearGradient1EndY(float width, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    /**
     * First-quadrant start x: −sin(d)·cos(d)·width, 0 at d = 0 and −width/2 at d = π/4.
     */
    public static float getLinearGradient1StartX(float width, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient1StartY(float width, float degress) {
        return (float) (Math.cos(degress) * width * Math.cos(degress));
    }

    /**
     * Second-quadrant end x: cos²(d)·height, where drawBgStyle passes the tile width as height.
     */
    public static float getLinearGradient2EndX(float width, float height, float degress) {
        return (float) (Math.cos(degress) * height * Math.cos(degress));
    }

    public static float getLinearGradient2EndY(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * height * Math.cos(degress));
        return width + res;
    }

    /**
     * Second-quadrant start: x is −sin·cos·width and y is cos²·width, with width being the tile
     * height from drawBgStyle.
     */
    public static float getLinearGradient2StartX(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient2StartY(float width, float height, float degress) {
        return (float) (Math.cos(degress) * width * Math.cos(degress));
    }

    /**
     * Third-quadrant end: x is −sin·cos·width and y is cos²·width. At d = 0 this puts the end at
     * (0, tile height).
     */
    public static float getLinearGradient3EndX(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient3EndY(float width, float height, float degress) {
        return (float) (Math.cos(degress) * width * Math.cos(degress));
    }

    /**
     * Third-quadrant start: x is sin²·height and y is −sin·cos·height, both 0 at d = 0.
     */
    public static float getLinearGradient3StartX(float width, float height, float degress) {
        return (float) (Math.sin(degress) * height * Math.sin(degress));
    }

    public static float getLinearGradient3StartY(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * height * Math.cos(degress));
        return -res;
    }

    /**
     * Fourth-quadrant end: x is −sin·cos·width and y is cos²·width, so at d = 0 the end is (0,
     * tile height).
     */
    public static float getLinearGradient4EndX(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient4EndY(float width, float height, float degress) {
        return (float) (Math.cos(degress) * width * Math.cos(degress));
    }

    /**
     * Fourth-quadrant start: x is cos²·height and y is width plus sin·cos·height, giving (tile
     * width, tile height) at d = 0.
     */
    public static float getLinearGradient4StartX(float width, float height, float degress) {
        return (float) (Math.cos(degress) * height * Math.cos(degress));
    }

    public static float getLinearGradient4StartY(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * height * Math.cos(degress));
        return width + res;
    }

    /**
     * Looks up a typeface registered with CKFontManager by index. It logs and returns null when
     * none exists, and drawTextLineInternal then falls back to setTextFont.
     */
    private static Typeface getTypefaceFromIndex(int index) {
        Typeface typeface = CKFontManager.getTypeface(index);
        if (typeface == null) {
            CKLogUtil.e("CKDrawCenter", "typeface:" + index + "does not exists");
        }
        return typeface;
    }

    /**
     * Returns x unless both x and y are negative, in which case the offset is 0. Example: (−5, 10)
     * keeps −5; (−5, −10) gives 0.
     */
    public static float getXoffset(float x, float y, float length, float radius) {
        float xoffsets = x;
        if (x < 0 && y < 0) {
            xoffsets = 0;
        }
        return xoffsets;
    }

    /**
     * Returns y unless both coordinates are negative, then 0.
     */
    public static float getYoffset(float x, float y, float length, float radius) {
        if (x < 0 && y < 0) {
            return 0f;
        }
        return y;
    }



    /**
     * Sets the paint's colour filter from a colour matrix or, when the matrix is null, clears it.
     * Every call therefore replaces whatever filter the paint had. ColorMatrix reads the first 20
     * values as a 4×5 matrix.
     */
    private static void handleFilter(Paint p, float[] colorMatrix) {
        if (p == null) {
            return;
        }
        if (colorMatrix == null) {
            p.setColorFilter(null);
        } else {
            // A new filter object is made on each call.
            ColorMatrix matrix = new ColorMatrix(colorMatrix);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            p.setColorFilter(filter);
        }
    }

    /**
     * Builds into path the clockwise round rect used as the content clip. The box is inset per
     * side: by the full border width when its colour is translucent, by half when opaque, and by 0
     * unless the style is 1 and the colour has some alpha. Radii are the given radii less the full
     * adjacent border widths. The arguments arrive as top-left x, top-left y, top-right x,
     * top-right y, then bottom-left and bottom-right pairs.
     */
    private static void rebuildPath(float x, float y, float w, float h, float rtl, float rtr, float rdr,
                                    float rdl, float btl, float btt, float btr, float bdr,
                                    int stylebtl, int stylebtt, int stylebtr, int stylebdr,
                                    float ttw, int ttc, float tbw, int tbc, float tlw, int tlc, float trw, int trc, Path path) {
        path.reset();

        //left
        float left = tlw;
        // Example: a 4 px left border in an opaque colour with style 1 insets by 2; the same
        // border at 50% alpha insets by 4.
        if (Color.alpha(tlc) < 255) {
            left = tlw;
        } else {
            left /= 2.0f;
        }
        // Styles other than 1 and invisible colours do not move the edge.
        if (stylebtl != 1 || Color.alpha(tlc) == 0) {
            left = 0;
        }
        //top
        float top = ttw;
        if (Color.alpha(ttc) < 255) {
            top = ttw;
        } else {
            top /= 2.0f;
        }
        if (stylebtt != 1 || Color.alpha(ttc) == 0) {
            top = 0;
        }
        //right
        float right = trw;
        if (Color.alpha(trc) < 255) {
            right = trw;
        } else {
            right /= 2.0f;
        }
        if (stylebtr != 1 || Color.alpha(trc) == 0) {
            right = 0;
        }
        //bottom
        float bottom = tbw;
        if (Color.alpha(tbc) < 255) {
            bottom = tbw;
        } else {
            bottom /= 2.0f;
        }
        if (stylebdr != 1 || Color.alpha(tbc) == 0) {
            bottom = 0;
        }

        // The inset box uses the per-side amounts from above.
        RectF rectF = new RectF(x + left, y + top, x + w - right, y + h - bottom);

        // rtl and rtr form the top-left pair, rdr and rdl the top-right pair, btl and btt the
        // bottom-left pair, and btr and bdr the bottom-right pair.
        float borderTopLeftRadiusX = rtl;
        float borderTopLeftRadiusY = rtr;

        float borderTopRightRadiusX = rdr;
        float borderTopRightRadiusY = rdl;

        float borderDownLeftRadiusX = btl;
        float borderDownLeftRadiusY = btt;

        float borderDownRightRadiusX = btr;
        float borderDownRightRadiusY = bdr;


        // Radii drop by the full widths even when the edge moved only half, so the curve matches
        // the inner edge of the border. Example: radius 10 with a 4 px left border gives 6.
        float[] path_radius = new float[]{
                borderTopLeftRadiusX - tlw, borderTopLeftRadiusY - ttw,
                borderTopRightRadiusX - trw, borderTopRightRadiusY -
                ttw,
                borderDownRightRadiusX - trw,
                borderDownRightRadiusY - tbw,
                borderDownLeftRadiusX - tlw,
                borderDownLeftRadiusY - tbw,
        };

        path.addRoundRect(rectF, path_radius, Path.Direction.CW);
    }

    /**
     * Clears every paint setting except the colour filter, so the matrix from handleFilter
     * survives between drawing stages.
     */
    private static void resetPaint(Paint paint) {
        ColorFilter filter = paint.getColorFilter();
        paint.reset();
        paint.setColorFilter(filter);
    }

    /**
     * Pops the canvas save stack. For a CKCanvas a CKRestoreContextCmd is recorded first, and in
     * record-only mode nothing else happens.
     */
    public static void restore(Object object) {
        Canvas canvas = null;
        if (object instanceof CKCanvas) {
            CKCanvas ckcas = (CKCanvas) object;
            // The restore is recorded so the replayed stack stays balanced with earlier store
            // calls.
            ckcas.addCmd(new CKRestoreContextCmd(0));
            //only record the command
            if (ckcas.isCmd) {
                return;
            } else {
                canvas = ckcas.canvas;
            }
        } else {
            canvas = (Canvas) object;
        }
        // Pops the save made by the matching store or by another save on this canvas.
        canvas.restore();
    }

    /**
     * Turns a weight and italic flag into typeface style bits and fake-bold on the paint, then
     * lets applyStyle pick the face. Weights strictly between 400 and 700 keep a normal face with
     * fake bold. Weights of 700 and above ask for a BOLD face, with fake bold set from
     * CKSDKUtils.checkVivo. Other weights keep the paint's current fake-bold setting.
     */
    private static void setFontProperties(int fontWeight, boolean isItalic, TextPaint paint) {
        int style = Typeface.NORMAL;
        boolean realing = paint.isFakeBoldText();
        // Weights are compared by CKFontWeight ordinal, so only entries strictly between 400 and
        // 700 take the medium path.
        if (fontWeight > CKStyle.CKFontWeight.MFFONT_WEIGHT_400.ordinal()
                && fontWeight < CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal()) {
            //medium weights use fake bold only
            realing = true;
        } else if (fontWeight >= CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal()) {
            // Bold weights request a bold face; applyStyle fakes it if the face lacks one.
            style |= Typeface.BOLD;
            //vivo bold fake
            realing = CKSDKUtils.checkVivo();
        }

        // The flag set here may be turned on again by applyStyle when the chosen face has no bold
        // style.
        paint.setFakeBoldText(realing);


        // Italic is requested as a style bit, so a real italic face is used when one exists and
        // skew only when it does not.
        if (isItalic) {
            style |= Typeface.ITALIC;
        }
        applyStyle(paint, style);
    }

    /**
     * Chooses a typeface for a run by family name, falling back to Typeface.DEFAULT when the name
     * resolves to nothing, then applies weight and italic through setFontProperties. fontStyle
     * indexes MFFontStyle.values(), so it must be a valid ordinal.
     */
    private static void setTextFont(TextPaint textstyle, int fontStyle, String familyName, int
            fontWeight) {
        //font style
        CKStyleLabelObject.MFFontStyle font_style = CKStyleLabelObject.MFFontStyle.values()[fontStyle];
        // The family lookup returns a face without style; style is added afterwards.
        Typeface typeface = CKLayoutUtil.getTypeFaceWithoutStyle(familyName);
        if (typeface != null) {
            textstyle.setTypeface(typeface);
        } else {
            textstyle.setTypeface(Typeface.DEFAULT);
        }
        // Italic is true only for MFFONT_ITALIC; every other style value is drawn upright.
        setFontProperties(fontWeight, font_style == CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC, textstyle);
    }

    /**
     * Pushes a canvas save. For a CKCanvas a CKSaveContextCmd is recorded first, and in
     * record-only mode nothing else happens. Pairs with restore.
     */
    public static void store(Object object) {
        Canvas canvas = null;
        if (object instanceof CKCanvas) {
            CKCanvas ckcas = (CKCanvas) object;
            ckcas.addCmd(new CKSaveContextCmd(0));
            //only record the command
            if (ckcas.isCmd) {
                return;
            } else {
                canvas = ckcas.canvas;
            }
        } else {
            canvas = (Canvas) object;
        }
        // A CKCanvas whose wrapped canvas is null simply skips the save.
        if (canvas != null) {
            canvas.save();
        }
    }
}
