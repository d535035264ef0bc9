package com.zallezo.carlauncher.cards.springback;

public class SpringOperator {
    public final double angularFrequencySquared;
    public final double damping;

    public SpringOperator(float period) {
        // period acts as the spring period. Damping equals 2·ω, which makes the spring critically
        // damped. Example: period = 0.4 gives ω² ≈ 246.7 and damping ≈ 31.4. period = 0 gives infinities.
        this.angularFrequencySquared = Math.pow((6.283185307179586d / ((double) period)) * 1.0f, 2.0d);
        this.damping = ((1.0f * 4.0f) * 3.141592653589793d) / ((double) period);
    }
}
