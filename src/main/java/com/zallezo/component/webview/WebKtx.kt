/*
 * Appends a query parameter to a URL string ahead of any fragment, and returns the string
 * unchanged if the parameter text already appears anywhere in it.
 */
package com.zallezo.component.webview

fun String.addQueryParam(param: String): String {
    var url = this
    if (!url.contains(param)) {
        when {
            url.contains("?") -> {
                if (url.contains("#") && url.indexOf("#") > url.indexOf("?")) {
                    // For example, "p?q#f" with "x=1" gives "p?q&x=1#f"; every "#" in the string
                    // is replaced, not just the first.
                    url = url.replace(Regex("#"), "&$param#")
                } else {
                    url += "&$param"
                }
            }

            url.contains("#") -> {
                url = url.replace(Regex("#"), "?$param#")
            }

            else -> {
                url += "?$param"
            }
        }
    }
    return url
}
