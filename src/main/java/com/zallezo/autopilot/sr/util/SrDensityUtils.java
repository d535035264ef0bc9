/*
 * Converts pixels to sp by dividing by scaledDensity and rounding half up: 33 px at 2.0 gives 16.5
 * + 0.5, so 17.
 */
package com.zallezo.autopilot.sr.util;

import android.content.Context;

/**
 * Pixel and sp conversions with the display's current font scale.
 */
public class SrDensityUtils {

    public static int px2sp(Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scaledDensity + 0.5f);
    }
}
