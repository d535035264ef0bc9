package com.zallezo.mediawidget.base

import com.zallezo.mediawidget.data.Media

/**
 * Adds a Media item to, or removes it from, the user's collection; true when the request went out.
 */
interface ICollectController<M> {
    fun collect(data: Media): Boolean

    fun unCollect(data: Media): Boolean
}
