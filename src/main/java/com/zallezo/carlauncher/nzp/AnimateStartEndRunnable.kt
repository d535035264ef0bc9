/*
 * Reapplies the content background from the helper's current expansion state and the bean mapped
 * to its current status ID; when the map has no entry for that ID, null is passed.
 */
package com.zallezo.carlauncher.nzp

/**
 * Runs once the NZP card's start animation has ended and its icon and title have their final
 * size and margin: the content background is fitted to the current status's bean.
 */
class AnimateStartEndRunnable(private val helper: NzpAnimationHelper) : Runnable {
    override fun run() {
        helper.updateContentBg(helper.isCardExpanded(), helper.beanMap[helper.currentStatusId])
    }
}
