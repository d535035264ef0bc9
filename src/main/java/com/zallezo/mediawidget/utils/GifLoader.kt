/*
 * Exposes one constant flag, 0, as a shared default.
 */
package com.zallezo.mediawidget.utils

object GifLoader {
    val defaultFlag = 0
}
