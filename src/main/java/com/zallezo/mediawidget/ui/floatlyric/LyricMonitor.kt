/*
 * Operations that LyricManager calls on the bound service; LyricWindowService.LyricBinder
 * implements them.
 */
package com.zallezo.mediawidget.ui.floatlyric

import com.zallezo.mediawidget.data.Media

interface LyricMonitor {
    fun remove()
    fun show(media: Media)
    fun updateLyric(media: Media)
    fun updateProgress(media: Media, position: Long, duration: Long)
}
