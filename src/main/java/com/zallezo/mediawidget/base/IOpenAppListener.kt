/*
 * Callback contract with one method that takes no arguments and returns nothing.
 */
package com.zallezo.mediawidget.base

interface IOpenAppListener {
    /** 打开应用 */
    fun onAppOpened()
}
