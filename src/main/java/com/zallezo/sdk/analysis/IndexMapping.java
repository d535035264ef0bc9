/*
 * Turns a one-based number into a zero-based one, throwing NullPointerException when given zero.
 */
package com.zallezo.sdk.analysis;

/**
 * 将 [1,4] 映射到 [0,3]
 */
public final class IndexMapping {

    public static int toZeroBased(int number) {
        if (number-- == 0) {
            throw null;
        } else {
            return number;
        }
    }

    public static final int[] codes = {1, 2, 3, 4};
}
