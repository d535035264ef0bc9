/*
 * Converts between dp and pixels using the system display density, rounding to the nearest int.
 */
package com.dalvebex.cube.platform.util;

import android.content.res.Resources;

public class DisplayUtil {
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds positive values. For example, 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
