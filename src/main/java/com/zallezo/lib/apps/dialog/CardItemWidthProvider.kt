/*
 * Returns the apps_card_item_size dimension in whole pixels, read from the context's resources on
 * each call.
 */
package com.zallezo.lib.apps.dialog

import android.content.Context
import com.zallezo.lib.apps.R

internal class CardItemWidthProvider(
    private val context: Context,
) : () -> Int {
    override fun invoke(): Int {
        val res = context.resources
        return res.getDimensionPixelSize(R.dimen.apps_card_item_size)
    }
}
