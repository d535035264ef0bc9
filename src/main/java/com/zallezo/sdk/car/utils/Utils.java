/*
 * Static helper that percent-escapes URI-breaking characters before Uri.parse; the private
 * constructor prevents instances.
 */
package com.zallezo.sdk.car.utils;

import android.net.Uri;

public class Utils {

    private Utils() {
    }

    /**
     * Escapes the characters a file path or URL may hold that Uri.parse would otherwise read as
     * syntax ('%' first, then '#', '?' in file paths and spaces), and parses the result.
     */
    public static Uri handleSpecialCharForUri(String uri) {
        // Replacing '%' first keeps the escapes added afterwards from being escaped again; for
        // example "a b%" becomes "a%20b%25", not "a%2520b%25".
        String escaped = uri.replace("%", "%25").replace("#", "%23").replace(" ", "%20");
        // Only absolute paths and file: URIs get '?' escaped, because in those it is part of the
        // name rather than the start of a query.
        if (escaped.startsWith("/") || escaped.startsWith("file:")) {
            escaped = escaped.replace("?", "%3F");
        }
        return Uri.parse(escaped);
    }
}
