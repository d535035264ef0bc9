/*
 * The builder is changed in place: one holding "Size{w=" given 5 and '}' returns "Size{w=5}" and
 * keeps that text.
 */
package util;

/** Finishes a toString: appends the value and the closing character, and returns the text. */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static String appendAndToString(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
