package com.dalvebex.cube.cubecore.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.util.CKLogUtil;

/**
 * Static drawing helpers. Every method writes into the Paint and Path passed in, so their previous
 * state does not survive a call.
 */
public class CKDrawCenter {

    /**
     * Draws a background bitmap: tiled along the repeat axes when one tile is smaller than the
     * target size, otherwise drawn once, with rounded corners when everything matches exactly.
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
        // The paint and path belong to the caller and are reused across calls, so both are reset
        // before use.
        resetPaint(paint);
        paint.setAntiAlias(true);
        if (alpha != 1f) {
            // The cast truncates, so alpha 0.5 gives 127.
            paint.setAlpha((int) (alpha * 255));
        }        // clear path
        path.reset();
        // The source is the whole bitmap, so every tile scales the full image into dstW by dstH.
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dstRect = new RectF(dstX, dstY, dstX + dstW, dstY + dstH);

        if (repeatX && !repeatY && dstW < tw) {
            // The tile count rounds up so the last tile covers the remainder. tw 250 with dstW 100
            // gives 3 tiles at offsets 0, 100 and 200. This method sets no clip, so the third tile
            // draws up to 300.
            int repeatCount = (int) Math.ceil(tw / dstW);
            for (int i = 0; i < repeatCount; i++) {
                float offsetx = i * dstW;
                canvas.drawBitmap(bitmap, rect,
                        new RectF(dstX + offsetx, dstY, dstX + dstW + offsetx, dstY + dstH), paint);
            }
        } else if (repeatY && !repeatX && dstH < th) {
            int repeatCount = (int) Math.ceil(th / dstH);
            for (int i = 0; i < repeatCount; i++) {
                float offsety = i * dstH;
                canvas.drawBitmap(bitmap, rect,
                        new RectF(dstX, dstY + offsety, dstX + dstW, dstY + dstH + offsety), paint);
            }
        } else if (repeatX && repeatY && (dstW < tw || dstH < th)) {
            // Both repeat flags are set, but when only one axis is short, tiles are laid along
            // that axis alone.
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
                int yRepeatCount = (int) Math.ceil(th / dstH);
                // Full grid: outer loop over columns, inner loop over rows, giving xRepeatCount
                // times yRepeatCount draws.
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
            // Exact-fit case: destination, clip, view box and bitmap size all match. The bitmap
            // goes through a CLAMP shader whose matrix maps its bounds onto dstRect, and the
            // rounded path masks the corners. A 100x50 bitmap at (10,20) gets a pure translate by
            // (10,20).
            if (dstX == clipX && dstY == clipY && dstW == clipW && dstH == clipH
                    && dstX == tx && dstY == ty && dstW == tw && dstH == th
                    && dstW == bitmap.getWidth() && dstH == bitmap.getHeight()) {
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), dstRect,
                        Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);

                // Each radius is the corner radius minus the adjacent border width, so the image
                // follows the border's inner curve. A top-left x radius of 12 with a left border
                // of 4 gives 8.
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
                // The clip is applied only when the image overflows the clip box. There is no save
                // or restore here, so the clip stays on the canvas after this method returns.
                if (dstW > clipW || dstH > clipH) {
                    canvas.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
                }
                canvas.drawBitmap(bitmap, rect, dstRect, paint);
            }
        }
    }


    /**
     * Like drawBitmap, but the canvas is first clipped to the view's border shape whenever tiling
     * happens. In the general case the image is filled into a rounded shape inset by the borders.
     * Clips are not restored here, so callers that draw afterwards need to save and restore around
     * this call.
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
            // The canvas was already clipped to the view's shape above, so the last tile, which
            // can overhang viewWidth, is cut off there.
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
                for (int i = 0; i < repeatCount; i++) {
                    float offsety = i * dstH;
                    canvas.drawBitmap(bitmap, rect,
                            new RectF(dstX, dstY + offsety, dstX + dstW, dstY + dstH + offsety), paint);
                }
            } else if (dstW < viewWidth && dstH >= viewHeight) {
                //水平方向平铺
                int repeatCount = (int) Math.ceil(viewWidth / dstW);
                for (int i = 0; i < repeatCount; i++) {
                    float offsetx = i * dstW;
                    canvas.drawBitmap(bitmap, rect,
                            new RectF(dstX + offsetx, dstY, dstX + dstW + offsetx, dstY + dstH), paint);
                }
            } else {
                //水平垂直方向都要平铺
                int xRepeatCount = (int) Math.ceil(viewWidth / dstW);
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
            // Exact-fit case, the same as in drawBitmap but checked against the view box.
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
                canvas.drawPath(path, paint);
            } else {
                //先裁减画布
                if (dstW > clipW || dstH > clipH) {
                    canvas.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
                }

                // In the general case the image is also painted through a shader mapped onto
                // dstRect. It is then filled either as a rounded shape or as dstRect itself.
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), dstRect,
                        Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                //有圆角
                if ((viewTopLeftX > 0) || (viewTopRightX > 0) || (viewBottomLeftX > 0) || (viewBottomRightX > 0)
                        || (viewTopLeftY > 0) || (viewTopRightY > 0) || (viewBottomLeftY > 0) || (viewBottomRightY > 0)) {
                    path.reset();
                    //边框宽度一半
                    float lw = Color.alpha(viewLeftBorderColor) < 255 ? viewLeftBorderWidth : viewLeftBorderWidth / 2;
                    // Only a side with style value 1 and a non-zero alpha insets the image. Any
                    // other side gets 0.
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
                            // Once the image's left edge sits further in than this corner's curve
                            // reaches, the radius is set to the border width, so the corner term
                            // below becomes zero and the corner is square. For example, with a
                            // left border of 2 and a radius of 10, an image starting 12 in gives
                            // 12 > 8, so the radius becomes 2 and the corner radius is 0. Only the
                            // local parameter changes.
                            viewTopLeftX = viewLeftBorderWidth;
                        }
                        if ((dstRect.left - smallRectF.left) > (viewBottomLeftX - viewLeftBorderWidth)) {
                            viewBottomLeftX = viewLeftBorderWidth;
                        }
                        // Each side of smallRectF is clamped to dstRect, so the rounded shape
                        // never goes past the area the shader maps the bitmap onto, where CLAMP
                        // would stretch the edge pixels.
                        smallRectF.left = dstRect.left;
                    }
                    if (smallRectF.right > dstRect.right) {
                        if ((smallRectF.right - dstRect.right) > (viewTopRightX - viewRightBorderWidth)) {
                            viewTopRightX = viewRightBorderWidth;
                        }
                        if ((smallRectF.right - dstRect.right) > (viewBottomRightX - viewRightBorderWidth)) {
                            viewBottomRightX = viewRightBorderWidth;
                        }
                        smallRectF.right = dstRect.right;
                    }

                    if (smallRectF.top < dstRect.top) {
                        if ((dstRect.top - smallRectF.top) > (viewTopLeftY - viewTopBorderWidth)) {
                            viewTopLeftY = viewTopBorderWidth;
                        }
                        if ((dstRect.top - smallRectF.top) > (viewTopRightY - viewTopBorderWidth)) {
                            viewTopRightY = viewTopBorderWidth;
                        }
                        smallRectF.top = dstRect.top;
                    }

                    if (smallRectF.bottom > dstRect.bottom) {
                        if ((smallRectF.bottom - dstRect.bottom) > (viewBottomRightY - viewBottomBorderWidth)) {
                            viewBottomRightY = viewBottomBorderWidth;
                        }
                        if ((smallRectF.bottom - dstRect.bottom) > (viewBottomLeftY - viewBottomBorderWidth)) {
                            viewBottomLeftY = viewBottomBorderWidth;
                        }
                        smallRectF.bottom = dstRect.bottom;
                    }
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
                    canvas.drawRect(dstRect, paint);
                }
            }
        }
    }


    /**
     * Draws the four borders. Nothing is drawn when no width is positive, when all colours are
     * fully transparent, or when all styles are NONE.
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
        if (leftWidth > 0 || rightWidth > 0 || bottomWidth > 0 || topWidth > 0) {
            // With every side fully transparent, nothing would be visible.
            if (Color.alpha(topColor) == 0
                    && Color.alpha(leftColor) == 0
                    && Color.alpha(rightColor) == 0
                    && Color.alpha(bottomColor) == 0) {
                if (CKEnvironment.isShowDebugLog) {
                    CKLogUtil.d("[CKDrawCenter]", "drawView border color is transparent");
                }
                return;
            }

            if (topStyle == CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()
                    && bottomStyle == CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()
                    && rightStyle == CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()
                    && leftStyle == CKStyle.CKBorderStyle.MFBorder_NONE.ordinal()) {
                if (CKEnvironment.isShowDebugLog) {
                    CKLogUtil.d("[CKDrawCenter]", "drawView border style is none");
                }
                return;
            }

            resetPaint(paint);
            paint.setAntiAlias(true);
            //宽度、样式、颜色 四条边都相同，可以直接画一整个圆角；否则，要分开画四条边
            if (leftWidth == topWidth && leftWidth == bottomWidth && leftWidth == rightWidth
                    && topStyle == rightStyle && topStyle == bottomStyle && topStyle == leftStyle
                    && leftColor == rightColor && leftColor == bottomColor && leftColor == topColor
                    && Color.alpha(leftColor) != 0) {
                // All four sides match, so the whole outline is stroked in one pass.
                paint.setStyle(Paint.Style.STROKE);
                if (topStyle != CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal()) {
                    // Non-solid styles get a path effect sized against the perimeter
                    // 2*(width+height). A 100x40 box gives 280.
                    paint.setPathEffect(getLineStleEffect(topStyle, (2 * (width + height)), leftWidth, false));
                }
                paint.setColor(topColor);
                // This comes after setColor because setColor also sets the paint's alpha and would
                // overwrite it.
                if (alpha != 1f) {
                    paint.setAlpha((int) (alpha * 255));
                }
                paint.setStrokeWidth(topWidth);

                //边框宽度一半
                float tw = topWidth < 2 ? topWidth : topWidth / 2;
                float bw = bottomWidth < 2 ? bottomWidth : bottomWidth / 2;
                float lw = leftWidth < 2 ? leftWidth : leftWidth / 2;
                float rw = rightWidth < 2 ? rightWidth : rightWidth / 2;

                RectF rect = new RectF(left + lw, top + tw, left + width - rw, top + height - bw);
                // When all eight radii are equal, a plain drawRoundRect is enough.
                if (topLeftRadiusX == topLeftRadiusY && topLeftRadiusX == topRightRadiusX && topLeftRadiusX == topRightRadiusY
                        && topLeftRadiusX == bottomRightRadiusX && topLeftRadiusX == bottomRightRadiusY
                        && topLeftRadiusX == bottomLeftRadiusX && topLeftRadiusX == bottomLeftRadiusY) {
                    if (topLeftRadiusX > 0) {
                        RectF backRect = new RectF(left, top, left + width, top + height);
                        Path backPath = new Path();
                        // Save before clipping to the outer rounded box, so the restore below
                        // drops the clip. While it is active, the part of the stroke outside the
                        // outer curve is trimmed.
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
                        // This guard keeps r from going negative. Radius 1 with width 4 would give
                        // -1, so square corners are drawn instead.
                        if (topLeftRadiusX * 2 >= leftWidth) {
                            // The stroke's centre line needs the outer radius minus half the
                            // width. Radius 10 with width 4 gives 8.
                            float r = topLeftRadiusX - leftWidth / 2;
                            // Radius 2 with width 4 gives exactly 0, which is replaced by 0.01.
                            if (r == 0) r = 0.01f;
                            canvas.drawRoundRect(rect, r, r, paint);
                        } else {
                            canvas.drawRoundRect(rect, 0, 0, paint);
                        }
                        canvas.restore();
                    } else {
                        canvas.drawRoundRect(rect, 0, 0, paint);
                    }
                } else {
                    path.reset();
                    // Each radius is reduced by half of the adjacent border width, x by the left
                    // or right border and y by the top or bottom, to match the inset stroke line.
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
                // Sides differ in width, style or colour, so each side is drawn separately.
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
}
