/*
 * Builds a full-window dialog that wraps a supplied dialog layout in an outer layout, and wires
 * that outer layout's placement, animation, blur and dismiss callbacks. All of this wiring happens
 * in the binding initializer during construction. onCreate later makes the window transparent and
 * edge-to-edge, then sets the binding root as content. The outer layout calls back into
 * dismissDialog and animationCallback, and the latter turns show-animation progress into a window
 * blur radius. dismiss installs a DialogDismissListener each time, so outsideDismissListener
 * learns whether the outside was pressed.
 */
package com.zallezo.component.dialog.common

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoDialogOuterLayoutBinding
import com.zallezo.component.dialog.ZallezoDialogLayout
import com.zallezo.component.dialog.animate.ZallezoDialogAnimate
import com.zallezo.component.extention.isDarkMode
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.logViewDebug

internal class ZallezoFullDialog(
    context: Context,
    internal val dialogParam: DialogParam,
    dialogLayout: ZallezoDialogLayout,
    @StyleRes themeRes: Int,
) : Dialog(context, themeRes) {

    /**
     * Built with this dialog so it can reach the window. DetachListener later removes it from the
     * view tree observer when the view detaches.
     */
    internal val layoutListener =
        ZallezoDialogKeyboardListener(dialogLayout, this)
    /**
     * Receives the flag passed to the outer layout's dismiss-before listener. It is read at call
     * time, so assigning it after construction still takes effect.
     */
    internal var dismissListener: ((Boolean) -> Unit)? = null
    internal var outsideDismissListener: ((Boolean) -> Unit)? = null

    internal val binding =
        ZallezoDialogOuterLayoutBinding.inflate(LayoutInflater.from(context), null, false).also {
            val outerLayout = it.root
            // The content starts fully transparent and stays invisible until something raises its
            // alpha.
            dialogLayout.alpha = 0f
            it.root.addView(dialogLayout)
            // The cast holds only if the outer root generates FrameLayout params for added
            // children.
            val lp = dialogLayout.layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.CENTER
            lp.bottomMargin = context.getDimenPixelSize(R.dimen.zallezo_dialog_full_bottom_margin)
            lp.height = dialogParam.resolveHeight(context)
            lp.width = dialogParam.resolveWidth(context)
            dialogLayout.layoutParams = lp
            with(outerLayout) {
                popupContentView = dialogLayout
                logViewDebug(
                    "initLayout"
                )
                this.dialogParam = this@ZallezoFullDialog.dialogParam

                // Dismisses only when the owning activity is not finishing and the decor view is
                // still attached. The activity resolves only when the context is a
                // ContextThemeWrapper around an Activity; when it doesn't resolve, that check
                // passes.
                dismissDialog = {
                    val activity = (this@ZallezoFullDialog.context as? ContextThemeWrapper)?.baseContext as? Activity
                    if (activity?.isFinishing != true) {
                        if (window != null && window!!.decorView?.isAttachedToWindow == true) {
                            this@ZallezoFullDialog.dismiss()
                        }

                    }
                }
                // Blur runs only on Android S and later with blur enabled. The blur-behind flag is
                // added at fraction 0, and the radius then shrinks linearly to zero. Example:
                // blurRadius 60 at fraction 0.25 gives a radius of 45.
                animationCallback =
                    { animationFactor ->
                        try{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && dialogParam.blurEnabled) {
                                if (animationFactor == 0f) {
                                    window?.apply {
                                        androidx.window.embedding.WindowBlurHelper.addBlurBehind(this)
                                    }
                                }
                                val activity = (this@ZallezoFullDialog.context as? ContextThemeWrapper)?.baseContext as? Activity
                                if (activity?.isFinishing == true) {
                                    Log.d(
                                        "ZallezoDialogDismisscb",
                                        "dismissAnimatorCallback:  activityIsFinish:${activity?.isFinishing} "
                                    )
                                } else {
                                    val blurFactor = (1f - animationFactor) * blurRadius
                                    window?.apply {
                                        Log.d(
                                            "ZallezoDialogDismisscb",
                                            "window begin setAttribute "
                                        )
                                        attributes.setBlurBehindRadius(blurFactor.toInt())
                                        // Reassigning the attributes pushes the modified radius to
                                        // the window; editing the params object alone would not
                                        // apply it.
                                        attributes = attributes
                                    }
                                }
                            }

                        }catch (e: java.lang.Exception){
                            Log.d(
                                "ZallezoDialogDismisscb",
                                "${e.message} "
                            )
                            e.printStackTrace()
                        }


                    }
                dialog = this@ZallezoFullDialog
                if (!dialogParam.shadowEnabled) {
                    popupContentView.elevation = 0f
                }
                if (dialogParam.translationX.isSet) {
                    popupContentView.translationX = dialogParam.translationX.toFloat()
                }
                if (dialogParam.translationY.isSet) {
                    popupContentView.translationY = dialogParam.translationY.toFloat()
                }

                popupContentView.run {
                    val selfMarginLeft = dialogParam.marginLeft
                    val selfMarginTop = dialogParam.marginTop

                    // Explicit margins switch gravity from centred to top-left, so both margins
                    // are measured from the outer layout's top-left corner.
                    if (selfMarginLeft.isSet || selfMarginTop.isSet) {
                        val selfLp = layoutParams as FrameLayout.LayoutParams
                        selfLp.gravity = Gravity.TOP or Gravity.LEFT
                        selfLp.leftMargin = selfMarginLeft
                        selfLp.topMargin = selfMarginTop
                        layoutParams = selfLp
                    }
                }

                // Animation type codes: 101 is scale, 102 drops down and 103 drops up. Any other
                // value falls back to scale.
                dialogAnimate = when (dialogParam.animationType) {
                    101 -> {
                        ZallezoDialogAnimate.Scale()
                    }
                    102 -> {
                        ZallezoDialogAnimate.DropDown()
                    }
                    103 -> {
                        ZallezoDialogAnimate.DropUp()
                    }
                    else -> {
                        ZallezoDialogAnimate.Scale()
                    }
                }.apply {
                    view = popupContentView
                    this.dialogParam = this@ZallezoFullDialog.dialogParam
                }


                // A non-zero offset is applied through a zero-duration animator that uses the same
                // update path as TranslationAnimatorListener's horizontal mode. Example: an offset
                // of 100 from 0 shifts the layout by 100 and the content back by 50.
                with(dialogParam.translationOffset){
                    if(this!=0){
                        val valueAnimator = ValueAnimator.ofInt(
                            outerLayout.translationX.toInt(),
                            this
                        )
                        valueAnimator.addUpdateListener(TranslationAnimatorListener(1,outerLayout))
                        valueAnimator.setDuration(0)
                        valueAnimator.start()
                    }
                }

                // Posting defers this work until the content view is attached and the main queue
                // reaches it, so it runs after the current setup returns.
                popupContentView.post(
                    androidx.constraintlayout.motion.widget.TwoArgKindRunnable(
                        17,
                        outerLayout,
                        dialogParam,
                    )
                )

                dismissWithAnimation(
                    true
                ) {
                }

                with(dialogAnimate) {
                    run()
                }
                // Forwards the outer layout's dismiss-before flag to whatever dismissListener
                // holds at that moment.
                setDismissBeforeOnListener {
                    dismissListener?.invoke(it)
                }

                post(
                    androidx.constraintlayout.helper.widget.FullDialogKeyboardTask(
                        this@ZallezoFullDialog,
                        23
                    )
                )

            }
        }

    /**
     * Declared after binding, so it is assigned only after binding's initializer finishes. The
     * blur callback reads its value each time it runs.
     */
    private val blurRadius =
        context.getDimenPixelSize(
            com.zallezo.zui_common.R.dimen.zallezo_blur_behind_radius
        )

    init {
        context.getDimenPixelSize(
            com.zallezo.zui_common.R.dimen.zallezo_background_blur_radius
        )
    }

    internal var pendingState = 0

    /**
     * Hides the outer layout through its animated visibility change rather than dismissing the
     * dialog.
     */
    fun hideContent() {
        binding.root.setVisibleAnimated(
            false
        )
    }

    override fun dismiss() {
        // setOnDismissListener replaces any listener set earlier, so a caller's own
        // OnDismissListener is overwritten on every dismiss.
        setOnDismissListener(DialogDismissListener(this))
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(window) {
            if (this != null) {
                // Removing the default background and decor padding lets the outer layout cover
                // the whole window.
                setBackgroundDrawable(null)
                decorView.setPadding(0, 0, 0, 0)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // The status and navigation bar colours below take effect only while this flag is
                // set and translucent status is cleared.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT

                // Content draws behind the system bars, so the outer layout is responsible for any
                // inset handling.
                WindowCompat.setDecorFitsSystemWindows(this, false)

                setLayout(MATCH_PARENT, MATCH_PARENT)

                // Overrides the window type only when the dialog params mark it as set.
                if (dialogParam.windowType.isSet) {
                    setType(dialogParam.windowType)
                }
                // Light bar icons are requested when the decor view is not in dark mode, so the
                // icons contrast with the transparent bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsControllerCompat(this, decorView).apply {
                        setAppearanceLightStatusBars(!window?.decorView!!.isDarkMode())
                        setAppearanceLightNavigationBars(
                            !window?.decorView!!.isDarkMode()
                        )
                    }
                }
            }
            // Hides both system bars; a swipe brings them back transiently without leaving the
            // hidden state.
            if (dialogParam.hideSystemBars) {
                this?.let { window->
                    WindowInsetsControllerCompat(window, window.decorView).apply {
                        hide(WindowInsetsCompat.Type.statusBars())
                        hide(WindowInsetsCompat.Type.navigationBars())
                        setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                    }
                    window.navigationBarColor = Color.TRANSPARENT
                    window.setNavigationBarDividerColor(Color.TRANSPARENT)
                }


            }
        }

        // Content is set after the window is configured, so the outer layout is first laid out in
        // the full-screen, transparent window.
        setContentView(binding.root)
    }

    companion object
}
