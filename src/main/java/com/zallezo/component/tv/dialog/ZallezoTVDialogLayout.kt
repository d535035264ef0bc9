/*
 * A MaterialCardView styled through R.attr.dialogCardStyle that inflates its merge layout into
 * itself the first time binding is read. Its setters place the title and button guidelines, set
 * the title text and visibility, and widen the positive button. Because every setter and
 * customParent go through binding, the first of them to run performs the inflation. Callers add
 * their own content through customParent.
 */
package com.zallezo.component.tv.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.card.MaterialCardView
import com.zallezo.component.tv.databinding.ZallezoTvDialogLayoutMergeBinding
import com.zallezo.theme.tv.R
import com.zallezo.zui_common.tv.ktx.dimenPixelSize

class ZallezoTVDialogLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, R.attr.dialogCardStyle) {
    /**
     * Inflates on first access to binding. attachToParent is true, so the inflate call itself
     * adds the content to this card.
     */
    private val binding by lazy {
        ZallezoTvDialogLayoutMergeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reading this forces inflation first, so the custom container exists inside the card before
     * callers add views to it.
     */
    val customParent: ViewGroup by lazy {
        binding.customLayout
    }

    init {
        context.dimenPixelSize(com.zallezo.component.tv.R.dimen.zallezo_tv_dialog_width)
        context.dimenPixelSize(com.zallezo.component.tv.R.dimen.zallezo_tv_dialog_max_width)
        context.dimenPixelSize(com.zallezo.component.tv.R.dimen.zallezo_tv_dialog_margin)
    }


    /**
     * Negative values leave the guideline untouched. Otherwise the end offset is the distance plus
     * zallezo_tv_dialog_guideline_end, e.g. 20 + 40 = 60 px.
     */
    fun setButtonsMargin(buttonsDistanceAboveScreen: Int) {
        if (buttonsDistanceAboveScreen > -1) {
            binding.buttonGuidelineBottom.setGuidelineEnd(buttonsDistanceAboveScreen + context.dimenPixelSize(com.zallezo.component.tv.R.dimen.zallezo_tv_dialog_guideline_end))
        }
    }

    fun setTitleView(title: String?) {
        binding.titleText.apply {
            // Only null hides the title; an empty string leaves the view visible with no text.
            isVisible = title != null
            text = title
        }
    }

    /**
     * Internal, so only code in this module can call it.
     */
    internal fun setOneButtonWidth(middleOrLargeSize: Boolean) {
        binding.positiveButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // When the flag is false the button keeps the width it already had.
            if (middleOrLargeSize)
                width = context.dimenPixelSize(com.zallezo.component.tv.R.dimen.zallezo_tv_dialog_one_button_width)
        }
    }

    fun setTitleMargin(titleDistanceAboveScreen: Int) {
        // Unlike setButtonsMargin, the distance is used as given with no dimension added, and it
        // is measured from the top through setGuidelineBegin. For example, 30 places the guideline
        // 30 px below the top, while -1 leaves it unchanged.
        if (titleDistanceAboveScreen > -1) binding.titleGuidelineTop.setGuidelineBegin(
            titleDistanceAboveScreen
        )
    }
}
