/*
 * Converts between dp, sp and pixels. It scales by the display density, or by the scaled density
 * for sp, after snapping that density up to a fixed bucket, and rounds the result to the nearest
 * integer.
 */
package com.dalvebex.cube.antcrystal.util;

import android.content.Context;

public class DensityUtil {

    //  dp->px
    public static int dip2px(Context context, float dpValue) {
        float scale = findScale(context.getResources().getDisplayMetrics().density);
        // Adding 0.5 before the cast rounds to nearest for positive values. For example, 10 dp at
        // density 2.625 snaps to 3.0, giving 30.5, which the cast truncates to 30.
        return (int) (dpValue * scale + 0.5f);
    }

    //  px->dp
    public static int px2dip(Context context, float pxValue) {
        float scale = findScale(context.getResources().getDisplayMetrics().density);
        return (int) (pxValue / scale + 0.5f);
    }

    //  sp->px
    public static int sp2px(Context context, float spValue) {
        float scale = getScale(context);
        return (int) (spValue * scale + 0.5f);
    }

    //  px->sp
    public static int px2sp(Context context, float pxValue) {
        float scale = getScale(context);
        return (int) (pxValue / scale + 0.5f);
    }

    //  find dpi scale
    private static float findScale(float f) {
        // Rounds the density up to the next of 1.0, 1.5, 2.0 or 3.0. So 0.75 becomes 1.0 and 1.3
        // becomes 1.5, while anything above 3.0, such as 3.5, is returned unchanged.
        if (f <= 1.0f) {
            f = 1.0f;
        } else if (f <= 1.5f) {
            f = 1.5f;
        } else if (f <= 2.0f) {
            f = 2.0f;
        } else if (f <= 3.0f) {
            f = 3.0f;
        }
        return f;
    }

    private static float getScale(Context context) {
        // scaledDensity is used for sp, so the font scale affects sp.
        return findScale(context.getResources().getDisplayMetrics().scaledDensity);
    }


}
