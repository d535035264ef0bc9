/*
 * Runs MediaCenterRepository.initMediaSources as an RxIOTask. The task's parameter is null and
 * unused.
 */
package com.zallezo.mediawidget.mediacenter

import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.utils.rx.RxIOTask

/**
 * Reloads the media sources from the media center once its API is ready, off the caller's thread.
 */
class RefreshMediaSourcesTask : RxIOTask<Any?>(null) {
    override fun runIoTask(params: Any?) {
        MediaCenterRepository.initMediaSources()
    }
}
