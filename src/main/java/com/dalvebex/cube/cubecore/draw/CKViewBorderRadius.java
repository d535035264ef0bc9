/*
 * Keeps the horizontal and vertical radius of each of the four corners of a rounded border. The
 * constructor with values and inset() both finish by calling adjust(), which flattens any corner
 * that has a zero radius on either axis. inset() shrinks the radii by border widths and floors
 * them at zero. isZero(), isCommon() and isCommonRoundRect() sort the result into no rounding, one
 * radius everywhere, or one x and one y radius shared by all corners. The no-argument constructor,
 * setCommonRadius(), reset(), copy() and direct writes to the public fields do not run adjust().
 */
package com.dalvebex.cube.cubecore.draw;

/**
 * 用于圆角边框计算的Model
 */
public class CKViewBorderRadius {
    /**
     * 左上角x点半径
     */
    public float topLeftX;
    /**
     * 左上角y点半径
     */
    public float topLeftY;
    /**
     * 右上角x点半径
     */
    public float topRightX;
    /**
     * 右上角y点半径
     */
    public float topRightY;
    /**
     * 左下角x点半径
     */
    public float bottomLeftX;
    /**
     * 左下角y点半径
     */
    public float bottomLeftY;
    /**
     * 右下角x点半径
     */
    public float bottomRightX;
    /**
     * 右下角y点半径
     */
    public float bottomRightY;

    /**
     * Arguments go in corner order: top-left, top-right, bottom-left, bottom-right, each as an x
     * then y pair. adjust() runs after storing, so passing (5, 0) for top-left stores (0, 0) for
     * that corner.
     */
    public CKViewBorderRadius(float topLeftX, float topLeftY, float topRightX, float topRightY,
                              float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY) {
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
        this.topRightX = topRightX;
        this.topRightY = topRightY;
        this.bottomLeftX = bottomLeftX;
        this.bottomLeftY = bottomLeftY;
        this.bottomRightX = bottomRightX;
        this.bottomRightY = bottomRightY;

        adjust();
    }

    public CKViewBorderRadius() {
        topLeftX = 0.0f;
        topLeftY = 0.0f;
        topRightX = 0.0f;
        topRightY = 0.0f;
        bottomLeftX = 0.0f;
        bottomLeftY = 0.0f;
        bottomRightX = 0.0f;
        bottomRightY = 0.0f;
    }

    /**
     * A corner needs both radii to be rounded, so when either is zero both are set to zero. For
     * example, a top-left of (8, 0) becomes (0, 0), and isZero() sees that corner as square.
     */
    private void adjust() {
        if (topLeftX == 0.0f || topLeftY == 0.0f) {
            topLeftX = 0.0f;
            topLeftY = 0.0f;
        }

        if (topRightX == 0.0f || topRightY == 0.0f) {
            topRightX = 0.0f;
            topRightY = 0.0f;
        }

        if (bottomLeftX == 0.0f || bottomLeftY == 0.0f) {
            bottomLeftX = 0.0f;
            bottomLeftY = 0.0f;
        }

        if (bottomRightX == 0.0f || bottomRightY == 0.0f) {
            bottomRightX = 0.0f;
            bottomRightY = 0.0f;
        }

    }

    /**
     * Zero, negative values and NaN all give 0, because each fails the "> 0" test.
     */
    private static float clamp(float value) {
        return value > 0.0f ? value : 0;
    }

    /**
     * 复制当前的对象
     */
    public CKViewBorderRadius copy() {
        // Fields are copied directly rather than through the value constructor, so the copy keeps
        // the current values exactly, even values that adjust() has never seen.
        CKViewBorderRadius ret = new CKViewBorderRadius();
        ret.topLeftX = topLeftX;
        ret.topLeftY = topLeftY;
        ret.topRightX = topRightX;
        ret.topRightY = topRightY;
        ret.bottomLeftX = bottomLeftX;
        ret.bottomLeftY = bottomLeftY;
        ret.bottomRightX = bottomRightX;
        ret.bottomRightY = bottomRightY;
        return ret;
    }

    public float getBottomLeftX() {
        return bottomLeftX;
    }

    public float getBottomLeftY() {
        return bottomLeftY;
    }

    public float getBottomRightX() {
        return bottomRightX;
    }

    public float getBottomRightY() {
        return bottomRightY;
    }

    public float getTopLeftX() {
        return topLeftX;
    }

    public float getTopLeftY() {
        return topLeftY;
    }

    public float getTopRightX() {
        return topRightX;
    }

