/*
 * Holds two process-wide mutable, nullable strings that start empty.
 */
package com.zallezo.mediawidget.utils

object DeviceHelper {
    var hardwareId: String? = ""
    var firmwareVersion: String? = ""
}
