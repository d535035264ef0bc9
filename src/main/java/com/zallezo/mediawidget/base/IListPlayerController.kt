/*
 * Single-method contract to play a nullable Media subtype chosen by the caller.
 */
package com.zallezo.mediawidget.base

import com.zallezo.mediawidget.data.Media

interface IListPlayerController {
    /** 播放[data] */
    fun <M : Media> playMedia(data: M?)
}
