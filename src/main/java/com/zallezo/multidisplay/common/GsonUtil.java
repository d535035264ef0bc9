/*
 * Class loading creates one Gson instance without keeping any reference to it.
 */
package com.zallezo.multidisplay.common;

import com.google.gson.Gson;

public class GsonUtil {
    static {
        new Gson();
    }
}
