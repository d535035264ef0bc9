package com.dalvebex.cube.cubecore.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOverlay;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.CKShadowBitmapDrawable;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.util.CKLogUtil;

/**
 * 绘制中心，用来处理一些draw方法
 */
public class CKDrawCenter {

    /**
     * Draws a checkbox in four steps: background, background style, tick, then border, so the
     * border is painted over the tick. When given a CKCanvas, the call is first recorded as a
     * command. In command mode it stops there; otherwise it draws straight onto the wrapped
     * Canvas. Any exception is logged and swallowed.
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
                return;
            }
            if (canvas instanceof CKCanvas) {
                CKCanvas ckCanvas = (CKCanvas) canvas;
                CRCheckboxViewDrawCmd checkboxViewCmd = new CRCheckboxViewDrawCmd(0L, canvas, originX, originY, width, height,
                        bgColor, alpha, topLeftRadiusX, topLeftRadiusY, topRightRadiusX, topRightRadiusY, bottomLeftRadiusX, bottomLeftRadiusY, bottomRightRadiusX, bottomRightRadiusY,
                        bgStyle, gradientStartX, gradientStartY, gradientEndX, scaledBorderTopWidth, borderTopColor,
                        scaledBorderBottomWidth, borderBottomColor, scaledBorderLeftWidth, borderLeftColor, scaledBorderRightWidth, borderRightColor,
                        offsetX, offsetY, blur, spread, shadowColor, isInset, bitmapInfo, colorMatrix, tickColor, tickEffect, bgImgAuto, drawTick);
                //判断是否用软件绘制阴影
                if (!ckCanvas.demotion && CKComponentFactory.drawShadowCMDWithSoftWare(checkboxViewCmd)) {
                    ckCanvas.demotion = true;
                }
                // The command is recorded before the isCmd check, so it is kept in both modes.
                ckCanvas.addCmd(checkboxViewCmd);
                if (ckCanvas.isCmd) {
                    return;
                }
                // From here on the object must be an android Canvas. Any other type fails the
                // casts below and ends in the catch block.
                canvas = ckCanvas.canvas;
            }
            // Caller-supplied paint and path are reused and changed in place. The tick step resets
            // the paint before using it.
            paint = paint == null ? new Paint() : paint;
            path = path == null ? new Path() : path;
            ((Canvas) canvas).save();
            /**各弯角半径*/
            CKViewBorderRadius radius = new CKViewBorderRadius(
                    topLeftRadiusX, topLeftRadiusY,
                    topRightRadiusX, topRightRadiusY,
                    bottomLeftRadiusX, bottomLeftRadiusY,
                    bottomRightRadiusX, bottomRightRadiusY);
            // The colour filter is set on the paint before saveLayer, so the layer at 31 is
            // composited through that filter.
            handleFilter(paint, colorMatrix);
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
            if (drawTick && bgImgAuto) {
                ((Canvas) canvas).save();
                //rect: 去掉边框后的内容区域
                RectF rect = buildExpandPhysicalRect(originX + scaledBorderLeftWidth, originY
                        + scaledBorderTopWidth, (originX + width - scaledBorderRightWidth),
                        (originY + height - scaledBorderBottomWidth)
                );

                // Worked example of the tick transform. The tick is designed for a box 130 wide,
                // centred on (65, 44.442). For a 65×65 content box, scale is 0.5. The x factor is
                // 0.5 × 0.8 = 0.4. The y factor is 65/65 × 0.5 × 0.8 = 0.4. In general each axis
                // is scaled by its own size / 130 × 0.8.
                float rectHeight = rect.bottom - rect.top;
                float rectWidth = rect.right - rect.left;
                //勾选标记按宽度130设计
                float scale = (float) (rectWidth / 130.0);

                // boundRect is the content box moved to the origin, so its centre is the local
                // centre of the content box.
                RectF boundRect = new RectF(0, 0, rect.width(), rect.height());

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
                // Scaling takes place around the design centre: translate to the origin, scale,
                // then translate back.
                matrix.postTranslate(65, 44.442f);

                //在当前的boundRect中居中
                matrix.postTranslate((oriCenterX - 65), (oriCenterY - 44.442f));

                //平移到rect左上角
                matrix.postTranslate(rect.left, rect.top);//rect.left和rect.top是绝对位置
                // The transform is applied to the path points themselves, not to the canvas
                // matrix. The save/restore around this block does not undo it.
                checkMarker.transform(matrix);

                // The paint was used by the background and style steps, so it is reset before
                // drawing the tick.
                resetPaint(paint);
                paint.setAntiAlias(true);//抗锯齿划线
                // Example: alpha 0.5 gives 127 (0x7F).
                int alphaHex = (int) (alpha * 255);
                paint.setAlpha(alphaHex);
                int tickNewColor;
                int alphaColor = Color.alpha(tickColor);
                // An opaque tick colour takes the view alpha instead of its own. For example,
                // 0xFF00AA00 at alpha 0.5 becomes 0x7F00AA00. setColor also sets the paint alpha,
                // so a translucent tickColor keeps its own alpha and the view alpha is not applied
                // to it.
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
            // On failure every geometry and colour argument is logged, even when debug logging is
            // off.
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
            return;
        }
        try {
            Paint p = new Paint();
            // Left and top are truncated to int, but right and bottom keep their fractions. For
            // example, originX 10.6 with width 20 gives left 10 and right 30.6.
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
                    can.drawRoundRect(rect, topLeftRadiusX, topLeftRadiusX, p);
                }
            }
            //否则就画圆角矩形
            else {
                Path path = new Path();
                // Path.addRoundRect expects the x,y pairs in the order top-left, top-right,
                // bottom-right, bottom-left.
                float[] radiusArray = new float[]{topLeftRadiusX, topLeftRadiusY, topRightRadiusX, topRightRadiusY,
                        bottomRightRadiusX, bottomRightRadiusY, bottomLeftRadiusX, bottomLeftRadiusY};
                path.addRoundRect(rect, radiusArray, Path.Direction.CW);
                can.drawPath(path, p);
            }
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
        if (tempView == null) {
            return false;
        }
        int width = tempView.getWidth();
        int height = tempView.getHeight();
        if (height <= 0 || width <= 0) {
            return false;
        }
        paint = paint == null ? new Paint() : paint;
        path = path == null ? new Path() : path;
        float blurRadio = 3;
        // Each side is padded by 3 × blur so the blurred edge fits in the bitmap. Example: a
        // 100×50 view with blur 4 gets padding 12 and a 124×74 bitmap. A blur of 0 gives no
        // padding.
        float pading = blurRadio * blur;
        Bitmap bitmap = Bitmap.createBitmap((int) (width + 2 * pading), (int) (height + 2 * pading), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bitmap);
        // Each corner uses one radius for both x and y.
        float[] cornerRadius = new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };
        // The shape is drawn at (pading, pading) in white, so only the shadow from drawBackground
        // carries the shadow colour.
        drawBackground(mCanvas, pading, pading, width, height, Color.WHITE, alpha,
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius,
                offsetX, offsetY, blur, spread, shadowColor, isInset, paint, path);

        CKShadowBitmapDrawable shadow = new CKShadowBitmapDrawable(tempView.getResources(), bitmap, pading, cornerRadius);

        ViewOverlay viewOverlay = tempView.getOverlay();
        if (viewOverlay != null) {
            // The overlay is cleared first, so repeated calls leave a single shadow drawable. This
            // also removes any other drawables in the overlay.
            viewOverlay.clear();
            viewOverlay.add(shadow);
            // The overlay is only drawn after the view is invalidated.
            tempView.invalidate();
            return true;
        }
        return false;
    }

}
