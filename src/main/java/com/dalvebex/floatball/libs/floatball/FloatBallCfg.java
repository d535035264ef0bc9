/*
 * Holds the ball's fixed size in pixels and its icon, plus an autoHide flag. The flag is on by
 * default and can be changed after construction.
 */
package com.dalvebex.floatball.libs.floatball;

import android.graphics.drawable.BitmapDrawable;

/**
 * How the float ball looks: its size in pixels and its icon, and whether it tucks itself half behind
 * the screen edge after a while.
 */
public class FloatBallCfg {
    public final int mSize;
    public final BitmapDrawable mIcon;
    /**
     * Read every time the hide runs, so clearing it stops later tucks.
     */
    public boolean autoHide = true;

    public FloatBallCfg(int size, BitmapDrawable icon) {
        mSize = size;
        mIcon = icon;
    }
}
