/*
 * Static helpers that join their arguments into a String or StringBuilder, plus one float formula
 * and two debug-log shortcuts. They hold no state of their own, and the forms taking a
 * StringBuilder change that builder in place.
 */
package android.car;

import android.util.Log;

/**
 * Shared string and arithmetic helpers, called from many modules: each joins its parts in the
 * order given (a StringBuilder argument is continued), and the log forms write the joined text
 * at debug level under the tag that comes last.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /** (a - b) * c + d, as used for interpolation between two values. */
    public static float interpolate(float a, float b, float c, float d) {
        // For example interpolate(10, 4, 0.5f, 4) gives (6 * 0.5) + 4 = 7, which is halfway from 4
        // to 10 when b equals d.
        return ((a - b) * c) + d;
    }

    public static String concat(String a, String b) {
        // Java string concatenation writes a null argument as "null", so concat(null, "x") returns
        // "nullx" rather than throwing.
        return a + b;
    }

    public static String concatInt(String a, int b) {
        return a + b;
    }

    public static String concatIntText(String a, int b, String c) {
        return a + b + c;
    }

    public static String concatObject(String a, Object b) {
        // b goes through String.valueOf, so a null object appears as "null".
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String appendCharAndBuild(StringBuilder sb, String a, char b) {
        // The caller's builder keeps both appended parts after the return, and the returned String
        // is a snapshot of it at this point.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String a) {
        // Unlike the concat forms, a null a throws NullPointerException in the StringBuilder
        // constructor.
        return new StringBuilder(a);
    }

    public static StringBuilder newBuilderWithInt(String a, int b, String c) {
        StringBuilder sb = new StringBuilder(a);
        // For example ("x=", 5, ";") yields a builder holding "x=5;", which the caller can keep
        // appending to.
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static StringBuilder newBuilderWithInts(String a, int b, String c, int d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static void logDebugInt(String a, int b, String tag) {
        // Log.d takes the tag first, so the trailing tag argument moves to the front here.
        Log.d(tag, a + b);
    }

    public static void logDebugAppended(StringBuilder sb, String a, String tag) {
        sb.append(a);
        Log.d(tag, sb.toString());
    }
}
