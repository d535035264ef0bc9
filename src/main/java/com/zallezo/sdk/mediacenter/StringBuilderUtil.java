/*
 * Creates a new StringBuilder holding the given text, ready for appending.
 */
package com.zallezo.sdk.mediacenter;

public final class StringBuilderUtil {

    public static StringBuilder createBuilder(String initialValue) {
        return new StringBuilder(initialValue);
    }
}
