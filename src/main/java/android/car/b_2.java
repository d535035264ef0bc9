package android.car;

import android.util.Log;

/**
 * Shared string and arithmetic helpers, called from many modules: each joins its parts in the
 * order given (a StringBuilder argument is continued), and the log forms write the joined text
 * at debug level under the tag that comes last.
 */
public final class b_2 {

    private b_2() {
    }

    /** (a - b) * c + d, as used for interpolation between two values. */
    public static float b(float a, float b, float c, float d) {
        return ((a - b) * c) + d;
    }

    public static String B(String a, String b) {
        return a + b;
    }

    public static String f(String a, int b) {
        return a + b;
    }

    public static String g(String a, int b, String c) {
        return a + b + c;
    }

    public static String j(String a, Object b) {
        return a + b;
    }

    public static String k(String a, String b) {
        return a + b;
    }

    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    public static String m(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String p(StringBuilder sb, String a, char b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String q(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder s(String a) {
        return new StringBuilder(a);
    }

    public static StringBuilder t(String a, int b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static StringBuilder u(String a, int b, String c, int d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static void x(String a, int b, String tag) {
        Log.d(tag, a + b);
    }

    public static void z(StringBuilder sb, String a, String tag) {
        sb.append(a);
        Log.d(tag, sb.toString());
    }
}
