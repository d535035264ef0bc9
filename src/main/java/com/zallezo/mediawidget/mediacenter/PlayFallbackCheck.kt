/*
 * Calls ctrlMediaPartPlay with zeros, null and a no-op callback, and returns its raw result
 * without comparing it.
 */
package com.zallezo.mediawidget.mediacenter

internal class PlayFallbackCheck(): () -> Any {
    override fun invoke(): Any {
        val mediaPartControllerApi = MediaCenterHelper.getMediaPartControllerApi()
        val play =
            mediaPartControllerApi.ctrlMediaPartPlay(0, 0, 0, null) { _, _ -> }
        return play
    }
}
