/*
 * Groups three static helpers: two throw NullPointerException on a null value and one adds a
 * window flag. The private constructor prevents instances.
 */
package com.google.android.material.textfield;

import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

/**
 * Outlined helpers of the project's code.
 */
public final class NullChecksAndWindowFlags {
    private NullChecksAndWindowFlags() {
    }

    /**
     * The null check kept before a value is used later: throws NullPointerException for null.
     */
    public static void requireNonNullBeforeUse(Object value) {
        // Returns nothing, so a call serves only to throw when the value is null.
        Objects.requireNonNull(value);
    }

    /**
     * Lets the window draw the system bars' backgrounds, so the bar colours set on it show.
     */
    public static void drawSystemBarBackgrounds(Window window) {
        // addFlags ORs the flag in and leaves flags that are already set unchanged.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * The null check kept on a value a framework call returned: throws NullPointerException for
     * null.
     */
    public static void requireNonNullResult(Object value) {
        // Identical in effect to requireNonNullBeforeUse; the two differ only in name.
        Objects.requireNonNull(value);
    }
}
