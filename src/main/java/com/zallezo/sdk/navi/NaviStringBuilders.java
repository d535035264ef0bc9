package com.zallezo.sdk.navi;

public final class NaviStringBuilders {
    public static StringBuilder createBuilder(String s) {
        // Hands the string straight to StringConcat.newBuilder and returns its builder.
        return android.car.StringConcat.newBuilder(s);
    }
}
