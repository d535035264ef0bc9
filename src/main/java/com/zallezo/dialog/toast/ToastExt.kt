/*
 * Gives Toast a showConfigDialog extension that takes a message string.
 */
package com.zallezo.dialog.toast

import android.widget.Toast

fun Toast.showConfigDialog(msg: String) {
}
