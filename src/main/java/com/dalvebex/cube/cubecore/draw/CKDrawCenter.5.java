package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.util.CKLogUtil;

public class CKDrawCenter {

    /**
     * Fills each rect with one colour. The Paint is new, so it uses the default fill style without
     * anti-aliasing.
     */
    public static void drawHighlightRect(Canvas canvas, RectF[] rects, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        // A fully transparent colour draws nothing, so the loop is skipped. rects must be
        // non-null, and each entry goes straight to drawRect.
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        for (RectF rect : rects) {
            canvas.drawRect(rect, paint);
        }
    }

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
            // The argument dump is built only when debug logging is on.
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
            // Zero width or height, a null target or a non-positive bgAlpha draws nothing, and
            // nothing is recorded on a CKCanvas either. Negative sizes still pass this check.
            if ((sizeW == 0 || sizeH == 0) || targetcanvas == null || bgAlpha <= 0) {
                return;
            }
            Canvas canvas;
            if (targetcanvas instanceof CKCanvas) {
                CKCanvas ckCanvas = (CKCanvas) targetcanvas;
                CRIconViewDrawCmd drawCmd = new CRIconViewDrawCmd(0, targetcanvas, posX, posY, sizeW, sizeH, bgColor, bgAlpha, topLeftX, topLeftY, topRightX, topRightY, bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, topStyle, rightStyle, bottomStyle, leftStyle, topWidth, topColor, bottomWidth, bottomColor, leftWidth, leftColor, rightWidth, rightColor, shadowOffsetX, shadowOffsetY, shadowBlur, shadowSize, shadowColor, shadowFill, matrixes, filter, pathTypeValue, colorTone);
                // demotion is sticky. Once the software shadow check returns true for one command,
                // later commands on this canvas skip the check.
                if (!ckCanvas.demotion) {
                    boolean isSoftware = CKComponentFactory.drawShadowCMDWithSoftWare(drawCmd);
                    if (isSoftware) {
                        ckCanvas.demotion = true;
                    }
                }
                ckCanvas.addCmd(drawCmd);
                // The command is recorded in every case. When isCmd is set, the canvas only
                // collects commands and nothing is drawn here. Otherwise the same call also paints
                // straight onto ckCanvas.canvas.
                if (ckCanvas.isCmd) {
                    return;
                }
                canvas = ckCanvas.canvas;
            } else {
                canvas = (Canvas) targetcanvas;
            }
            Paint defaultPaint;
            // A caller-supplied paint is used directly, so the filter, alpha, colour and
            // anti-alias changes below stay on the caller's Paint.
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
            // Pairs with the restore before the icon step, so the background clip does not reach
            // the icon or the border.
            canvas.save();

            CKViewBorderRadius borderRadius = new CKViewBorderRadius(topLeftX, topLeftY,
                    topRightX, topRightY,
                    bottomLeftX, bottomLeftY,
                    bottomRightX, bottomRightY);
            handleFilter(defaultPaint, filter);

