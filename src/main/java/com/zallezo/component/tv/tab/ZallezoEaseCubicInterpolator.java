package com.zallezo.component.tv.tab;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Cubic Bezier easing from (0,0) to (1,1); the second control point's x is fixed at END_POINT_X, so callers
 * choose only x1, y1 and y2.
 */
public class ZallezoEaseCubicInterpolator implements Interpolator {

    /**
     * X coordinate of the second control point.
     */
    private static final float END_POINT_X = 0.32f;

    /**
     * First control point of the cubic curve.
     */
    public final PointF startPoint;

    /**
     * Second control point of the cubic curve.
     */
    public final PointF endPoint;

    /**
     * The coefficients of the cubic polynomial, for x and y.
     */
    public final PointF coefficientA;
    public final PointF coefficientB;
    public final PointF coefficientC;


    public ZallezoEaseCubicInterpolator(float x1, float y1, float y2) {
        PointF p1 = new PointF(x1, y1);
        PointF p2 = new PointF(END_POINT_X, y2);

        coefficientA = new PointF();
        coefficientB = new PointF();
        coefficientC = new PointF();

        // Only x is range-checked; y1 and y2 may lie outside [0, 1], letting the output overshoot.
        if (p1.x < 0 || p1.x > 1) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        if (p2.x < 0 || p2.x > 1) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }

        startPoint = p1;
        endPoint = p2;
    }

    @Override
    public final float getInterpolation(float x) {
        // Newton starts at t = x and stops after 13 steps or once |x(t) - x| < 0.001. With x1 =
        // 0.2: c = 0.6, b = -0.24, a = 0.64.
        float t = x;
        double thresholdFrac = 0.001;

        // Newton's method: find t with x(t) == x, then evaluate y(t)
        for (int i = 1; i < 14; i++) {
            coefficientC.x = startPoint.x * 3;
            coefficientB.x = (endPoint.x - startPoint.x) * 3 - coefficientC.x;
            coefficientA.x = 1 - coefficientC.x - coefficientB.x;
            float f = (((coefficientA.x * t + coefficientB.x) * t) + coefficientC.x) * t - x;
            if (Math.abs(f) < thresholdFrac) {
                break;
            }
            t -= f / (coefficientC.x + t * (2 * coefficientB.x + 3 * coefficientA.x * t));
        }
        // Since a + b + c = 1, input 0 returns 0 and input 1 returns 1.
        coefficientC.y = startPoint.y * 3;
        coefficientB.y = (endPoint.y - startPoint.y) * 3 - coefficientC.y;
        coefficientA.y = 1 - coefficientC.y - coefficientB.y;
        return ((((coefficientA.y * t) + coefficientB.y) * t) + coefficientC.y) * t;
    }
}
