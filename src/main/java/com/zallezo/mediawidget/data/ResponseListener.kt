/*
 * Replaceable success, error and empty-data callbacks, each defaulting to a no-op.
 */
package com.zallezo.mediawidget.data

class ResponseListener<T> {
    var success: (T) -> Unit = {}
    var error: (Int, String) -> Unit = { _, _ -> }
    var dataEmpty: (Int) -> Unit = {}
}
