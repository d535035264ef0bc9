package com.zallezo.mediawidget.mediacenter

import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.utils.rx.RxIOTask

/**
 * Reloads the media sources on the IO executor once the media center SDK reports ready.
 */
class RefreshMediaSourcesTask : RxIOTask<Any?>("") {
    override fun runIoTask(data: Any?) {
        MediaCenterRepository.initMediaSources()
    }
}
