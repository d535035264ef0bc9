package com.dalvebex.cube.cubecore.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

/**
 * These static helpers either record a draw command on a CKCanvas or paint straight onto an
 * Android Canvas. Radii come in x/y pairs per corner: tl, tr, bl, br.
 */
public class CKDrawCenter {

  /**
   * Paints a view holding a resource image. The order is rounded clip, background with shadow,
   * bgStyle, bitmap, then the border outside the clip. The background, bgStyle and border are
   * still drawn when the image cannot be resolved.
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
    // The string is built only when debug logging is on. The x radii are listed before the y
    // radii, not per corner.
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

    // Zero-size views and a null canvas record no command and draw nothing.
    if (width == 0 || height == 0 || canvas == null) {
      return;
    }
    // Fully transparent views record no command and draw nothing.
    if (alpha <= 0) return;
    Canvas canvasTmp;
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
      // Only the first command that needs software shadow drawing sets demotion. No method here
      // ever clears the flag, so later commands on the same CKCanvas skip the check.
      if (!ckcanvas.demotion) {
        if (CKComponentFactory.drawShadowCMDWithSoftWare(paintcmdtemp)) {
          ckcanvas.demotion = true;
        }
      }
      ckcanvas.addCmd(paintcmdtemp);
      // In command mode the call only records the command and returns. Otherwise the same call
      // also paints at once onto the CKCanvas's backing Canvas.
      if (ckcanvas.isCmd) {
        return;
      }
      canvasTmp = ckcanvas.canvas;
    } else {
      canvasTmp = (Canvas) canvas;
    }
    // A caller-supplied Paint and Path are reused and mutated by the helpers below. A fresh pair
    // is allocated only when the caller passes null.
    Paint paint2 = paint != null ? paint : new Paint();
    Path path2 = path != null ? path : new Path();
    handleFilter(paint2, filter);
    try {
      canvasTmp.save();
      // The clip applies only when at least one corner radius is positive and clip paths are
      // enabled. When drawWithoutClipPath() is true, no clip is set here, and the bitmap goes
      // through drawBitmapWithShader below instead.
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
      Object platformObject = CKSDKUtils.getPlatformObject(resources, resid);
      if (platformObject == null) {
        if (CKEnvironment.isShowDebugLog) {
          CKLogUtil.d("[CKDrawCenter]", "drawImage bitmapObject is empty");
        }
      } else {
        // A BitmapManager.BitmapObject is unwrapped, and a plain Bitmap is used directly. Any
        // other object gives null, and only the background, bgStyle and border are drawn.
        Bitmap bitmap =
            platformObject instanceof BitmapManager.BitmapObject
                ? ((BitmapManager.BitmapObject) platformObject).bitmap
                : platformObject instanceof Bitmap ? (Bitmap) platformObject : null;
        if (bitmap != null) {
          // This mode matches the skipped clip above. The bitmap is drawn with the shader variant
          // rather than the clipped drawBitmap.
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
      // This restore drops the rounded clip before the border is drawn, so the border is not cut
      // by the clip path. Moving drawBorder above this line would clip it.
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
      // Failures are logged at error level with the same fields, whether or not debug logging is
      // on. The exception is not rethrown.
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
   * Draws only the part of a drop shadow that falls outside the view's rounded rect. Unlike
   * drawImage, this method has no zero-size check.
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

      // A negative radius, a colour with zero alpha, or zero opacity means no shadow. These return
      // before any command is recorded.
      if (!(shadowRadius >= 0 && Color.alpha(shadowColor) != 0 && shadowOpacity != 0)) {
        return;
      }
      Canvas canvasTmp;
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
      Paint paint = new Paint();
      Path path = new Path();
      // The shadow goes into its own full-canvas layer, so the clipOutPath below stays local and
      // is dropped by the matching restore.
      canvasTmp.saveLayer(0, 0, canvasTmp.getWidth(), canvasTmp.getHeight(), null, Canvas.ALL_SAVE_FLAG);
      // Android removes the shadow layer when the radius is 0, so a zero radius becomes 0.01f.
      // That keeps a hard-edged shadow at the given offset instead of no shadow at all.
      paint.setShadowLayer(shadowRadius == 0 ? 0.01f : shadowRadius, shadowX, shadowY, shadowColor);
      // The shape itself is clipped out, so this fill colour never shows. Only the shadow cast by
      // the paint shows.
      paint.setColor(Color.WHITE);
      handleFilter(paint, filter);
      RectF rect = new RectF(x, y, x + width, y + height);
      path.reset();
      float[] radii = new float[8];
      radii[0] = tl_x;
      radii[1] = tl_y;
      radii[2] = tr_x;
      radii[3] = tr_y;
      // Path.addRoundRect reads radii clockwise as top-left, top-right, bottom-right, bottom-left.
      // That is why the bottom-right pair sits in slots 4 and 5, ahead of bottom-left. Keep this
      // order in both radii arrays.
      radii[4] = br_x;
      radii[5] = br_y;
      radii[6] = bl_x;
      radii[7] = bl_y;
      path.addRoundRect(rect, radii, Path.Direction.CW);
      // Keep the shadow only outside the view's own rounded rect
      canvasTmp.clipOutPath(path);
      // The path was reset after clipping, so the same rounded rect is rebuilt for the draw call.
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
      canvasTmp.drawPath(path, paint);
      resetPaint(paint);
      path.reset();
      canvasTmp.restore();
    } catch (Exception ex) {
      // The failure is logged and swallowed, so a bad shadow never aborts the caller's drawing.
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
   * Fills the four-point polygon with the given paint, reusing the given path.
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
    // The caller's path is cleared first, so any shape it held is lost.
    path.reset();
    path.moveTo(x1, y1);
    path.lineTo(x2, y2);
    path.lineTo(x3, y3);
    path.lineTo(x4, y4);
    // Ending at the first point closes the outline.
    path.lineTo(x1, y1);
    canvas.drawPath(path, paint);
  }

  /**
   * Fills dst with an elliptical radial gradient, using CLAMP beyond the last stop. The canvas
   * state is saved and restored around the scale.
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
    float radius = Math.max(radiusX, radiusY);
    float scaleX = 1;
    float scaleY = 1;
    // Draw an elliptical gradient as a circular one on a scaled canvas
    if (radiusX > radiusY) {
      // The shorter axis is scaled down so that a circle of the larger radius becomes the ellipse.
      // Example: radiusX 100 and radiusY 50 give scaleY 0.5 and radius 100.
      scaleY = radiusY / radiusX;
    } else if (radiusX < radiusY) {
      scaleX = radiusX / radiusY;
    }
    // The center is divided by the scale so it lands back on (centerX, centerY) after
    // canvas.scale. Example: centerY 30 with scaleY 0.5 becomes 60.
    float dx = centerX / scaleX;
    float dy = centerY / scaleY;
    canvas.scale(scaleX, scaleY);
    // This replaces any shader already on the caller's paint. RadialGradient rejects a
    // non-positive radius, so the larger of the two radii must be positive.
    paint.setShader(
        new RadialGradient(dx, dy, radius, colors, stops, Shader.TileMode.CLAMP));
    Rect originDst = new Rect(dst.left, dst.top, dst.right, dst.bottom);
    // The destination is mapped into the scaled space with floor and ceil. Rounding always widens
    // the rect, so no edge pixel is left unpainted.
    originDst.left = (int) Math.floor(originDst.left / scaleX);
    originDst.right = (int) Math.ceil(originDst.right / scaleX);
    originDst.top = (int) Math.floor(originDst.top / scaleY);
    originDst.bottom = (int) Math.ceil(originDst.bottom / scaleY);
    canvas.drawRect(originDst, paint);
    canvas.restore();
  }
  /**
   * Paints a radio view. The order is clipped background and bgStyle, then the optional checked
   * marker, then the border. When the marker is drawn, the border uses the marker colour.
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
      if (width == 0 || height == 0 || canvas == null || alpha <= 0) {
        return;
      }
      Canvas canvasTmp;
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
      Paint paint2 = paint != null ? paint : new Paint();
      Path path2 = path != null ? path : new Path();

      canvasTmp.save();

      // Corner radii are wrapped so that the zero test and the inset copy for the marker share one
      // object.
      CKViewBorderRadius temp =
          new CKViewBorderRadius(tl_x, tl_y, tr_x, tr_y, bl_x, bl_y, br_x, br_y);
      handleFilter(paint2, filter);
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
      // This restore ends the outer rounded clip before the marker and border are drawn.
      canvasTmp.restore();
      int topColor;
      int bottomColor;
      int leftColor;
      int rightColor;
      if (drawMarker && isChecked) {
        canvasTmp.save();
        RectF rect =
            buildExpandPhysicalRect(
                x + leftBorderWidth,
                y + topBorderWidth,
                x + width - rightBorderWidth,
                y + height - bottomBorderWidth);
        float shapeHeight = rect.bottom - rect.top;
        float pathWidth = rect.right - rect.left;
        // The marker is sized as a fraction of the inner width. Example: an inner width of 26
        // gives zoomW 0.2.
        float zoomW = (float) (pathWidth / 130.0);
        RectF oringlRect = new RectF(0, 0, rect.width(), rect.height());
        float tranX = (float) ((oringlRect.right - oringlRect.left) / 2.0);
        float tranY = (float) ((oringlRect.bottom - oringlRect.top) / 2.0);

        Path path3 = buildMarkerPath();
        Matrix matrix = new Matrix();
        // Scale the marker around its own center, then move that center onto the rect's center
        matrix.preTranslate(-65.0f, -44.442f);
        // The x scale is 0.6 of zoomW. The y scale also multiplies by shapeHeight / pathWidth, so
        // the marker stretches with a non-square rect. Example: a 26x13 rect gives zoomW 0.2, x
        // scale 0.12 and y scale 0.06.
        matrix.postScale((float) (zoomW * 1.0 * 0.6), (float) (shapeHeight / pathWidth * zoomW * 0.6));
        matrix.postTranslate(65.0f, 44.442f);
        // This undoes the +65 / +44.442 of the line above, so only the shift to (tranX, tranY) is
        // left. The next line then moves from rect-local coordinates to canvas coordinates.
        matrix.postTranslate(tranX - 65.0f, tranY - 44.442f);
        matrix.postTranslate(rect.left, rect.top);
        path3.transform(matrix);

        Path path1 = new Path();
        // The radii are copied before being inset by the border widths, so temp keeps the outer
        // radii for drawBorder.
        CKViewBorderRadius radius = temp.copy();
        radius.inset(leftBorderWidth, topBorderWidth, rightBorderWidth, bottomBorderWidth);
        makePath(rect, radius, path1);
        path3.addPath(path1);
        // Even-odd fill cuts the marker out of the filled inner shape
        path3.setFillType(Path.FillType.EVEN_ODD);

        // The even-odd clip excludes the marker area. Filling path1 below therefore paints the
        // inner shape everywhere except the marker, which shows whatever was drawn underneath.
        canvasTmp.clipPath(path3);
        canvasTmp.save();

        resetPaint(paint2);
        paint2.setAntiAlias(true);
        int ia = (int) (255.0f * alpha);
        paint2.setAlpha(ia);
        // Only a fully opaque marker colour takes the view alpha. A marker colour that is already
        // translucent is used unchanged, and alpha does not scale it.
        if (Color.alpha(markerColor) == 255) {
          // 0x00FFFFFF keeps only the RGB bits, and ia << 24 puts the scaled alpha in the top
          // byte. For ia = 255 the shift turns negative as an int, but the resulting bit pattern
          // is still the intended ARGB. Example: alpha 0.5 gives ia 127, so 0xFF00AA00 becomes
          // 0x7F00AA00.
          paint2.setColor((markerColor & 0x00FFFFFF) + (ia << 24));
        } else {
          paint2.setColor(markerColor);
        }
        canvasTmp.drawPath(path1, paint2);
        canvasTmp.restore();
        // Two restores are needed: one for the save right after the clip and one for the save
        // before the marker. Both are needed so that drawBorder below is not clipped to the marker
        // cut-out.
        canvasTmp.restore();
        // A checked radio whose marker is drawn has all four borders drawn in the marker colour.
        // Otherwise each side keeps its own border colour.
        topColor = markerColor;
        bottomColor = markerColor;
        leftColor = markerColor;
        rightColor = markerColor;
      } else {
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
}
