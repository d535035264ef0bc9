/*
 * Styles a segment control as card tabs: texts from a string-array resource, tab text size,
 * selected text color and theme.
 */
package com.jallatec.mycar.card.util

import androidx.core.content.ContextCompat
import com.jallatec.mycar.card.R
import com.zallezo.component.extention.applyTheme
import com.zallezo.component.segement.ZallezoCardSegment

object CardToggleHelper {

     @JvmStatic
     fun initCardSwitch(segment: ZallezoCardSegment, resId: Int) {
        segment.setZallezoTextsResArray(resId)
        segment.setTextSize(segment.context.resources.getDimension(R.dimen.card_text_tab))
        segment.setSelectTextColor(ContextCompat.getColor(segment.context, R.color.card_text_color))
        // Every call resets the selection to the first tab, so a restored tab must be set
        // afterwards.
        segment.setSelectedPosition(0)
        segment.applyTheme()
    }

}
