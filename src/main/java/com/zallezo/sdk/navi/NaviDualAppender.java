/*
 * Appends s and c to builder and s2 to builder2, and returns builder2 so that calls can chain on
 * it.
 */
package com.zallezo.sdk.navi;

public final class NaviDualAppender {
    public static StringBuilder appendToBoth(StringBuilder builder, String s, char c,
                                             StringBuilder builder2, String s2) {
        builder.append(s);
        builder.append(c);
        builder2.append(s2);
        return builder2;
    }
}
