/*
 * Interpolator with a decaying sine overshoot, 2^(-10t)·sin((t − p/4)·2π/p) + 1 with p = 0.9. At t
 * = 0 it gives 1 + sin(−π/2) = 0, and it settles toward 1.
 */
package com.zallezo.carlauncher.cards;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {
    public final float period;

    public SpringInterpolator() {
        this.period = 0.9f;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) ((Math.pow(2.0d, (-10.0f) * input) * Math.sin((((double) (input - (this.period / 4.0f))) * 6.283185307179586d) / ((double) this.period))) + 1.0d);
    }
}
