/*
 * Handles a tap on one recommendation entry. It asks the container to start the activity for this
 * listener's index. Then, if the container has a config context, it dismisses the enclosing widget
 * container without an event. A null context skips the dismissal but still starts the activity.
 */
package com.zallezo.scenarioengine.service.launcher_card.view

import android.view.View

/**
 * 点击监听器, 按 index 区分被点击的条目
 */
class LauncherCardLbsClickListener(
    private val container: LauncherCardLbsRecommendContainer,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                container.startActivitySafely(0)
                container.configContext?.let {
                    container.findWidgetContainer(container)?.dismissNoEvent(it)
                }
            }
            1 -> {
                container.startActivitySafely(1)
                container.configContext?.let {
                    container.findWidgetContainer(container)?.dismissNoEvent(it)
                }
            }
            else -> {
                // Any index other than 0 or 1, including a negative one, is handled as entry 2.
                container.startActivitySafely(2)
                container.configContext?.let {
                    container.findWidgetContainer(container)?.dismissNoEvent(it)
                }
            }
        }
    }
}
