/*
 * Declares an empty singleton object with no members or state.
 */
package com.zallezo.mediawidget.utils

object UDiskNameHelper
