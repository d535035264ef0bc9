package com.zallezo.mediawidget.ui.widget

/**
 * Actions: 0 applies the skin mode, any other value starts playback.
 */
class CommonVideoView2Runnable(
    private val videoView: CommonVideoView2,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> CommonVideoView2.applySkinMode(videoView)
            else -> {
                // Any action other than 0 plays; a null playerController makes this a no-op.
                videoView.playerController?.play()
            }
        }
    }
}
