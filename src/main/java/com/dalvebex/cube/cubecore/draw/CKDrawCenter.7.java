package com.dalvebex.cube.cubecore.draw;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;

import com.dalvebex.cube.cubecore.common.emoji.CKEmojiSpan;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.layout.CKRichTextAttachment;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

/**
 * These are static helpers that draw box backgrounds, borders and text, either directly on a
 * Canvas or by recording commands on a CKCanvas.
 */
public class CKDrawCenter {

    public enum BoxSide {
        kTop, kRight, kBottom, kLeft
    }

    public static class CornerSizeF {

        public float width;
        public float height;

        public CornerSizeF(float width, float height) {
            this.width = width;
            this.height = height;
        }

        /**
         * This is true only when both dimensions are exactly zero.
         */
        public boolean IsZero() {
            return width == 0 && height == 0;
        }
    }

    private static void drawSide(Canvas canvas, float alpha, RectF limitRect, float start_x, float start_y, float end_x, float end_y, boolean leftCurveAble, float leftStartAngle,
                                 RectF rightRect, float right_end_x, float right_end_y, float dst_x, float dst_y, boolean rightCurveAble,
                                 float rightStartAngle, int style, float borderWidth, int borderColor, float strokeScale, BoxSide side, RectF innerRect, RectF outerRect,
                                 CornerSizeF topLeft, CornerSizeF bottomLeft, CornerSizeF topRight, CornerSizeF bottomRight, boolean needDrawLeftCurve, boolean needDrawRightCurve,
                                 Paint paint, Path path) {
        // The save and restore keep this side's clip polygon from limiting the sides drawn after
        // it.
        canvas.save();
        clipBorderSidePolygon(canvas, side, innerRect, outerRect, topLeft, bottomLeft, topRight, bottomRight);
        // setColor resets the alpha to the color's own value. A non-1 alpha then replaces it
        // rather than multiplying it, so 0.5 gives 127 whatever the color's alpha was.
        paint.setPathEffect(getLineStleEffect(style, strokeScale, borderWidth, true));
        paint.setColor(borderColor);
        if (alpha != 1.0f) {
            paint.setAlpha((int) (alpha * 255.0f));
        }
        paint.setStrokeWidth(borderWidth);
        // Each corner piece is a 45-degree arc, half of a 90-degree corner, when curving is
        // allowed, and a straight line otherwise. The sequence is left piece, straight middle
        // segment, right piece, all under the side's clip polygon.
        if (needDrawLeftCurve) {
            if (leftCurveAble) {
                drawArc(canvas, limitRect.left, limitRect.top, limitRect.right, limitRect.bottom, leftStartAngle, 45.0f, false, paint);
            } else {
                canvas.drawLine(start_x, start_y, end_x, end_y, paint);
            }
        }
        path.reset();
        path.moveTo(end_x, end_y);
        path.lineTo(right_end_x, right_end_y);
        canvas.drawPath(path, paint);

        if (needDrawRightCurve) {
            if (rightCurveAble) {
                drawArc(canvas, rightRect.left, rightRect.top, rightRect.right, rightRect.bottom, rightStartAngle, 45.0f, false, paint);
            } else {
                canvas.drawLine(right_end_x, right_end_y, dst_x, dst_y, paint);
            }
        }
        canvas.restore();
    }

