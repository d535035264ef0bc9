/*
 * Mutable holder whose visibility starts as View.GONE, with both flags false.
 */
package com.jallaza.pma.chargecard

import android.view.View

@NonProguard
class SimpleData {
    var visibility: Int = View.GONE
    var check: Boolean = false
    var all: Boolean = false
    var text: String? = ""
}