    public float getTopRightY() {
        return topRightY;
    }

    /**
     * 缩放当前边角范围
     * @param leftW 边角左边的宽度
     * @param topH 边角上面的高度
     * @param rightW 边角右边的宽度
     * @param bottomH 边角下面的高度
     */
    public void inset(float leftW, float topH, float rightW, float bottomH) {
        // 左上
        if (topLeftX > 0.0f) {
            // Only positive radii are reduced. The x radii lose the width of the left or right
            // side, and the y radii lose the height of the top or bottom side. For example, a
            // top-left of (10, 10) after inset(2, 3, ...) becomes (8, 7).
            topLeftX -= leftW;
        }
        if (topLeftY > 0.0f) {
            topLeftY -= topH;
        }

        // 右上
        if (topRightX > 0.0f) {
            topRightX -= rightW;
        }
        if (topRightY > 0.0f) {
            topRightY -= topH;
        }

        // 左下
        if (bottomLeftX > 0.0f) {
            bottomLeftX -= leftW;
        }
        if (bottomLeftY > 0.0f) {
            bottomLeftY -= bottomH;
        }

        // 右下
        if (bottomRightX > 0.0f) {
            bottomRightX -= rightW;
        }
        if (bottomRightY > 0.0f) {
            bottomRightY -= bottomH;
        }

        // Subtraction can go below zero, so each radius is floored at zero. For example, a radius
        // of 4 minus a width of 6 gives -2, which is stored as 0.
        topLeftX = clamp(topLeftX);
        topLeftY = clamp(topLeftY);
        topRightX = clamp(topRightX);
        topRightY = clamp(topRightY);
        bottomLeftX = clamp(bottomLeftX);
        bottomLeftY = clamp(bottomLeftY);
        bottomRightX = clamp(bottomRightX);
        bottomRightY = clamp(bottomRightY);

        // A corner that lost one radius becomes square. For example, (10, 3) after inset(2, 3,
        // ...) goes to (8, 0) and then to (0, 0).
        adjust();
    }

    /**
     * True only when some corner is rounded and all eight values are equal. All 6 gives true.
     * Every x at 6 with every y at 4 gives false.
     */
    public boolean isCommon() {
        if (!isZero()) {
            if (topLeftX == topLeftY &&
                    topLeftX == topRightX &&
                    topLeftX == topRightY &&
                    topLeftX == bottomLeftX &&
                    topLeftX == bottomLeftY &&
                    topLeftX == bottomRightX &&
                    topLeftX == bottomRightY) {
                return true;
            }
        }

        return false;
    }

    /**
     * A looser check than isCommon(): the four x radii must match each other, and so must the four
     * y radii. Every x at 6 with every y at 4 gives true.
     */
    public boolean isCommonRoundRect() {
        if (!isZero()) {
            if (topLeftX == topRightX &&
                    topLeftX == bottomLeftX &&
                    topLeftX == bottomRightX &&
                    topLeftY == topRightY &&
                    topLeftY == bottomLeftY &&
                    topLeftY == bottomRightY) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断是否没有圆角
     */
    public boolean isZero() {
        // A corner counts as square when either of its radii is zero, even if adjust() has not
        // run. A corner of (5, 0) therefore does not stop this from returning true.
        return (topLeftX == 0.0f || topLeftY == 0.0f)
                && (topRightX == 0.0f || topRightY == 0.0f)
                && (bottomLeftX == 0.0f || bottomLeftY == 0.0f)
                && (bottomRightX == 0.0f || bottomRightY == 0.0f);
    }

    public void reset() {
        this.topLeftX = 0.0f;
        this.topLeftY = 0.0f;
        this.topRightX = 0.0f;
        this.topRightY = 0.0f;
        this.bottomLeftX = 0.0f;
        this.bottomLeftY = 0.0f;
        this.bottomRightX = 0.0f;
        this.bottomRightY = 0.0f;
    }

    /**
     * 设置相同的圆角半径
     */
    public void setCommonRadius(float radius) {
        // A negative radius is ignored and leaves every field unchanged. Zero is accepted and
        // makes isZero() true. All eight values become equal, so no adjust() pass is needed.
        if (radius < 0) {
            return;
        }

        this.topLeftX = radius;
        this.topLeftY = radius;
        this.topRightX = radius;
        this.topRightY = radius;
        this.bottomLeftX = radius;
        this.bottomLeftY = radius;
        this.bottomRightX = radius;
        this.bottomRightY = radius;
    }
}
