/*
 * Lets a list adapter mark the given media item as selected.
 */
package com.zallezo.mediawidget.ui.adapter

import com.zallezo.mediawidget.data.Media

interface IListAdapter {
    fun <M : Media> selectMedia(media: M)
}