    private static void drawSolidRoundBorders(Canvas canvas, float left, float top, float width, float height, float topLeftHorizontalRadius, float topLeftVerticalRadius,
                                              float topRightHorizontalRadius, float topRightVerticalRadius, float bottomLeftHorizontalRadius, float bottomLeftVerticalRadius,
                                              float bottomRightHorizontalRadius, float bottomRightVerticalRadius, int leftStyle, int topStyle, int rightStyle, int bottomStyle,
                                              float borderTopWidth, int borderTopColor, float borderBottomWidth, int borderBottomColor, float borderLeftWidth, int borderLeftColor,
                                              float borderRightWidth, int borderRightColor, Paint paint, Path path) {

        // This returns before canvas.save, so no save is left unbalanced when every border width
        // is zero or negative.
        if (!(borderTopWidth > 0 || borderBottomWidth > 0 || borderLeftWidth > 0 || borderRightWidth > 0)) {
            return;
        }

        canvas.save();
        Path internalPath = new Path();
        Path externalPath = new Path();
        RectF internalRect = new RectF();
        RectF externalRect = new RectF();
        RectF outerRect = new RectF();

        // Sizes and border widths are clamped to the canvas dimensions before any geometry is
        // built. For example, a width of 500 on a 400-wide canvas becomes 400. The check compares
        // against the canvas size only, not against left plus width.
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

        RectF maxRect = new RectF(left, top, left + width, top + height);
        internalRect.set(maxRect);
        externalRect.set(maxRect);
        outerRect.set(maxRect);


        internalRect.top = internalRect.top + borderTopWidth;
        internalRect.bottom = internalRect.bottom - borderBottomWidth;

        internalRect.left = internalRect.left + borderLeftWidth;
        internalRect.right = internalRect.right - borderRightWidth;


        // Each inner radius is the outer radius minus the border width on that axis, with a floor
        // of 0. Horizontal radii lose the left or right width, and vertical radii lose the top or
        // bottom width. An outer top-left of 10x10 with a left border of 4 and a top border of 2
        // gives 6x8.
        float mTopLeftHorizontalRadius = Math.max(topLeftHorizontalRadius - borderLeftWidth, 0.0f);
        float mTopLeftVerticalRadius = Math.max(topLeftVerticalRadius - borderTopWidth, 0.0f);

        float mTopRightHorizontalRadius = Math.max(topRightHorizontalRadius - borderRightWidth, 0.0f);
        float mTopRightVerticalRadius = Math.max(topRightVerticalRadius - borderTopWidth, 0.0f);

        float mBottomRightHorizontalRadius = Math.max(bottomRightHorizontalRadius - borderRightWidth, 0.0f);
        float mBottomRightVerticalRadius = Math.max(bottomRightVerticalRadius - borderBottomWidth, 0.0f);

        float mBottomLeftHorizontalRadius = Math.max(bottomLeftHorizontalRadius - borderLeftWidth, 0.0f);
        float mBottomLeftVerticalRadius = Math.max(bottomLeftVerticalRadius - borderBottomWidth, 0.0f);

        // Path.addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        float[] radiusArray = new float[8];
        radiusArray[0] = mTopLeftHorizontalRadius;
        radiusArray[1] = mTopLeftVerticalRadius;
        radiusArray[2] = mTopRightHorizontalRadius;
        radiusArray[3] = mTopRightVerticalRadius;
        radiusArray[4] = mBottomRightHorizontalRadius;
        radiusArray[5] = mBottomRightVerticalRadius;
        radiusArray[6] = mBottomLeftHorizontalRadius;
        radiusArray[7] = mBottomLeftVerticalRadius;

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
        externalPath.addRoundRect(externalRect, externalRadiusArray, Path.Direction.CW);

        // Each point starts at an inner corner and receives the intersection of the inner corner ellipse with the diagonal towards the outer corner
        PointF leftTopEnd = new PointF();
        PointF leftBottomEnd = new PointF();
        PointF rightTopEnd = new PointF();
        PointF rightBottomEnd = new PointF();

        leftTopEnd.x = internalRect.left;
        leftTopEnd.y = internalRect.top;
        leftBottomEnd.x = internalRect.left;
        leftBottomEnd.y = internalRect.bottom;
        rightTopEnd.x = internalRect.right;
        rightTopEnd.y = internalRect.top;
        rightBottomEnd.x = internalRect.right;
        rightBottomEnd.y = internalRect.bottom;

        // The ellipse box for a corner is the inner corner extended by twice its radii. The line
        // runs from the outer corner to the inner corner, and the hit becomes the mitre point
        // where two adjacent sides meet.
        getEllipseIntersectionWithLine(internalRect.left, internalRect.top, internalRect.left + mTopLeftHorizontalRadius * 2.0f, internalRect.top + mTopLeftVerticalRadius * 2.0f,
                externalRect.left, externalRect.top, internalRect.left, internalRect.top, leftTopEnd);

        getEllipseIntersectionWithLine(internalRect.left, internalRect.bottom - mBottomLeftVerticalRadius * 2.0f, internalRect.left + mBottomLeftHorizontalRadius * 2.0f, internalRect.bottom,
                externalRect.left, externalRect.bottom, internalRect.left, internalRect.bottom, leftBottomEnd);

        getEllipseIntersectionWithLine(internalRect.right - mTopRightHorizontalRadius * 2.0f, internalRect.top, internalRect.right, internalRect.top + mTopRightVerticalRadius * 2.0f,
                externalRect.right, externalRect.top, internalRect.right, internalRect.top, rightTopEnd);

        getEllipseIntersectionWithLine(internalRect.right - mBottomRightHorizontalRadius * 2.0f, internalRect.bottom - mBottomRightVerticalRadius * 2.0f, internalRect.right, internalRect.bottom,
                externalRect.right, externalRect.bottom, internalRect.right, internalRect.bottom, rightBottomEnd);

        // The clip is intersected with the outer rounded rect first and then has the inner one
        // removed, leaving only the border ring. The straight-edged quadrilaterals below are cut
        // to this ring, so the corners come out curved.
        canvas.clipPath(externalPath, Region.Op.INTERSECT);
        canvas.clipPath(internalPath, Region.Op.DIFFERENCE);

        float leftBound = externalRect.left;
        float rightBound = externalRect.right;
        float topBound = externalRect.top;
        float bottomBound = externalRect.bottom;

        paint.setStyle(Paint.Style.FILL);

        // A side is drawn only if its width is positive, its color is not fully transparent and
        // its style is not MFBorder_NONE.
        if (borderLeftWidth > 0 && Color.alpha(borderLeftColor) != 0 && leftStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
            paint.setColor(borderLeftColor);
            paint.setStrokeWidth(borderLeftWidth);
            // The left side is filled between the outer top-left corner, the two left mitre points
            // and the outer bottom-left corner. Each other side uses its own two outer corners and
            // mitre points the same way.
            drawQuadrilateral(canvas, paint, leftBound, topBound, leftTopEnd.x, leftTopEnd.y, leftBottomEnd.x, leftBottomEnd.y,
                    leftBound, bottomBound,
                    path);
        }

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

        canvas.restore();
    }

