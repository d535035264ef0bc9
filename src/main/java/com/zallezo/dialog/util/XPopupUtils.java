/*
 * Tests whether a touch point lies within a view's rectangle.
 */
package com.zallezo.dialog.util;

import android.graphics.Rect;

public class XPopupUtils {

    /**
     * 判断触摸点是否在该控件区域内
     */
    public static boolean containsPoint(float x, float y, Rect rect) {
        // All four edges are inclusive, so points on right or bottom count.
        return x >= rect.left && x <= rect.right
                && y >= rect.top && y <= rect.bottom;
    }
}
