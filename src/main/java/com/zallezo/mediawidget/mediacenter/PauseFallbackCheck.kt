/*
 * Calls ctrlMediaPartPause with zeros, null and a no-op callback, and returns the raw result
 * without checking it.
 */
package com.zallezo.mediawidget.mediacenter

internal class PauseFallbackCheck: () -> Any {
    override fun invoke(): Any {
        val mediaPartControllerApi = MediaCenterHelper.getMediaPartControllerApi()
        return mediaPartControllerApi.ctrlMediaPartPause(0, 0, 0, null) { _, _ -> }
    }

}
