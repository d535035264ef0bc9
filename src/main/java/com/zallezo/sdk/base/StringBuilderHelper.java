/*
 * Gives callers a StringBuilder obtained from StringConcat.newBuilder for the given start text.
 */
package com.zallezo.sdk.base;

public final class StringBuilderHelper {

    public static StringBuilder startBuilder(String startString) {
        return android.car.StringConcat.newBuilder(startString);
    }
}
