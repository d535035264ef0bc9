package com.zallezo.sdk.navi;

public final class NaviStringBuilders {
    public static StringBuilder createBuilder(String s) {
        // Hands the string straight to b_2.s and returns its builder.
        return android.car.b_2.s(s);
    }
}
