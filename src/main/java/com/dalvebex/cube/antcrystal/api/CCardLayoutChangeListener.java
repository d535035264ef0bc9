/*
 * Listener that is given a card's laid-out bounds.
 */
package com.dalvebex.cube.antcrystal.api;

import android.graphics.Rect;

public interface CCardLayoutChangeListener {
    void onLayout(Rect size, CubeCard card);
}
