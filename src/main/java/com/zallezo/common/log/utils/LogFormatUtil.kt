/*
 * Declares an empty singleton object that holds no state and no members.
 */
package com.zallezo.common.log.utils

object LogFormatUtil {

}
