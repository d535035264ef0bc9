/*
 * Turns widget control requests into media-center commands without blocking the caller. Each
 * method logs the request and submits a MediaCenterActionTask, MediaPartActionTask or lambda to
 * one shared single-thread executor, so commands run one after another in the order they were
 * issued. The recommend methods drop calls that ClickUtil flags as rapid clicks, and playMedia
 * ignores a null item.
 */
package com.zallezo.mediawidget.mediacenter

import android.util.Log
import com.zallezo.mediawidget.base.IListPlayerController
import com.zallezo.mediawidget.base.IPlayerController
import com.zallezo.mediawidget.base.IRecommendPlayController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.ClickUtil
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MediaCenterPlayControl : IPlayerController, IListPlayerController, IRecommendPlayController {

    val tag = "MediaCenterPlayControl"

    /**
     * One worker thread serves every command, so a slow call delays all commands queued behind it.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun play() {
        LogHelper.printLog(Log.DEBUG, "playCurrent------>", tag)
        executor.submit(MediaCenterActionTask(this, 4))
    }

    override fun pause() {
        LogHelper.printLog(Log.DEBUG, "pauseCurrent------>", tag)
        executor.submit(MediaCenterActionTask(this, 0))
    }

    override fun playNext() {
        LogHelper.printLog(Log.DEBUG, "ctrlNext------>", tag)
        executor.submit(MediaCenterActionTask(this, 1))
    }

    /**
     * Submits action 3, which MediaCenterActionTask runs as playCtrlPlayType(3) rather than a
     * plain play.
     */
    override fun resume() {
        LogHelper.printLog(Log.DEBUG, "switchPlayMode------>", tag)
        executor.submit(MediaCenterActionTask(this, 3))
    }

    /**
     * Submits action 2, which MediaCenterActionTask runs as ctrlPrevious.
     */
    override fun stop() {
        LogHelper.printLog(Log.DEBUG, "previous------>", tag)
        executor.submit(MediaCenterActionTask(this, 2))
    }

    override fun <M : Media> playMedia(media: M?) {
        if (media != null) {
            LogHelper.printLog(Log.DEBUG, "playItem------>" + media.uuid + ", " + media.name, tag)
            // The lambda captures the media item and reads its type and uuid on the worker thread
            // when the task runs.
            executor.submit(Runnable {
                val success = controlWhenReady {
                    val iZallezoWidgetAPI = MediaCenterHelper.getWidgetApi2()
                    iZallezoWidgetAPI.selectMediaPlay(media.mediaType, media.uuid) > 0
                }

                LogHelper.printLog(Log.DEBUG, "------>selectMediaPlay result：$success", tag)
            })
        } else {
            LogHelper.printLog(Log.INFO, "play item null", tag)
        }
    }

    override fun insertRecommend(index: Int, data: IMediaPartGather) {
        // A request flagged as a rapid click returns before anything is queued.
        if (ClickUtil.isRapidClick()) {
            LogHelper.printLog(Log.VERBOSE, "fast click pause...", tag)
            return
        }
        LogHelper.printLog(Log.DEBUG, "pause------>".plus(index), tag)
        // Type 0 makes MediaPartActionTask call ctrlMediaPartPause for this index and gather.
        executor.submit(MediaPartActionTask(this, index, data, 0))
    }

    override fun removeRecommend(index: Int, data: IMediaPartGather) {
        if (ClickUtil.isRapidClick()) {
            LogHelper.printLog(Log.VERBOSE, "fast click play...", tag)
            return
        }
        LogHelper.printLog(Log.DEBUG, "play------>".plus(index), tag)
        // Type 1 makes MediaPartActionTask call ctrlMediaPartPlay.
        executor.submit(MediaPartActionTask(this, index, data, 1))
    }

}
