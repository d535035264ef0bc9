package com.google.android.material.textfield;

import java.util.Objects;

/**
 * Outlined helpers of the project's code.
 */
public final class h_2 {
    private h_2() {
    }

    /**
     * The null check kept before a value is used later: throws NullPointerException for null.
     */
    public static void f(Object value) {
        Objects.requireNonNull(value);
    }
}
