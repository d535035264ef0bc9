/*
 * Runs LrcEncodingDetect.detect on a file path and prints the outcome to standard output; an
 * exception from the detector yields null.
 */
package com.zallezo.mediawidget.utils;

public class LrcEncoderUtils {
    public static String detectEncoding(String fileName) {
        String encoding = null;
        try {
            encoding = LrcEncodingDetect.detect(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (encoding != null) {
            System.out.println("Detected encoding = " + encoding);
        } else {
            System.out.println("No encoding detected.");
        }

        // An "OTHER" result in any letter case also becomes null, so callers see only a charset
        // name or null.
        if (encoding != null && encoding.equalsIgnoreCase("OTHER")) {
            encoding = null;
        }
        return encoding;
    }
}
