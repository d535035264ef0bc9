/*
 * Turns the shared list item into a row that leads with a button, placed at the start, with the
 * title beside it. It rewires the constraints set up by the base class once inflation finishes. It
 * also makes a click anywhere on the row act as a click on the button.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton
import com.zallezo.zui_common.ktx.getDimenPixelSize

/**
 * ButtonListItem
 *
 * An listItem that can be simply used when only a Button is needed on a page
 */
class ButtonListItem(context: Context, attrs: AttributeSet?) : ListItem(context, attrs) {

    /**
     * Uses the same view ID as the base class's endButton, so both properties resolve to one view.
     */
    val button: ZallezoButton by lazy {
        requireViewById<ZallezoButton>(com.zallezo.common.R.id.primary_button)
    }

    /**
     * Must run after super, because the base call has already pinned the title to the parent
     * start; the code below replaces that constraint.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        var layoutParams = button.layoutParams as LayoutParams
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        // With DEFAULT_MARGIN at 0, the button's start margin is just the list start margin
        // dimension.
        layoutParams.marginStart =
            DEFAULT_MARGIN + context.getDimenPixelSize(R.dimen.zallezo_list_margin_start)
        button.layoutParams = layoutParams

        layoutParams = title.layoutParams as LayoutParams
        // Cleared so the title hangs off the button's end instead of staying pinned to the parent
        // start as well.
        layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        layoutParams.startToEnd = button.id
        layoutParams.marginStart =
            context.getDimenPixelSize(R.dimen.zallezo_list_title_margin_start)
        title.layoutParams = layoutParams

        // Copied once at inflate time; text set later through setTitle does not reach the button's
        // description.
        button.contentDescription = title.text
        // Hiding the title keeps a screen reader from announcing the same text twice, once from
        // the title and once from the button.
        title.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // A click anywhere on the item is passed on to the button
        setOnClickListener { button.performClick() }
    }

    override fun applyTheme() {
        super.applyTheme()
        button.refreshColors()
    }

    companion object {
        //The left move
        const val DEFAULT_MARGIN = 0
    }
}
