/*
 * Appends canvas-style arcs and ellipses, with angles in radians, to an Android Path. arcMethod
 * moves the start angle into [0, 2π), shifts the end angle by the same amount, and fits the sweep
 * to the drawing direction with adjustEndAngle. addEllipse then turns radians into degrees and
 * calls arcTo with forceMoveTo false, so each arc is joined to the path's current point by a line.
 * ellipse draws a rotated ellipse by moving the path into the ellipse's own frame and back.
 */
package com.dalvebex.cube.cubecore.util;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.dalvebex.cube.platform.util.CKLogUtil;

public class CKPathExt {
    public static final float kPiFloat = (float)Math.PI;
    public static final float kTwoPiFloat = kPiFloat * 2.0f;

    /**
     * The bounding rect is centred on (cx, cy). start is the start angle in degrees, and angle is
     * the signed sweep in degrees.
     */
    private static void addEllipse(Path path, float cx, float cy, float rx, float ry, float startAngle, float endAngle) {
        float left = cx - rx;
        float top = cy - ry;
        float right = cx + rx;
        float bottom = cy + ry;

        RectF rectF = new RectF(left, top, right, bottom);
        float start = startAngle * 180.0f / kPiFloat;
        float angle = (endAngle - startAngle) * 180.0f / kPiFloat;
        // A sweep of exactly one turn is drawn as two half arcs so the path makes a full loop. The
        // check is exact float equality.
        if (angle == 360f) {
            // 整个 ellipse 用 2 个 arc 组成
            path.arcTo(rectF, start, 180f, false);
            path.arcTo(rectF, start + 180, 180f, false);
        } else if (angle == -360f) {
            path.arcTo(rectF, start, -180f, false);
            path.arcTo(rectF, start - 180, -180f, false);
        } else {
            path.arcTo(rectF, start, angle,false);
        }
    }

    /**
     * 调整终点的角度
     */
    public static float adjustEndAngle(float startAngle, float endAngle, boolean counterClockwise) {
        // Limits the sweep to one turn and makes the end lie in the drawing direction. For
        // example, clockwise with start 0 and end 7 gives 2π. Clockwise with start 3 and end 1
        // gives 3 + (2π - 2) ≈ 7.28. Counterclockwise with start 1 and end 3 gives 1 - (2π - 2) ≈
        // -3.28.
        float newEndAngle = endAngle;
        if (!counterClockwise && endAngle - startAngle >= kTwoPiFloat) {
            newEndAngle = startAngle + kTwoPiFloat;;
        }
        else if (counterClockwise && startAngle - endAngle >= kTwoPiFloat) {
            newEndAngle = startAngle - kTwoPiFloat;
        }
        else if (!counterClockwise && startAngle > endAngle) {
            newEndAngle = startAngle + (kTwoPiFloat - (startAngle - endAngle) % kTwoPiFloat);
        }
        else if (counterClockwise && startAngle < endAngle) {
            newEndAngle = startAngle - (kTwoPiFloat - (endAngle - startAngle) % kTwoPiFloat);
        }

        return newEndAngle;
    }

    /**
     * @param path 需要补加的path
     */
    public static void arcMethod(Path path, float cx, float cy, float radius, float startAngle, float endAngle, boolean counterClockwise) {

        // A negative radius is logged and nothing is drawn. A zero radius or an empty sweep only
        // draws a line to the point at startAngle, which is the centre when the radius is 0.
        if (radius < 0) {
            CKLogUtil.e("====ott_canvas","arc radius error");
            return;
        }else if (radius == 0 || startAngle == endAngle){
            float x = (float) (Math.cos(startAngle) * radius + cx);
            float y = (float) (Math.sin(startAngle) * radius + cy);
            path.lineTo(x, y);
            return;
        }
        float originalStartAngle = startAngle;
        // Java's % keeps the sign, so a negative remainder is lifted by 2π. The inner check
        // catches float rounding that lands exactly on 2π.
        startAngle = startAngle % kTwoPiFloat;
        if (startAngle < 0) {
            startAngle += kTwoPiFloat;
            if (startAngle >= kTwoPiFloat) {
                startAngle -= kTwoPiFloat;
            }
        }

        // The end is shifted by the same amount as the start, so the sweep from the caller stays
        // the same.
        float endAngle2 = startAngle - originalStartAngle + endAngle;

        // ref:参考角度: start=3.14 end=1.57
        //the new end2 will be calculated by the original start and end: end2=3.14 + (1.57-3.14)=1.57
        if (startAngle < 0. || startAngle > kTwoPiFloat) {
            CKLogUtil.e("====ott_canvas","angle error");
        }

        float newEndAngle = adjustEndAngle(startAngle, endAngle2, counterClockwise);
        addEllipse(path, cx, cy, radius, radius, startAngle, newEndAngle);

    }

    /**
     * @param path ellipse()方法是直接作用于path
     */
    public static void ellipse(Path path, float cx, float cy, float rx, float ry, float rotation, float startAngle, float endAngle) {
        // rotation is passed to Matrix.postRotate, so it is in degrees, while the start and end
        // angles are radians. These angles are not adjusted with adjustEndAngle. The path is
        // mapped into the ellipse's local frame, the arc is added at the origin, and the path is
        // mapped back, so the points already on it are unchanged and only the new arc is rotated
        // and placed.
        if (rotation == 0.0f) {
            addEllipse(path, cx, cy, rx, ry, startAngle, endAngle);
        }
        else {
            Matrix rotateMatrix = new Matrix();
            rotateMatrix.postRotate(rotation);
            rotateMatrix.postTranslate(cx, cy);

            // rotateInverseMatrix = inverse(rotateMatrix)
            Matrix rotateInverseMatrix = new Matrix();
            rotateMatrix.invert(rotateInverseMatrix);

            // path.transform(rotateInverseMatrix)
            path.transform(rotateInverseMatrix);

            // path.addEllipse
            addEllipse(path, 0.0f, 0.0f, rx, ry, startAngle, endAngle);

            // path.transform(rotateMatrix)
            path.transform(rotateMatrix);
        }
    }
}
