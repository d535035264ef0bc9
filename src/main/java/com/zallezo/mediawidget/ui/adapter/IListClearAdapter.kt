/*
 * Lets a list adapter drop all of its items on request.
 */
package com.zallezo.mediawidget.ui.adapter

interface IListClearAdapter {
    fun clear()
}
