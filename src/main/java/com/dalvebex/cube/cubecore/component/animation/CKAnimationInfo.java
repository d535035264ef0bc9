/*
 * Holds a transformation Matrix plus the width and height it refers to, as plain get and set
 * state.
 */
package com.dalvebex.cube.cubecore.component.animation;

import android.graphics.Matrix;

public class CKAnimationInfo {
    private Matrix matrix;

    private int originWidth;

    private int originHeight;

    public CKAnimationInfo() {
        matrix = new Matrix();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getOriginHeight() {
        return originHeight;
    }

    public int getOriginWidth() {
        return originWidth;
    }

    /**
     * Clears the matrix and then drops it, so getMatrix returns null until setMatrix supplies a
     * new one; a second call does nothing.
     */
    public void reset() {
        if (matrix != null) {
            matrix.reset();
            matrix = null;
        }
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setOriginHeight(int originHeight) {
        this.originHeight = originHeight;
    }

    public void setOriginWidth(int originWidth) {
        this.originWidth = originWidth;
    }
}
