/*
 * Chooses the play status a media card shows from the status info of what is playing.
 */
package com.zallezo.mediawidget.utils

import com.zallezo.mediawidget.data.Media
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather

class MediaHelper {
    companion object {
        fun resolvePlayStatus(
            cardCategory: Int,
            current: Media,
            statusInfo: IMediaPartGather?,
        ): Int {
            // only the media that the status info refers to reports its own play status
            val isCurrent = if (statusInfo != null) {
                // For example, category 5 with playingMediaListId 7 and mediaListId 7 returns
                // current.playStatus. Any other category, a mismatch or null statusInfo gives 0.
                when (cardCategory) {
                    0 -> statusInfo.uuid == current.uuid

                    2, 5 -> statusInfo.playingMediaListId == current.mediaListId

                    else -> false
                }
            } else false
            return if (isCurrent) current.playStatus else 0
        }
    }
}
