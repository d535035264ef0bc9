/*
 * Bottom page contract: one show notification and one release call.
 */
package com.zallezo.mediawidget.base

interface IBottomPageController {
    fun release()

    fun onPageShow()
}
