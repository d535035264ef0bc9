package com.zallezo.mediawidget.base

/** 播放控制器 */
interface IPlayerController {
    /**
     * This starts playback, and resume is the separate call for continuing after a pause.
     */
    fun play()

    /** 下一首 */
    fun playNext()

    /** 恢复播放 */
    fun resume()

    /** 暂停播放 */
    fun pause()

    /** 停止播放 */
    fun stop()
}
