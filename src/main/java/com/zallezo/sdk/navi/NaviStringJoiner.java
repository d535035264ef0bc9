/*
 * Appends s and s2 to builder and c to builder2, and returns only builder2's text; the change to
 * builder is a side effect.
 */
package com.zallezo.sdk.navi;

public final class NaviStringJoiner {
    public static String appendAndJoin(StringBuilder builder, String s, String s2,
                                       StringBuilder builder2, char c) {
        builder.append(s);
        builder.append(s2);
        builder2.append(c);
        return builder2.toString();
    }
}
