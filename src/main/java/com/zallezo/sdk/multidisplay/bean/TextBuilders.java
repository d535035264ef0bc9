package com.zallezo.sdk.multidisplay.bean;

import android.car.b_2;

public final class TextBuilders {

    /**
     * Starts the StringBuilder chains the toString methods build on.
     */
    public static StringBuilder start(String string) {
        return b_2.s(string);
    }
}
