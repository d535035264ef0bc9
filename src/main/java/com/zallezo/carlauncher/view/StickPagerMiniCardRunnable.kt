/*
 * Runs one step of the pager's SR mini card handling, and which constructor built it decides the
 * step. Mode 0 tells every drawer listener that the drawer opened or closed. Mode 1 moves the
 * draggable view through closeAnimator and the mask through openAnimator, either to show the card
 * or to hide it. After hiding, it also resets the common card height.
 */
package com.zallezo.carlauncher.view

/**
 * Mode 0 notifies the drawer listeners, mode 1 animates the SR mini card in or out.
 */
class StickPagerMiniCardRunnable(
    private val pager: StickPagerViewKt,
    private val show: Boolean
) : Runnable {

    /**
     * This stays 0 with the primary constructor. Only the secondary constructor sets it to 1, and
     * that constructor takes the same arguments in swapped order, so the argument order picks the
     * behaviour.
     */
    private var mode = 0

    constructor(show: Boolean, pager: StickPagerViewKt) : this(pager, show) {
        this.mode = 1
    }

    override fun run() {
        when (mode) {
            0 -> {
                for (listener in pager.drawerListeners) {
                    if (show) {
                        listener.onDrawerOpened(pager.draggableView)
                    } else {
                        listener.onDrawerClosed(pager.draggableView)
                    }
                }
            }

            else -> {
                // Both animators belong to the pager. Each one is cancelled before it gets new
                // values, so any run started earlier stops before the new one begins.
                val mOpenAnimator = pager.openAnimator
                val mCloseAnimator = pager.closeAnimator
                if (show) {
                    val begin: Float
                    pager.log(
                        "animateToShowSRMiniCard miniCardOpenedTransY ${pager.miniCardOpenedTransY} draggable translationY ${pager.draggableView.translationY}"
                    )
                    // When the draggable view is at or above zero, the mask starts a full
                    // miniCardOpenedTransY above its rest position; for example, 120 gives a start
                    // of -120. In every other case it starts from its current translation, since
                    // both inner branches pick the same start and differ only in what they log.
                    if (pager.draggableView.translationY <= 0f) {
                        pager.log("animateToShowSRMiniCard 打开灵动岛")
                        begin = -pager.miniCardOpenedTransY
                    } else {
                        if (pager.miniCardOpenedTransY > pager.draggableView.translationY) {
                            pager.log("animateToShowSRMiniCard 展开卡片")
                            begin = pager.srMiniCardMaskLayout.translationY
                        } else {
                            pager.log("animateToShowSRMiniCard 收起卡片")
                            begin = pager.srMiniCardMaskLayout.translationY
                        }
                    }
                    pager.log("animateToShowSRMiniCard isClosed ${pager.isClosed()}")
                    // Only a drawer that is not closed is moved, from its current translation to
                    // miniCardOpenedTransY.
                    if (!pager.isClosed()) {
                        pager.log("animateToShowSRMiniCard draggable startY ${pager.draggableView.translationY} toY ${pager.miniCardOpenedTransY}")
                        mCloseAnimator.cancel()
                        mCloseAnimator.setFloatValues(
                            pager.draggableView.translationY,
                            pager.miniCardOpenedTransY
                        )
                        mCloseAnimator.start()
                    }
                    pager.log("animateToShowSRMiniCard mask startY $begin toY 0f")
                    mOpenAnimator.cancel()
                    mOpenAnimator.setFloatValues(begin, 0f)
                    mOpenAnimator.start()
                } else {
                    pager.log("animateToHideSRMiniCard 关闭灵动岛 isClosed ${pager.isClosed()}")
                    // When hiding, a drawer that is not closed goes back to translation 0 instead
                    // of the mini card position.
                    if (!pager.isClosed()) {
                        pager.log("animateToHideSRMiniCard draggable startY ${pager.draggableView.translationY} toY 0")
                        mCloseAnimator.cancel()
                        mCloseAnimator.setFloatValues(pager.draggableView.translationY, 0f)
                        mCloseAnimator.start()
                    }
                    pager.log("animateToHideSRMiniCard mask startY ${pager.srMiniCardMaskLayout.translationY} toY ${-pager.srMiniCardMaskLayout.measuredHeight}")
                    mOpenAnimator.cancel()
                    // The mask is lifted by its measured height plus the divider, so a measured
                    // height of 200 and a divider of 16 give a target of -216.
                    mOpenAnimator.setFloatValues(
                        pager.srMiniCardMaskLayout.translationY,
                        -(pager.srMiniCardMaskLayout.measuredHeight + pager.cardDividerHeight).toFloat()
                    )
                    mOpenAnimator.start()
                }
                if (!show) {
                    // This is called only when hiding, and only after both animators have started.
                    pager.updateSRMiniCardCommonHeight(0)
                }
            }
        }
    }

}