    public static void drawText(Canvas canvas) {

    }

    public static void drawTextLayout(Object object, Object object2, int layoutPointerBase, CKRichTextAttachment[] cRRichTextAttachmentArr, int fontColor, float left, float top, float width, float height, float contentLeft, float contentTop,
                                      float graphOffsetY, float contentWidth, float contentHeight, int fillColor, float alpha, float topLeftHorizontalRadius, float topLeftVerticalRadius, float topRightHorizontalRadius, float topRightVerticalRadius, float bottomRightHorizontalRadius, float bottomRightVerticalRadius, float bottomLeftHorizontalRadius, float bottomLeftVerticalRadius,
                                      int borderTopStyle, int borderLeftStyle, int borderBottomStyle, int borderRightStyle, float borderTopWidth, int borderTopColor, float borderLeftWidth, int borderLeftColor, float borderBottomWidth, int borderBottomColor,
                                      float borderRightWidth, int borderRightColor, RectF[] selectRectArr, RectF[] lineThroughRect_arr, int selectColor, float shadowDx, float shadowDy, float shadowSize, float declareSize, int cRColor,
                                      boolean isShadowCMD, int cRLineBreakMode, int numberOfLines, float baseLineY, Object object3, float[] fArr, Paint paint, Path path) {

        try {
            if (CKEnvironment.isShowDebugLog) {
                CKLogUtil.d("[CKDrawCenter]", "drawTextLayout enter:" + width + "," + height + "," + alpha);
            }

            // A zero-size box, a missing target or a non-positive alpha draws nothing and also
            // records no command.
            if (width == 0 || height == 0) {
                return;
            }

            if (object == null || alpha <= 0) {
                return;
            }

            Canvas canvas;
            // A CKCanvas always records the command, even when it then draws immediately. The
            // demotion flag is sticky: once drawShadowCMDWithSoftWare returns true it is not asked
            // again for this canvas. With isCmd set, recording is the only effect.
            if (object instanceof CKCanvas) {
                CKCanvas cKCanvas = (CKCanvas) object;

                CRTextViewDrawCmd cmd = new CRTextViewDrawCmd(0L, object, object2, layoutPointerBase, cRRichTextAttachmentArr, fontColor, left, top, width, height, contentLeft, contentTop, graphOffsetY, contentWidth, contentHeight, fillColor, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius, borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor, borderRightWidth, borderRightColor, selectRectArr, lineThroughRect_arr, selectColor, shadowDx, shadowDy, shadowSize, declareSize, cRColor, isShadowCMD, cRLineBreakMode, numberOfLines, baseLineY, object3, fArr);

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
                // Any target other than a CKCanvas is cast to Canvas. A wrong type throws, and the
                // exception is logged by the catch below.
                canvas = (Canvas) object;
            }

            // Callers may pass null paint or path, and fresh objects are used for this call only.
            if (paint == null) {
                paint = new Paint();
            }

            if (path == null) {
                path = new Path();
            }

            // If paint carries a color filter after handleFilter, the whole content is drawn into
            // a layer that is composited through that paint, so the filter applies once to the
            // result. The filter is taken off paint while drawing inside the layer and put back
            // after restore.
            handleFilter(paint, fArr);

            ColorFilter currentFilter = null;
            if (paint.getColorFilter() != null) {
                currentFilter = paint.getColorFilter();
                canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG);
                paint.setColorFilter(null);
            } else {
                canvas.save();
            }

            // The rounded clip is applied only when some radius is positive and CKComponentFactory
            // allows clip paths.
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

            Layout[] layoutArr = (Layout[]) CKSDKUtils.getPlatformObject(object2, layoutPointerBase);
            if (layoutArr != null && layoutArr.length > 0) {
                int totalHeight = 0;
                for (int i = 0; i < layoutArr.length; i++) {
                    totalHeight += layoutArr[i].getHeight();
                }

                float translateBaseX = 0;

                // The content is clipped only for line break modes other than WORD_WRAP_OVERFLOW
                // with a nonzero line count, and only when it overflows. Overflow means the summed
                // height reaches contentHeight or the first layout is at least contentWidth wide.
                // A negative baseLineY moves the clip's left edge out, so baseLineY -5 starts it 5
                // left of contentLeft.
                if (cRLineBreakMode != CKStyle.CKLineBreakMode.MFLINE_BREAK_MODE_WORD_WRAP_OVERFLOW.ordinal() && numberOfLines != 0) {
                    if (baseLineY >= 0.0f) {
                        translateBaseX = 0;
                    } else {
                        translateBaseX = baseLineY;
                    }
                    if (totalHeight >= contentHeight || layoutArr[0].getWidth() >= contentWidth) {
                        canvas.clipRect(contentLeft + translateBaseX, contentTop, contentLeft + contentWidth, contentTop + contentHeight);
                    }
                }
                // Highlight and line-through rects are drawn before the translation into content
                // space, so they are in box coordinates. Both use selectColor.
                if (selectRectArr != null) {
                    drawHighlightRect(canvas, selectRectArr, selectColor);
                }
                if (lineThroughRect_arr != null) {
                    drawHighlightRect(canvas, lineThroughRect_arr, selectColor);
                }
                // From here on, drawing is relative to the content origin, moved down by
                // graphOffsetY.
                canvas.translate(contentLeft, contentTop + graphOffsetY);
                int lastHeightSum = 0;
                int lastHeight = 0;
                // Layouts are stacked vertically: before drawing layout i the canvas moves down by
                // the height of layout i-1. lastHeightSum collects every height except the last,
                // matching the total shift. For heights 20, 30 and 40 the shifts are 0, 20 and 30,
                // and lastHeightSum ends at 50.
                for (int i = 0; i < layoutArr.length; i++) {
                    Layout nextLayout = layoutArr[i];
                    lastHeightSum += lastHeight;
                    boolean translated = false;
                    // Only a first layout that is a BoringLayout is shifted sideways by baseLineY.
                    // The shift is undone right after it is drawn, so later layouts start at the
                    // content's left edge.
                    if (i == 0 && nextLayout instanceof BoringLayout) {
                        canvas.translate(baseLineY, 0);
                        translated = true;
                    }
                    path.reset();
                    canvas.translate(0, lastHeight);
                    Paint textPaint = nextLayout.getPaint();
                    // The text alpha is the box alpha times the font color's alpha, and it
                    // replaces the text paint's alpha. Alpha 0.5 with an opaque font color gives
                    // 127.
                    int fontAlpha = (int) (alpha * Color.alpha(fontColor));
                    textPaint.setAlpha(fontAlpha);
                    // This copies paint's current filter to the text paint. In the layered case it
                    // was cleared above, so the text is not filtered a second time before the
                    // layer is composited.
                    ColorFilter filter = paint.getColorFilter();
                    textPaint.setColorFilter(filter);
                    // Attachments are paired with emoji spans by index, and the index restarts at
                    // 0 for every layout. Spans beyond the attachment count keep their state, and
                    // a span's bitmap is replaced only when the attachment has one.
                    if (cRRichTextAttachmentArr != null) {
                        if (nextLayout.getText() instanceof Spanned) {
                            Spanned spanned = (Spanned) nextLayout.getText();
                            CKEmojiSpan[] cKEmojiSpanArr = spanned.getSpans(0, spanned.length(), CKEmojiSpan.class);
                            for (int j = 0; j < cKEmojiSpanArr.length; j++) {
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
                // This undoes the stacking shifts and the content origin. The restore below resets
                // the matrix in any case.
                canvas.translate(0, -lastHeightSum);
                canvas.translate(-contentLeft, -contentTop);
                // Only a short prefix of the text is logged: the first 9 characters above 10, 1
                // below 4, and otherwise a quarter of the length, so 8 characters log 2.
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

            // Restoring before drawBorder lets the border draw outside the rounded and content
            // clips, and outside the filter layer. That is why the saved filter goes back on paint
            // afterwards, so the border is filtered directly.
            canvas.restore();
            if (currentFilter != null) {
                paint.setColorFilter(currentFilter);
            }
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

            // The inline path hands background, text and border to DrawTextLayoutInline. The other
            // path repeats drawTextLayout's save, clip, background and border order, without the
            // color-filter layer.
            if (hasInlineLayout) {
                DrawTextLayoutInline(arrCrtextLineInfo, cRTextStyle, left, top, width, height, fillColor, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius, borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor, borderRightWidth, borderRightColor, shadowDx,
                        shadowDy, shadowSize, declareSize, cRColor, isShadowCMD, object3, paint, path, canvas);
            } else {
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

                // Every line is drawn at its own origin with the shared cRTextStyle, so a non-null
                // line array needs a non-null style.
                if (arrCrtextLineInfo != null) {
                    for (CRTextLineInfo crtextLineInfo : arrCrtextLineInfo) {
                        drawTextLineInternal(canvas, crtextLineInfo.text, crtextLineInfo.runs, cRTextStyle.fontFamily, cRTextStyle.textColor, cRTextStyle.fontStyleIndex, cRTextStyle.fontWeight, cRTextStyle.textDecoration,
                                cRTextStyle.isShadow, cRTextStyle.shadowColor, cRTextStyle.shadowRadius, cRTextStyle.shadowOffsetX, cRTextStyle.shadowOffsetY, cRTextStyle.textSize,
                                crtextLineInfo.originX, crtextLineInfo.originY, crtextLineInfo.width, crtextLineInfo.height, crtextLineInfo.ascent,
                                cRTextStyle.letterSpacing, cRTextStyle.alpha, paint);
                    }
                }
                // Restoring before drawBorder keeps the border outside the rounded clip.
                canvas.restore();
                drawBorder(canvas, left, top, width, height, alpha, topLeftHorizontalRadius, topLeftVerticalRadius, topRightHorizontalRadius, topRightVerticalRadius, bottomRightHorizontalRadius, bottomRightVerticalRadius, bottomLeftHorizontalRadius, bottomLeftVerticalRadius,
                        borderTopStyle, borderLeftStyle, borderBottomStyle, borderRightStyle, borderTopWidth, borderTopColor, borderLeftWidth, borderLeftColor, borderBottomWidth, borderBottomColor,
                        borderRightWidth, borderRightColor, paint, path);
            }
        } catch (Exception ex) {
            CKLogUtil.e("", ex);
        }
    }

}
