/*
 * Remaining-time display state: hour and minute as strings, and visibility as a View constant that
 * defaults to INVISIBLE.
 */
package com.jallaza.pma.chargecard

import android.view.View

@NonProguard
class EstimatedTime {
    var hour = ""
    var min = ""
    var full: Boolean = false
    var noHour: Boolean = false
    var more24: Boolean = false
    var visible = View.INVISIBLE
}
