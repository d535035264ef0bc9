/*
 * Collects dialog settings through setters, and then applyData fills one lazily inflated dialog
 * layout from them and shows it in a ZallezoFullDialog. The layout is inflated on first use and
 * reused, and the ZallezoDialogAction handed to button callbacks wraps that same layout. applyData
 * must run after the setters, because title, message, flags and custom content are read only
 * there, while the button setters write straight into the layout. A long message moves to a
 * scrolling text area, and the flags then choose the dialog's layout type and how the buttons are
 * arranged.
 */
package com.zallezo.component.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.RestrictTo
import androidx.annotation.StringRes
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoDialogCommonLayoutBinding
import com.zallezo.component.databinding.ZallezoDialogScrollTextLayoutBinding
import com.zallezo.component.dialog.button.WhichButton
import com.zallezo.component.dialog.button.hasNoButtons
import com.zallezo.component.dialog.common.DialogParam
import com.zallezo.component.dialog.common.ZallezoFullDialog
import com.zallezo.component.dialog.lifecycle.DialogLifecycleObserver
import com.zallezo.component.extention.countLines
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getThemeTextSize
import com.zallezo.zui_common.ktx.logViewDebug
import com.zallezo.zui_common.ktx.logViewInfo

class ZallezoDialogCreate(internal val context: Context) {

    /**
     * Set only by applyData; because it is lateinit, reading it earlier throws.
     */
    internal lateinit var dialog: ZallezoFullDialog

    internal var title: String? = null
    internal var message: CharSequence? = null
    internal var scrollText: CharSequence? = null
    internal var messageGravity: Int = 0

    /**
     * Receives the parent to fill: the whole dialog layout when there is neither a title nor a
     * button, otherwise customParent.
     */
    internal var customViewInitializer: ((ViewGroup) -> Unit)? = null
    /**
     * applyData may set this itself when the message is too long, unless stackedButtons is set; it
     * then affects button widths and the layout type.
     */
    internal var wideLayout = false
    internal var fullScreen = false
    internal var stackedButtons = false
    internal var lifecycleObserver: DialogLifecycleObserver? = null
    internal var dismissListener: ((Boolean) -> Unit)? = null

    /**
     * Inflated without a parent and not attached; the first caller creates it, and every later
     * call returns the same ZallezoDialogLayout.
     */
    private val dialogLayoutLazy = lazy(
        initializer = {
            val binding =
                ZallezoDialogCommonLayoutBinding.inflate(LayoutInflater.from(context), null, false)
            binding.root
        }
    )

    /**
     * Wraps the same layout, so every button callback shares one action, whose dialog is filled in
     * after show.
     */
    private val dialogActionLazy = lazy {
        ZallezoDialogAction(getDialogLayout())
    }

    var dialogParam: DialogParam = DialogParam()
    /**
     * These three start at -1 and are passed unchanged to setMessageContent and setButtonsMargin.
     */
    internal var messageMaxLines = -1
    internal var messageMargin = -1
    internal var buttonsMargin = -1

    fun setTitle(title: String) {
        this.title = title
        getDialogLayout().setDialogLayoutContentDescription("ZUI_CustomDialog|$title")
    }

    internal val dialogAction: ZallezoDialogAction
        get() = dialogActionLazy.value

    fun getDialogLayout(): ZallezoDialogLayout = dialogLayoutLazy.value

    fun setNegativeButton(
        @StringRes res: Int?,
        text: CharSequence?,
        onClick: ((ZallezoDialogAction) -> Unit)?,
    ) {
        // Making the button visible is what later counts it as present in hasNoButtons and in the
        // button arrangement.
        val button = getDialogLayout().getActionButton(WhichButton.NEGATIVE)
        button.visibility = View.VISIBLE
        // When both res and text are given, text is applied last and wins.
        if (res != null) {
            button.setText(res)
        }
        if (text != null) {
            button.text = text
        }
        // The callback receives the shared dialogAction; with a null onClick the click does
        // nothing, so any dismiss has to come from the callback.
        button.setOnClickListener { onClick?.invoke(dialogAction) }
    }

    fun setPositiveButton(
        @StringRes res: Int?,
        text: CharSequence?,
        onClick: ((ZallezoDialogAction) -> Unit)?,
    ) {
        val button = getDialogLayout().getActionButton(WhichButton.POSITIVE)
        button.visibility = View.VISIBLE
        if (res != null) {
            button.setText(res)
        }
        if (text != null) {
            button.text = text
        }
        button.setOnClickListener { onClick?.invoke(dialogAction) }
    }

    fun setMessage(message: CharSequence?) {
        // Only stored here; applyData decides whether it is shown inline or as scrolling text.
        this.message = message
    }

