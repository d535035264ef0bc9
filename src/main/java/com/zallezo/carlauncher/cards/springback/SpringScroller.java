/*
 * Moves a critically damped spring toward an end position on one axis, one step per call, using
 * the coefficients of a SpringOperator. advance() is called once per frame, and each call does
 * exactly one thing: it applies a pending jump, marks the scroll finished after the target was
 * reached, or integrates one time step read from the animation clock. Orientation 2 integrates the
 * *2 fields and any other orientation the *1 fields. isAtEquilibrium decides when to snap to the
 * end.
 */
package com.zallezo.carlauncher.cards.springback;

import android.view.animation.AnimationUtils;

public class SpringScroller {
    public SpringOperator springOperator;
    public boolean finished = true;
    public double velocity = 0.0d;
    public double velocityComponent = 0.0d;
    public boolean reachedTarget = false;
    public int pendingPosition = 0;
    public double lastPosition1 = 0.0d;
    public double lastPosition2 = 0.0d;
    public double position1 = 0.0d;
    public double position2 = 0.0d;
    public double endPosition1 = 0.0d;
    public double endPosition2 = 0.0d;
    public double startPosition1 = 0.0d;
    public double startPosition2 = 0.0d;
    public long currentTimeMillis = 0;
    public long lastTimeMillis = 0;
    public int orientation = 0;

    /**
     * Returns false only when no operator is set or the scroll is already finished; otherwise it
     * returns true, and the caller should read the new position.
     */
    public final boolean advance() {
        if (this.springOperator == null || this.finished) {
            return false;
        }
        int i = this.pendingPosition;
        // A nonzero pendingPosition becomes both the current and the last position for this call,
        // with no integration step.
        if (i != 0) {
            // Orientation 1 jumps the axis-1 fields, and any other value jumps the axis-2 fields.
            if (this.orientation == 1) {
                double d2 = i;
                this.lastPosition1 = d2;
                this.position1 = d2;
            } else {
                double d3 = i;
                this.lastPosition2 = d3;
                this.position2 = d3;
            }
            this.pendingPosition = 0;
            return true;
        }
        // The target was reached on the previous step, so this call only marks the scroller
        // finished and still returns true once after the snap.
        if (this.reachedTarget) {
            this.finished = true;
            return true;
        }
        long jCurrentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        this.currentTimeMillis = jCurrentAnimationTimeMillis;
        // Time step in seconds, capped at 16 ms; a zero delta also uses 16 ms. Example: 40 ms
        // since the last step gives 0.04, which is capped to 0.016.
        float fMin = Math.min((jCurrentAnimationTimeMillis - this.lastTimeMillis) / 1000.0f, 0.016f);
        if (fMin == 0.0f) {
            fMin = 0.016f;
        }
        this.lastTimeMillis = this.currentTimeMillis;
        if (this.orientation == 2) {
            double d4 = this.velocityComponent;
            double d5 = fMin;
            double d6 = this.endPosition2;
            double d7 = this.lastPosition2;
            // Semi-implicit Euler step: v' = (1 − c·dt)·v + (end − last)·ω²·dt, then pos = last +
            // v'·dt. Example with period 0.4 (ω² ≈ 246.7, c ≈ 31.4), dt 0.016, v 0, last 0, end
            // 100: v' ≈ 394.7 and pos ≈ 6.3.
            double d8 = (1.0d - this.springOperator.damping * d5) * d4
                    + ((float) ((d6 - d7) * this.springOperator.angularFrequencySquared * d5));
            this.position2 = d5 * d8 + d7;
            this.velocityComponent = d8;
            // At equilibrium the position snaps to the end and lastPosition is left as it was; the
            // next advance() sets finished.
            if (isAtEquilibrium(this.position2, this.startPosition2, this.endPosition2)) {
                this.reachedTarget = true;
                this.position2 = this.endPosition2;
            } else {
                this.lastPosition2 = this.position2;
            }
        } else {
            // Same step as the axis-2 branch, applied to the axis-1 fields for every orientation
            // other than 2.
            double d9 = this.velocityComponent;
            double d10 = fMin;
            double d11 = this.endPosition1;
            double d12 = this.lastPosition1;
            double d13 = (1.0d - this.springOperator.damping * d10) * d9
                    + ((float) ((d11 - d12) * this.springOperator.angularFrequencySquared * d10));
            this.position1 = d10 * d13 + d12;
            this.velocityComponent = d13;
            if (isAtEquilibrium(this.position1, this.startPosition1, this.endPosition1)) {
                this.reachedTarget = true;
                this.position1 = this.endPosition1;
            } else {
                this.lastPosition1 = this.position1;
            }
        }
        return true;
    }

    /**
     * Returns true once position has passed target end on the far side from start, or is within 1 of
     * it. When start equals end, it also returns true if the sign of the velocity field differs
     * from the sign of position.
     */
    public final boolean isAtEquilibrium(double position, double start, double end) {
        // Example: start 0, end 100, position 100.5 returns true here by overshoot, while position
        // 99.5 falls through and returns true because it is within 1.
        if (start < end && position > end) {
            return true;
        }
        if (Double.compare(start, end) > 0 && position < end) {
            return true;
        }
        if (Double.compare(start, end) != 0 || Math.signum(this.velocity) == Math.signum(position)) {
            return !(Math.abs(position - end) >= 1.0d);
        }
        return true;
    }
}
