/*
 * A view Animation that skews its target by fixed X and Y factors.
 */
package com.dalvebex.cube.cubecore.component.animation;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SkewAnimation extends Animation {

    private float mSkewX;
    private float mSkewY;

    public SkewAnimation(float skewX, float skewY) {
        super();
        mSkewX = skewX;
        mSkewY = skewY;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        matrix.setSkew(mSkewX, mSkewY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

    }
}
