/*
 * A helper that starts a StringBuilder seeded with text, used by the beans' toString methods.
 */
package com.zallezo.sdk.multidisplay.bean;

import android.car.StringConcat;

public final class TextBuilders {

    public static StringBuilder start(String string) {
        return StringConcat.newBuilder(string);
    }
}
