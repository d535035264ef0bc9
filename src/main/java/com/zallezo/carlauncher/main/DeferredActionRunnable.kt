/*
 * Runs one of three unrelated UI steps when posted, chosen by kind, and enabled means something
 * different for each: whether the loading overlay is up, whether the tab indicator must take the
 * narrow form, or the value handed to a dialog's dismiss listener. It touches views, so it has to
 * run on the main thread. Kind 0 is the path that takes the home's first-launch overlay down and
 * clears MainActivity.firstLaunchFlag.
 */
package com.zallezo.carlauncher.main

import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.zallezo.component.tv.tab.ZallezoTVTabLayout
import com.zallezo.dialog.enums.PopupStatus
import com.zallezo.dialog.fragment.ZallezoDialogFragmentLayout
import com.zallezo.zui_common.tv.ktx.pxToDp

/**
 * 按 kind 在目标对象上执行对应的界面更新
 */
class DeferredActionRunnable(private val target: KeyEvent.Callback, private val enabled: Boolean, private val kind:Int) : Runnable {
    /**
     * kind decides the cast of target: 0 is MainActivity, 1 is ZallezoTVTabLayout and anything else
     * is ZallezoDialogFragmentLayout. A mismatched pair throws ClassCastException.
     */
    override fun run() {
        when(kind) {
            0 -> {
                val activity = target as MainActivity
                activity.binding.loadingView.visibility = if (!enabled) View.GONE else View.VISIBLE
                if(!enabled) {
                    // The isAnimating checks keep the animation from being stopped or started
                    // twice.
                    if (activity.binding.zallezoLoadingView.isAnimating())
                        activity.binding.zallezoLoadingView.cancelAnimation()
                }else {
                    if (!activity.binding.zallezoLoadingView.isAnimating())
                        activity.binding.zallezoLoadingView.playAnimation()
                }
                // firstLaunchFlag follows the overlay: false once it is hidden, true again when it
                // is shown.
                activity.firstLaunchFlag = enabled
            }
            1 -> {
                val target = this.target as ZallezoTVTabLayout
                val checkedTab = target.mBindingContainer.zallezoTvTabContainer.getChildAt(target.selectPosition)
                // Measured sizes are 0 before the tab's first measure pass, so this kind sizes the
                // indicator correctly only after layout.
                val width = checkedTab.measuredWidth
                val height = checkedTab.measuredHeight
                val padLeft = checkedTab.paddingStart
                val padRight = checkedTab.paddingEnd
                val startX = checkedTab.x
                val startY = checkedTab.y
                val lp: FrameLayout.LayoutParams = target.mBindingContainer.zallezoTvTabDicator.layoutParams as FrameLayout.LayoutParams
                // Example: width 200 with padding 20/20 gives a 160-wide indicator at margin 20.
                // Otherwise it is 80 wide, centred at margin 20+40=60.
                if(checkedTab.hasFocus()&&!enabled) {
                    lp.width = width - padLeft - padRight
                    lp.marginStart = padLeft
                    lp.height = pxToDp(4)
                }else {
                    lp.width = (width - padLeft - padRight)/2
                    lp.marginStart = padLeft+lp.width/2
                    lp.height = pxToDp(4)
                }
                target.mBindingContainer.zallezoTvTabDicator.layoutParams = lp
                // The indicator slides to the checked tab's position over 100 ms.
                target.mBindingContainer.zallezoTvTabDicator.animate().translationX(startX).translationY(startY).setDuration(
                    100
                ).start()
            }
            else -> {
                val target = this.target as ZallezoDialogFragmentLayout
                target.status = PopupStatus.Dismiss
                target.onDetachedFromWindow()
                target.cancelAnimation()
                // The listener receives enabled before the dialog is dismissed without animation.
                if (target.dismissOnListener != null) target.dismissOnListener!!.invoke(enabled)
                // Every dismissal made here passes isError true and withAnim false.
                target.dialogFragment.dismissDialog(isError = true, withAnim = false)
            }
        }
    }
}
