/*
 * Runnable that ZallezoTVFocusedBorderDrawable posts to its host view to start or stop the border
 * animations. Mode 0 stops the rotation and fades the border out; any other mode restarts the
 * rotation and fades the border in.
 */
package com.zallezo.component.tv

class FocusAnimationTask(
    private val drawable: ZallezoTVFocusedBorderDrawable,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                drawable.fluidAnim.cancel()
                drawable.alphaAddAnim.cancel()
                // The fade-out starts only when it is not already running and animation is
                // enabled.
                if (!drawable.alphaSubAnim.isRunning and drawable.animationEnabled) {
                    drawable.alphaSubAnim.start()
                }
            }

            else -> {
                if (drawable.fluidAnim.isRunning) {
                    drawable.fluidAnim.cancel()
                }
                if (drawable.alphaAddAnim.isRunning) {
                    drawable.alphaAddAnim.cancel()
                }
                // The duration is copied before each start because setBounds recomputes
                // fluidDuration after the animator was built.
                drawable.fluidAnim.duration = drawable.fluidDuration.toLong()
                drawable.fluidAnim.start()

                if (drawable.animationEnabled) {
                    drawable.alphaAddAnim.start()
                }
            }
        }
    }
}
