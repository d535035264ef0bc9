package com.zallezo.mediawidget.base

import com.zallezo.mediawidget.data.Media

/**
 * Collection state is queried and toggled per Media item.
 */
interface ICollectController<M> {
    fun isCollected(data: Media): Boolean

    fun toggleCollect(data: Media): Boolean
}
