/*
 * Shared settings: disk logging off, internal storage, five-day retention by default.
 */
package com.zallezo.common.log.core

object DefaultLogDogConfig {

    var fileLogEnabled = false

    var useExternalStorage = false

    var retentionDays = 5
}
