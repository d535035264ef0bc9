package com.dalvebex.cube.cubecore.draw;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.platform.util.CKSDKUtils;

/**
 * Paints a view's background from a CKViewBgStyle. A linear gradient, a radial gradient or a
 * bitmap is drawn inside the padding box, and the style's repeat flags decide how it tiles. The
 * passed-in paint is changed in place, and its alpha and last shader are still set on it after
 * return.
 */
public class CKDrawCenter {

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
        // A null style draws nothing. A non-null object that is not a CKViewBgStyle also falls
        // through and draws nothing.
        if (object == null) {
            return;
        }
        if (object instanceof CKViewBgStyle) {
            CKViewBgStyle bgStyle = (CKViewBgStyle) object;
            CKViewBgStyle.Repeat repeat = bgStyle.mRepeat;
            // x holds repeat.x and x1 holds repeat.y. Every branch below picks its tiling mode
            // from these two flags.
            boolean x = repeat.x;
            boolean x1 = repeat.y;
            CKViewBgStyle.Size size = bgStyle.mSize;
            float width1 = size.mWidth;
            float height1 = size.mHeight;
            float oldAlpha = opacity;
            // The paint alpha is rewritten whenever opacity is not 1 or the paint has leftover
            // alpha. The cast truncates, so opacity 0.5 gives 127, not 128.
            if (oldAlpha != 1 || paint.getAlpha() != 255) {
                paint.setAlpha((int) (255 * oldAlpha));
            }
            if (bgStyle.hasGrandientLinear()) {
                // This runs before the translate below, so it receives the untranslated canvas and
                // is given the padding offsets explicitly.
                clipPath(canvas, paddingStart, paddingTop, width, height,
                        borderViewTopLeftX, borderViewTopRightX, borderViewBottomLeftX, borderViewBottomRightX,
                        borderViewTopLeftY, borderViewTopRightY, borderViewBottomLeftY, borderViewBottomRightY,
                        borderStyleLeft, borderStyleTop, borderStyleRight, borderStyleBottom,
                        borderColorLeft, borderViewColorLeft, borderColorTop, borderViewColorTop,
                        borderColorRight, borderViewColorRight, borderColorBottom, borderViewColorBottom, srcPath);
                // From here on, all rects are relative to the padding box's top-left corner. This
                // translate is undone before the branch ends.
                canvas.translate(paddingStart, paddingTop);
                float realWidth = width1;
                float realHeight = height1;
                // A size of -1 by -1 means the tile fills the whole box. mSize values 1 and 2 also
                // fill the box. Any other value keeps the style's own width and height.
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
                // The angle is in radians and split into four quarter turns, each with its own
                // start and end formulas. An angle outside [0, 2π) matches no branch, and start
                // and end both stay at (0, 0).
                if (0 <= angle && angle < Math.PI / 2) {
                    //0-90度
                    startX = getLinearGradient1StartX(realHeight, getComputeAngle(angle));
                    startY = getLinearGradient1StartY(realHeight, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endX = getLinearGradient1EndX(realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));
                    endY = getLinearGradient1EndY(realWidth, getComputeAngle(bgStyle.mGrandientLinear.mAngle));

                } else if (Math.PI / 2 <= angle && angle < Math.PI) {
                    //90-180度
                    startX = getLinearGradient2StartX(realHeight, realWidth, getComputeAngle(angle));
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
                // The offset depends on both position coordinates and on the tile size compared
                // with the box size along that axis.
                float offsetX = getXoffset(bgStyle.mPosition.x, bgStyle.mPosition.y, realWidth, width);
                float offsetY = getYoffset(bgStyle.mPosition.x, bgStyle.mPosition.y, realHeight, height);
                float shiftedStartX = startX + offsetX;
                float shiftedStartY = startY + offsetY;
                float shiftedEndX = endX + offsetX;
                float shiftedEndY = endY + offsetY;
                // This shader is shifted by the offset and used for every non-tiled draw. CLAMP
                // extends the end colors past the gradient line.
                Shader shader = new LinearGradient(shiftedStartX, shiftedStartY, shiftedEndX, shiftedEndY, colors, percents, Shader.TileMode.CLAMP);
                paint.setShader(shader);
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
                        for (int i = 0; i < count; i++) {
                            float moveStartX = startX + i * realWidth;
                            float moveEndX = endX + i * realWidth;
                            // Each tile gets its own gradient moved by i tile widths, so the color
                            // ramp restarts in every tile. The x positions start from the
                            // unshifted startX, while y keeps the offset.
                            Shader shader1 = new LinearGradient(moveStartX, shiftedStartY, moveEndX, shiftedEndY, colors, percents, Shader.TileMode.CLAMP);
                            paint.setShader(shader1);

                            // Horizontal tiles start at x = 0 regardless of offsetX. Only the
                            // vertical placement uses offsetY.
                            int left = Math.round(0 + (i * realWidth));
                            int top = Math.round(offsetY);
                            int right = Math.round((i * realWidth) + realWidth);
                            int bottom = Math.round(offsetY + realHeight);

                            Rect dst = new Rect(left, top, right, bottom);
                            canvas.drawRect(dst, paint);
                        }

                    }
                } else if (x1 && !x) {
                    // This test is strict, unlike the >= used for width. A tile exactly as tall as
                    // the box goes to the loop, which then runs once with top 0.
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
                        for (int i = 0; i < count; i++) {
                            // Mirrors the x tiling: each tile's gradient is shifted down by i tile
                            // heights so the ramp repeats per tile.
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
                    // Tiling is needed only along the axes where the tile is smaller than the box.
                    // Each sub-branch handles one combination.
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
                        // Both axes are smaller than the box, so a grid is drawn from (0, 0) and
                        // offsets are ignored. The gradient uses the unshifted start and end
                        // points plus whole-tile steps.
                        int xCount = (int) Math.ceil(width / realWidth);
                        int yCount = (int) Math.ceil(height / realHeight);
                        for (int x3 = 0; x3 < xCount; x3++) {
                            float moveStartX = startX + x3 * realWidth;
                            float moveEndX = endX + x3 * realWidth;

                            Shader shader2 = new LinearGradient(moveStartX, startY, moveEndX, endY, colors, percents, Shader.TileMode.CLAMP);
                            paint.setShader(shader2);

                            int left1 = Math.round(0 + (x3 * realWidth));
                            int top1 = Math.round(0);
                            int right1 = Math.round(realWidth + (x3 * realWidth));
                            int bottom1 = Math.round(realHeight);

                            Rect dst1 = new Rect(left1, top1, right1, bottom1);
                            canvas.drawRect(dst1, paint);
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
                    // With no repeat, exactly one tile is drawn at the offset, and it may be
                    // smaller than the box.
                    float right = realWidth + offsetX;
                    float bottom = realHeight + offsetY;
                    int left = Math.round(offsetX);
                    int top = Math.round(offsetY);
                    int right1 = Math.round(right);
                    int bottom1 = Math.round(bottom);

                    Rect dst = new Rect(left, top, right1, bottom1);
                    canvas.drawRect(dst, paint);
                }


                // Restores the translation applied before drawing so the caller's canvas matrix is
                // unchanged.
                canvas.translate(-paddingStart, -paddingTop);
            } else if (bgStyle.hasGradientRadial()) {
                clipPath(canvas, paddingStart, paddingTop, width, height,
                        borderViewTopLeftX, borderViewTopRightX, borderViewBottomLeftX, borderViewBottomRightX,
                        borderViewTopLeftY, borderViewTopRightY, borderViewBottomLeftY, borderViewBottomRightY,
                        borderStyleLeft, borderStyleTop, borderStyleRight, borderStyleBottom,
                        borderColorLeft, borderViewColorLeft, borderColorTop, borderViewColorTop,
                        borderColorRight, borderViewColorRight, borderColorBottom, borderViewColorBottom, srcPath);
                // Same padding-box translation as the linear branch. It is undone after the radial
                // drawing.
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

                float positionX = bgStyle.mPosition.x;
                float positionY = bgStyle.mPosition.y;

                float centerX = gradientRadial.centerX;
                float centerY = gradientRadial.centerY;

                // Unlike the linear branch, the radial branch uses the style position directly as
                // the offset.
                float offsetX = positionX;
                float offsetY = positionY;

                // On a repeating axis, a positive offset is pulled back by whole tiles so the
                // first tile starts at or before 0 and the edge is covered. For example, offset 50
                // and tile 30 give 50 - ceil(50/30)*30 = -10. Offsets at or below 0 are left
                // unchanged.
                if (x && offsetX > 0 && x) {
                    offsetX = (float) (offsetX - Math.ceil(offsetX / realWidth) * realWidth);
                }

                if (x1 && offsetY > 0 && x1) {
                    offsetY = (float) (offsetY - Math.ceil(offsetY / realHeight) * realHeight);
                }


                // Counts cover the span from the offset to the far edge. For example, width 100,
                // offset -10 and tile 30 give ceil(110/30) = 4 tiles spanning -10 to 110. Each
                // count is computed for both axes but is used only where that axis repeats.
                int xCount = (int) Math.ceil((width - offsetX) / realWidth);
                int yCount = (int) Math.ceil((height - offsetY) / realHeight);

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

                        // The radial center is given relative to each tile, so it is added to the
                        // tile's rounded left and top. The center therefore moves with every tile.
                        float originX = currentLeft + centerX;
                        float originY = currentTop + centerY;
                        CKViewBgStyle.GradientRadial gradientRadial1 = bgStyle.mGradientRadial;
                        drawRadialGradient(canvas, originX, originY,
                                gradientRadial1.radiusX, gradientRadial1.radiusY,
                                colors, percents, dst, paint, null);
                    } else {
                        //x轴平铺
                        for (int i = 0; i < xCount; i++) {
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
                    // The position is used as is. In this branch it is not positive, so it equals
                    // offsetY anyway, and offsetX equals positionX because x does not repeat.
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
                        // Tiles run downward from the adjusted offsetY. Each tile gets its own
                        // gradient centered at the tile's top-left plus the center.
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
                    // With both axes repeating, a full grid of xCount by yCount tiles is drawn,
                    // each with its own radial gradient centered inside it.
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
                    // With no repeat, one tile is drawn at the raw position, and the center is
                    // measured from its rounded corner.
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

                canvas.translate(-paddingStart, -paddingTop);
            } else if (bgStyle.hasBgBitmap()) {
                // The bitmap is looked up through the platform object cache using the style's
                // handle and cacheIndex. This branch neither clips nor translates, and passes
                // padding, border and repeat data on instead.
                Bitmap bgBitmap = (Bitmap) CKSDKUtils.getPlatformObject(bgStyle.mBgBitmap, bgStyle.cacheIndex);
                // The choice of drawing routine depends on the factory setting. The shader variant
                // also receives the border styles and per-side view colors, while drawBitmap gets
                // only the border color floats.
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

}
