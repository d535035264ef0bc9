/*
 * Appends s, then c, then s2 to one builder and returns that same builder for chaining.
 */
package com.zallezo.sdk.navi;

public final class NaviStringAppender {
    public static StringBuilder appendDelimited(StringBuilder builder, String s, char c,
                                                String s2) {
        builder.append(s);
        builder.append(c);
        builder.append(s2);
        return builder;
    }
}
