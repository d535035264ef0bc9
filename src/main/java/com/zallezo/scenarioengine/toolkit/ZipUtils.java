package com.zallezo.scenarioengine.toolkit;

/**
 * Utils for zip.
 */
public final class ZipUtils {

    /**
     * Don't let anyone instantiate this class.
     */
    public ZipUtils() {
        // Reflection calls fail here too, so the class is usable only statically.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

}
