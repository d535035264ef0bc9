/*
 * Stand-in for android.car.FlagSetCallback of the vendor car lib, which android-all 15 lacks;
 * the project calls only its interpolation helper.
 */
package android.car;

public final class FlagSetCallback {

    private FlagSetCallback() {
    }

    /** (a - b) * fraction + c: a value moved the given fraction of the way from b towards a. */
    public static float interpolate(float a, float b, float fraction, float c) {
        return ((a - b) * fraction) + c;
    }
}
