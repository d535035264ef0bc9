/*
 * Runs the drawer step queued on a StickPagerViewKt animation: action 0 does nothing, 1 tells
 * every listener the drawer opened, and any other value tells them it closed.
 */
package com.zallezo.carlauncher.view

class DrawerActionRunnable(
    private val owner: StickPagerViewKt,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> Unit
            1 -> {
                for (elem in owner.drawerListeners) {
                    elem.onDrawerOpened(owner.draggableView)
                }
            }
            else -> {
                for (elem in owner.drawerListeners) {
                    elem.onDrawerClosed(owner.draggableView)
                }
            }
        }
    }
}
