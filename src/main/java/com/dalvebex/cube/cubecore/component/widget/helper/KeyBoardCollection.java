/*
 * Keeps a static list of registered views and decides from a touch position whether the keyboard
 * should be hidden. It answers false when the point lies strictly inside any registered view's
 * window bounds, and true otherwise, including when the list is empty.
 */
package com.dalvebex.cube.cubecore.component.widget.helper;

import android.view.View;

import java.util.LinkedList;

public class KeyBoardCollection {

    private static LinkedList<View> mKeyboardCollections = new LinkedList<>();

    public static void add(View view) {
        mKeyboardCollections.add(view);
    }

    public static void remove(View view) {
        mKeyboardCollections.remove(view);
    }

    public static boolean isShouldHideKeyBord (float x, float y) {
        for (View v: mKeyboardCollections) {
            int[] location = { 0 , 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges count as outside: for a view at (10, 20) sized 100 by 50, x = 10 or y = 70
            // does not match.
            if (x > left && x < right && y > top && y < bottom) {
                // 点击位置在已登记视图的区域内，则不隐藏
                return false;
            }
        }
        return true;
    }
}
