/*
 * Builds the common dialog card from a merge binding and gives the dialog builder its parts: the
 * buttons by WhichButton, the check box row, a custom parent, the message area and the button
 * guideline. setMessageContent inflates the message into the centre area and adds the binding root
 * to the card if it has no parent yet. The size getters read dimension resources on each call. The
 * width setters change button layout params only when asked for the medium size; otherwise the
 * layout's widths stand.
 */
package com.zallezo.component.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.card.MaterialCardView
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.databinding.ZallezoDialogContentTextLayoutBinding
import com.zallezo.component.databinding.ZallezoDialogLayoutMergeBinding
import com.zallezo.component.dialog.button.WhichButton
import com.zallezo.zui_common.ktx.getDimenPixelSize

/**
 * The card of the common dialog: title, content, check box and up to three buttons. The content
 * binding is inflated without being attached; the builder adds its root once it has content.
 */
class ZallezoDialogLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, com.zallezo.theme.R.attr.dialogCardStyle) {

    /**
     * The card is passed as parent so that the root gets layout params that fit it.
     */
    val binding: ZallezoDialogLayoutMergeBinding =
        ZallezoDialogLayoutMergeBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * The binding's customLayout, where callers place their own views.
     */
    val customParent: ViewGroup
        get() = binding.customLayout

    /** Buttons stacked in a column, set by the builder before the buttons are measured. */
    var stacked = false

    /**
     * Read once when the card is built; contentTextWidth uses both, so a 600 px width with a 32 px
     * margin gives 536.
     */
    private val dialogWidth = context.getDimenPixelSize(R.dimen.zallezo_dialog_size_width_small)
    private val dialogMargin = context.getDimenPixelSize(R.dimen.zallezo_dialog_margin)

    /** The width the message text gets: the dialog less its margins. */
    val contentTextWidth: Int
        get() = dialogWidth - 2 * dialogMargin

    /** A button's width when two share the row. */
    val wideButtonWidth: Int
        get() = context.getDimenPixelSize(R.dimen.zallezo_dialog_button_width)

    /** A button's width when three share the row. */
    val narrowButtonWidth: Int
        get() = context.getDimenPixelSize(R.dimen.zallezo_dialog_button_width_three)

    fun setDialogLayoutContentDescription(description: String) {
        contentDescription = description
    }

    /**
     * The when covers every enum value, so a new WhichButton value will not compile until it is
     * mapped here.
     */
    fun getActionButton(which: WhichButton): ZallezoButton = when (which) {
        WhichButton.POSITIVE -> binding.positiveButton
        WhichButton.NEGATIVE -> binding.negativeButton
        WhichButton.NEUTRAL -> binding.neutralButton
    }

    fun setCheckBoxShow(show: Boolean) {
        // The box and its label are toggled together, so neither shows without the other.
        binding.checkBox.isVisible = show
        binding.checkBoxText.isVisible = show
    }

    /** Null keeps the text the layout gives the check box. */
    fun setCheckBoxText(text: CharSequence?) {
        if (text != null) {
            binding.checkBoxText.text = text
        }
    }

    /**
     * Puts the message into the centre area. A negative maxLines or margin keeps the layout's own.
     */
    fun setMessageContent(
        text: CharSequence,
        gravity: Int,
        maxLines: Int,
        margin: Int,
        wideLayout: Boolean,
    ) {
        // A new text view is inflated into centerLayout on each call, so a second call adds a
        // second message and does not replace the first.
        val content =
            ZallezoDialogContentTextLayoutBinding.inflate(LayoutInflater.from(context), binding.centerLayout, true)
        // Gravity 0 keeps the layout's gravity; for maxLines and margin, -1 and below keep the
        // layout's value, so 0 lines or a 0 margin is applied.
        content.rootView.apply {
            this.text = text
            if (gravity != 0) {
                this.gravity = gravity
            }
            if (maxLines > -1) {
                this.maxLines = maxLines
            }
            if (margin > -1) {
                // updateLayoutParams casts to FrameLayout.LayoutParams, so the text view's params
                // must be of that type or the cast throws.
                updateLayoutParams<FrameLayout.LayoutParams> { topMargin = margin }
            }
            if (wideLayout) {
                updateLayoutParams<FrameLayout.LayoutParams> { width = ViewGroup.LayoutParams.MATCH_PARENT }
            }
        }
        // Only this call makes the centre area visible; a dialog with no message keeps the
        // visibility the layout gives it.
        binding.centerLayout.visibility = View.VISIBLE
        // Stops a second call from adding the root again; addView throws for a view that already
        // has a parent.
        if (binding.root.parent == null) {
            addView(binding.root)
        }
    }

    /** Negative values leave the guideline where the layout puts it. */
    fun setButtonsMargin(buttonsDistanceAboveScreen: Int) {
        if (buttonsDistanceAboveScreen > -1) {
            // setGuidelineEnd measures up from the parent's bottom edge, so 48 puts the guideline
            // 48 px above it.
            binding.buttonGuidelineBottom.setGuidelineEnd(buttonsDistanceAboveScreen)
        }
    }

    /** The single positive button gets the medium width on wide or stacked dialogs. */
    fun setOneButtonWidth(middleOrLargeSize: Boolean) {
        if (middleOrLargeSize) {
            // Only the positive button is resized; false leaves every width as the layout sets it.
            binding.positiveButton.updateLayoutParams<LinearLayout.LayoutParams> {
                width = context.getDimenPixelSize(R.dimen.zallezo_dialog_medium_width)
            }
        }
    }

    /**
     * Gives both the positive and negative buttons the medium width; false leaves both unchanged.
     */
    fun setTwoButtonMediumWidth(middleOrLargeSize: Boolean) {
        if (middleOrLargeSize) {
            val width = context.getDimenPixelSize(R.dimen.zallezo_dialog_medium_width)
            listOf(binding.positiveButton, binding.negativeButton).forEach {
                it.updateLayoutParams<LinearLayout.LayoutParams> { this.width = width }
            }
        }
    }

    /**
     * Buttons in a column sit under the content; the buttons area grows to hold them by dropping
     * the guideline and letting the container wrap.
     */
    fun setEmulateTouchDelay() {
        // End 0 puts the guideline on the bottom edge; requestLayout makes the container measure
        // again against it.
        binding.buttonGuidelineBottom.setGuidelineEnd(0)
        binding.buttonContainer.requestLayout()
    }
}

/** Leaves room under the content while the keyboard shows. */
fun ZallezoDialogLayout.addPaddingBottom(add: Boolean) {
    // The padding uses the dialog margin dimension; false sets the bottom padding to 0, which also
    // drops any padding the layout had.
    binding.root.updatePadding(
        bottom = if (add) context.getDimenPixelSize(R.dimen.zallezo_dialog_margin) else 0
    )
}