    /** Called on dismissal with whether a touch outside the dialog caused it. */
    fun setOnDismissListener(listener: (Boolean) -> Unit) {
        dismissListener = listener
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @SuppressLint("NewApi")
    fun applyData() {
        getDialogLayout().apply {
            binding.title.apply {
                visibility = if (title != null) View.VISIBLE else View.GONE
                text = title
            }
            // With no title the top guideline collapses to zero so the content starts at the top
            // edge; otherwise a layout pass is queued after the title is set.
            if (title == null) {
                binding.titleGuidelineTop.setGuidelineBegin(0)
            } else {
                binding.title.post { requestLayout() }
            }
            setCheckBoxShow(dialogParam.showCheckBox)
            setCheckBoxText(null)
            // With neither title nor buttons, the custom content fills the whole layout and both
            // guidelines collapse.
            if (title == null && hasNoButtons()) {
                customViewInitializer?.invoke(this)
                binding.apply {
                    titleGuidelineTop.setGuidelineBegin(0)
                    buttonGuidelineBottom.setGuidelineEnd(0)
                }
            } else {
                customViewInitializer?.let {
                    it.invoke(customParent)
                    customParent.visibility = View.VISIBLE
                    // The binding root is added only while it has no parent, because adding a view
                    // that already has one would throw.
                    if (binding.root.parent == null) {
                        addView(binding.root)
                    } else {
                        this.logViewInfo("Dialog Layout addCustomView binding.root.parent != null")
                    }
                }
                message?.let {
                    // 按主题字体估算消息文本的行数，非空行逐行累加
                    val lineCount = if (it.isBlank()) {
                        0
                    } else {
                        // A non-blank message keeps at least one non-blank line after the filter,
                        // so reduce never sees an empty list.
                        it.split("\n")
                            .filter { line -> !line.isBlank() }
                            .map { line ->
                                val paint = TextPaint()
                                // Each line adds its measured width divided by contentTextWidth,
                                // truncated, plus one; a width of 500 against 200 gives 2 + 1 = 3
                                // rows, and the rows are summed over all lines.
                                paint.textSize = context.getThemeTextSize(com.google.android.material.R.attr.textAppearanceBodyMedium
                                ).toFloat()
                                (paint.measureText(line) / contentTextWidth).toInt() + 1
                            }
                            .reduce { total, rows -> total + rows }
                            .also { count -> logViewDebug("lineCount :$count") }
                    }
                    // The row count is compared with the pixel size of this dimension; above it
                    // the text moves to scrollText, message is cleared and, unless buttons are
                    // stacked, the wide layout is chosen.
                    if (lineCount > this@ZallezoDialogCreate.context.getDimenPixelSize(R.dimen.zallezo_dialog_measure_content_min_height)){
                        scrollText = message
                        message = null
                        if (!stackedButtons) {
                            wideLayout = true
                        }
                    } else {
                        // Otherwise the message stays inline, with the stored gravity, max lines
                        // and margin and the current wideLayout.
                        getDialogLayout().setMessageContent(
                            text = it,
                            gravity = messageGravity,
                            maxLines = messageMaxLines,
                            margin = messageMargin,
                            wideLayout = wideLayout
                        )
                    }
                }
                // Runs after the message block, so a message moved to scrollText just above is
                // shown here in the same pass.
                scrollText?.let {
                    binding.centerLayout.visibility = View.VISIBLE
                    // Inflating with a parent attaches the scroll layout to centerLayout, so the
                    // binding is then taken from centerLayout itself.
                    val layoutScrollTextBinding = binding.centerLayout.let { parent ->
                        LayoutInflater.from(context).inflate(R.layout.zallezo_dialog_scroll_text_layout, parent)
                        ZallezoDialogScrollTextLayoutBinding.bind(parent)
                    }
                    layoutScrollTextBinding.confirmContentText.apply {
                        text = it
                        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                    }
                    layoutScrollTextBinding.confirmScroll.run {
                        // The scroll bar follows the scroll view that holds the text.
                        layoutScrollTextBinding.scrollBar.attachTo(this)
                    }
                    if (binding.root.parent == null) {
                        addView(binding.root)
                    }
                }
                // Stored before the buttons are arranged; the later check of stacked reads this
                // value.
                getDialogLayout().stacked = stackedButtons
                // With no buttons, the bottom guideline collapses so no space is kept for them.
                if (hasNoButtons()) {
                    binding.buttonGuidelineBottom.setGuidelineEnd(0)
                } else {
                    setButtonsMargin(buttonsMargin)
                    // A lone positive button, with the negative one gone, gets the one-button
                    // width, and that width is wide when either flag is set.
                    if (getActionButton(WhichButton.POSITIVE).visibility == View.VISIBLE && getActionButton(
                            WhichButton.NEGATIVE
                        ).visibility == View.GONE
                    ) {
                        setOneButtonWidth(wideLayout || stackedButtons)
                    } else {
                        val wideLayout = wideLayout
                        val stackedButtons = stackedButtons
                        val count = listOf(
                            getActionButton(WhichButton.POSITIVE),
                            getActionButton(WhichButton.NEGATIVE),
                            getActionButton(WhichButton.NEUTRAL)
                        ).count { it.visibility == View.VISIBLE }
                        // When exactly two buttons are visible, each label is measured at
                        // wideButtonWidth, otherwise at narrowButtonWidth; countLines gives the
                        // rows it would wrap to.
                        val positiveButtonRows = countLines(
                            getActionButton(WhichButton.POSITIVE),
                            getActionButton(WhichButton.POSITIVE).paint,
                            getActionButton(WhichButton.POSITIVE).text.toString(),
                            if (count == 2) wideButtonWidth else narrowButtonWidth
                        )
                        val negativeButtonRows = countLines(
                            getActionButton(WhichButton.NEGATIVE),
                            getActionButton(WhichButton.NEGATIVE).paint,
                            getActionButton(WhichButton.NEGATIVE).text.toString(),
                            if (count == 2) wideButtonWidth else narrowButtonWidth
                        )
                        val neutralButtonRows = countLines(
                            getActionButton(WhichButton.NEUTRAL),
                            getActionButton(WhichButton.NEUTRAL).paint,
                            getActionButton(WhichButton.NEUTRAL).text.toString(),
                            if (count == 2) wideButtonWidth else narrowButtonWidth
                        )
                        if (positiveButtonRows > 1 || negativeButtonRows > 1 || neutralButtonRows > 1) {
                            // 如果有按钮换行，则按钮竖着排列
                            binding.buttonContainer.orientation = LinearLayout.VERTICAL
                            val marginTop =
                                context.getDimenPixelSize(com.zallezo.theme.R.dimen.zallezo_dialog_button_margin)
                            // setEmulateTouchDelay is posted to run after layout, and only when
                            // the layout was not already stacked.
                            if (!stacked) {
                                binding.root.post {
                                    setEmulateTouchDelay()
                                }
                            }
                            // Each button spans the full width with no end margin; only the
                            // negative and neutral buttons also get marginTop as top spacing.
                            binding.positiveButton.run {
                                layoutParams =
                                    (layoutParams as LinearLayout.LayoutParams).apply {
                                        width = ViewGroup.LayoutParams.MATCH_PARENT
                                        marginEnd = 0
                                    }
                            }
                            binding.negativeButton.run {
                                layoutParams =
                                    (layoutParams as LinearLayout.LayoutParams).apply {
                                        width = ViewGroup.LayoutParams.MATCH_PARENT
                                        marginEnd = 0
                                        topMargin = marginTop
                                    }
                            }
                            binding.neutralButton.run {
                                layoutParams =
                                    (layoutParams as LinearLayout.LayoutParams).apply {
                                        width = ViewGroup.LayoutParams.MATCH_PARENT
                                        marginEnd = 0
                                        topMargin = marginTop
                                    }
                            }
                        } else if (wideLayout || stackedButtons) {
                            // 不需要竖排时，设置按钮的中等宽度
                            setTwoButtonMediumWidth(wideLayout || stackedButtons)
                        }
                    }
                }
            }
        }
        // Refers to the same DialogParam object, so the layoutType set below is written into
        // dialogParam too.
        val createParam = dialogParam
        // dialogParam.blurTheme chooses the blur theme; otherwise the no-blur theme is used.
        val themeAlias = when {
            createParam.blurTheme -> com.zallezo.zui_common.R.style.Zallezo_full_dialog_theme
            else -> com.zallezo.zui_common.R.style.Zallezo_full_dialog_no_blur_theme
        }
        // 按布局类型设置窗口显示类型
        when {
            // fullScreen takes priority over wideLayout, which takes priority over stackedButtons.
            // If none is set, layoutType keeps whatever dialogParam already holds.
            fullScreen -> createParam.layoutType = 1000
            wideLayout -> createParam.layoutType = 1001
            stackedButtons -> createParam.layoutType = 1003
        }
        // The dialog uses the layout already filled above, and show() is called inside the same
        // apply, after both listeners are set.
        dialog = ZallezoFullDialog(context, createParam, getDialogLayout(), themeAlias).apply {
            // On dismissal, all three buttons are made unclickable so taps no longer trigger their
            // callbacks, and the lifecycle observer reference is dropped.
            dismissListener = {
                getDialogLayout().getActionButton(WhichButton.NEGATIVE).apply {
                    isClickable = false
                }
                getDialogLayout().getActionButton(WhichButton.POSITIVE).apply {
                    isClickable = false
                }
                getDialogLayout().getActionButton(WhichButton.NEUTRAL).apply {
                    isClickable = false
                }
                getDialogLayout().logViewDebug("dialog removeObserver:")
                lifecycleObserver?.let {
                    lifecycleObserver = null
                }
            }
            if (this@ZallezoDialogCreate.dismissListener != null) {
                outsideDismissListener = this@ZallezoDialogCreate.dismissListener!!
            }
            show()
        }
        // Linked only after show(), so dismiss() on the shared action does nothing for any
        // callback that runs before this line.
        dialogAction.dialog = dialog
        getDialogLayout().logViewDebug("dialog show")
        dialogAction
    }

    companion object
}
