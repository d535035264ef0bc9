/*
 * View animation that turns its target about the vertical axis from 60 degrees to 0 using a
 * Camera, with the pivot at the view's own center.
 */
package com.zallezo.carlauncher.cards;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3DAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final Camera camera;
    public float pivotX;
    public float pivotY;

    public Rotate3DAnimation() {
        fromDegrees = 60f;
        toDegrees = 0f;
        camera = new Camera();
    }

    @Override
    public final void applyTransformation(float progress, Transformation t) {
        // Linear in progress: at 0.5 the angle is 60 + (0 - 60) * 0.5 = 30 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * progress;
        float centerX = pivotX;
        float centerY = pivotY;
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();

        // save and restore put the camera back after each frame, so rotations do not build up from
        // one frame to the next.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the center to the origin before the rotation and back after it makes the turn
        // happen around the center, not the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot is half the view's size; a 300x200 view gives (150, 100).
        pivotX = width / 2.0f;
        pivotY = height / 2.0f;
    }
}