            // 绘制背景 clipPath
            if (!CKComponentFactory.drawWithoutClipPath()) {
                if (!borderRadius.isZero()) {
                    // 有 filter 才需要 layer
                    if (filter != null) {
                        // The layer only carries the filter paint, and it is popped again right
                        // after the clip step.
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

            canvas.restore();

            //------------- 以下为绘制图标逻辑----------------------

            canvas.save();

            // The padding box is the view rect inset by each border width. At (0, 0) with size
            // 100x50 and borders top 4, right 2, bottom 4, left 2, it is 2..98 by 4..46 before
            // buildExpandPhysicalRect.
            RectF padding_bounds = buildExpandPhysicalRect(posX + leftWidth,
                    posY + topWidth,
                    posX + sizeW - rightWidth,
                    posY + sizeH - bottomWidth);

            float padding_h = padding_bounds.bottom - padding_bounds.top;
            float padding_w = padding_bounds.right - padding_bounds.left;

            // content_bounds starts at the origin, so content_cx and content_cy are half the
            // padding size. The padding offset is added separately by the second translate.
            RectF content_bounds = new RectF(0, 0, padding_bounds.width(), padding_bounds.height());
            float content_cx = (float) ((content_bounds.right - content_bounds.left) / 2.0);
            float content_cy = (float) ((content_bounds.bottom - content_bounds.top) / 2.0);

            // An out-of-range pathTypeValue throws here. The catch below logs it, and the icon and
            // border are skipped.
            CKIconPathType pathType = CKIconPathType.values()[pathTypeValue];

            Path iconPath = CKIconPathBuilder.buildIconPath(pathType, padding_w, padding_h);

            Matrix matrix = new Matrix();
            // These two shifts move path point (65, 65) onto the centre of the padding box. For a
            // 200x100 box at (10, 20): cx = 100 and cy = 50, so the total shift is (45, 5) and
            // (65, 65) lands at (110, 70).
            matrix.postTranslate(content_cx - 65.0f, content_cy - 65.0f);
            matrix.postTranslate(padding_bounds.left, padding_bounds.top);
            iconPath.transform(matrix);

            resetPaint(defaultPaint);
            defaultPaint.setAntiAlias(true);
            int alpha_ = (int) (255 * bgAlpha);
            defaultPaint.setAlpha(alpha_);
            // With bgAlpha 0.5, alpha_ is 127, so an opaque tone 0xFF3366CC is drawn as
            // 0x7F3366CC. A tone that already carries its own alpha is used as given and ignores
            // bgAlpha.
            if (Color.alpha(colorTone) == 255) {
                // 不透明色调时用背景透明度替换其透明度
                defaultPaint.setColor((alpha_ << 24) + (colorTone & 0xffffff));
            } else {
                defaultPaint.setColor(colorTone);
            }
            canvas.drawPath(iconPath, defaultPaint);

            // The icon's save/restore keeps its state apart from the border, which is drawn next
            // and so lies on top of the icon.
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
            // Any failure stops the remaining drawing. It is logged with the arguments and not
            // rethrown.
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
     * Tells drawSide which edge it is drawing. The border sides are drawn in this order.
     */
    public enum BoxSide {
        kTop,
        kRight,
        kBottom,
        kLeft,
    }

    public static class CornerSizeF {
        public CornerSizeF(float w, float h) {
            width = w;
            height = h;
        }
        public float width;
        public float height;

        /**
         * True only when both radii are zero. A single zero radius does not count.
         */
        public boolean IsZero() {
            return width == 0 && height == 0;
        }
    }

    /**
     * Style parameters come in left, top, right, bottom order, unlike drawIconView's top, right,
     * bottom, left. Coordinates inside are relative to (offsetX, offsetY). The paint is left in
     * STROKE style with round joins, and outerPath is overwritten when a clip is used.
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
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Undone by the translate at the end, after the restore.
        canvas.translate(offsetX, offsetY);

        RectF outerRect = new RectF(0, 0, 0 + sizeW, 0 + sizeH);
        RectF innerRect = new RectF(0 + leftWidth, 0 + topWidth, sizeW - rightWidth, sizeH - bottomWidth);

        // Corner radius minus the adjacent border width, never below 0. A radius of 10 with a 4
        // wide left border gives 6, and a border wider than the radius gives 0.
        CornerSizeF outerTopLeft = new CornerSizeF(Math.max(0, topLeftX - leftWidth),
                Math.max(0, topLeftY - topWidth));
        CornerSizeF outerTopRight = new CornerSizeF(Math.max(0, topRightX - rightWidth),
                Math.max(0, topRightY - topWidth));
        CornerSizeF outerBottomRight = new CornerSizeF(Math.max(0, bottomRightX - rightWidth),
                Math.max(0, bottomRightY - bottomWidth));
        CornerSizeF outerBottomLeft = new CornerSizeF(Math.max(0, bottomLeftX - leftWidth),
                Math.max(0, bottomLeftY - bottomWidth));

        canvas.save();
        // && binds tighter than ||, so a corner counts only when both of its radii are non-zero.
        boolean use_path_clip = topLeftX != 0 && topLeftY != 0 || topRightX != 0 && topRightY != 0 ||
                bottomRightX != 0 && bottomRightY != 0 || bottomLeftX != 0 && bottomLeftY != 0;

        if (use_path_clip) {
            // outerPath is reset and reused as the clip shape, and its earlier contents are
            // discarded.
            outerPath.reset();
            outerPath.addRoundRect(outerRect,
                    new float[]{topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY},
                    Path.Direction.CW);
            // Keeps every side's strokes and arcs inside the rounded outline until the restore
            // below.
            canvas.clipPath(outerPath);
        }

        // 边框线条中心所在的矩形
        float halfLeft = leftWidth / 2;
        float halfTop = topWidth / 2;
        float halfRight = rightWidth / 2;
        float halfBottom = bottomWidth / 2;
        // Runs through the middle of each border line. Width 100 with left 4 and right 6 gives
        // left 2 and right 2 + 90 + 3 = 95, which is sizeW - halfRight.
        RectF centerRect = new RectF(halfLeft, halfTop, halfLeft + innerRect.width() + halfRight, halfTop + innerRect.height() + halfBottom);

        // top
        {
            // A side is skipped when its width is 0, its colour is fully transparent or its style
            // is NONE. The same test guards the other three sides.
            if (topWidth > 0 && Color.alpha(topColor) != 0 && topStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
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
                // When the radius exceeds both border widths, the oval is inset by half a stroke.
                // Radius 20 with 4 wide borders gives 2..38, a 36 wide oval along the stroke
                // centre. Otherwise the oval spans r/2..1.5r, an r-wide oval centred at (r, r),
                // and a zero radius gives an empty rect at the origin.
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
                if (topRightX > 0 && topRightY > 0 && topRightY > topWidth && topRightX > rightWidth) {
                    rightRect = new RectF(sizeW - (topRightX * 2 - halfRight),
                            halfTop, sizeW - halfRight, topRightY * 2 - halfTop);
                } else {
                    rightRect = new RectF(sizeW - topRightX * 1.5f, topRightY / 2,
                            sizeW - topRightX / 2, topRightY * 1.5f);
                }

                // Corners are passed in clockwise order along the side, and the length is sizeW.
                // In canvas degrees, clockwise from +x, 225 is the diagonal of the top-left
                // quarter arc and 270 is where the top-right quarter starts. The other sides
                // follow the same pattern with 315/0, 45/90 and 135/180.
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
            if (rightWidth > 0 && Color.alpha(rightColor) != 0 && rightStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
                float topPathInnCX;
                float topPathInnCY;
                boolean topInside;
                float topPathOutCX;
                float topPathOutCY;
                // Same test as the top side's right corner, so both sides agree on whether the
                // shared top-right corner is inside.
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

                // The right side runs top to bottom, and its length is sizeH.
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
            if (bottomWidth > 0
                    && Color.alpha(bottomColor) != 0
                    && bottomStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
                float rightPathInnCX;
                float rightPathInnCY;
                boolean rightInside;
                float rightPathOutCX;
                float rightPathOutCY;
                // Same test as the right side's bottom corner, so the shared bottom-right corner
                // is treated alike on both sides.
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

                // The bottom side runs right to left, and its length is sizeW.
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
            if (leftWidth > 0
                    && Color.alpha(leftColor) != 0
                    && leftStyle != CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
                float botPathOutCX;
                float botPathOutCY;
                float botPathInnCY;
                boolean botInside;
                // Same test as the bottom side's left corner, so the shared bottom-left corner is
                // treated alike on both sides.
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

                // The left side runs bottom to top, and its length is sizeH. halfLeft is the x of
                // the line centre at both ends.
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
        // Drops the rounded clip before the translate is undone, so the canvas gets back its
        // earlier clip and origin.
        canvas.restore();
        canvas.translate(-offsetX, -offsetY);
    }
}
