/*
 * When run, sets the edit dialog's list padding from dimension resources, then applies the given
 * layout direction to the dialog's root.
 */
package com.zallezo.dock

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat

class DialogPaddingRunnable(
    private val context: Context,
    private val direction: Int,
    private val dialog: DockEditDialog
) : Runnable {

    override fun run() {
        val paddingTop = context.resources.getDimension(R.dimen.d_padding_top).toInt()
        val paddingBottom = context.resources.getDimension(R.dimen.d_padding_bottom).toInt()
        val listPaddingStart = context.resources.getDimension(R.dimen.d_list_padding_start).toInt()
        val listPaddingEnd = context.resources.getDimension(R.dimen.d_list_padding_end).toInt()
        // setPadding takes left and right rather than start and end, so RTL swaps them: with start
        // 16 and end 8, RTL gives left 8 and right 16.
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            dialog.binding.listView.setPadding(listPaddingEnd, paddingTop, listPaddingStart, paddingBottom)
        } else {
            dialog.binding.listView.setPadding(listPaddingStart, paddingTop, listPaddingEnd, paddingBottom)
        }
        ViewCompat.setLayoutDirection(dialog.binding.root, direction)
    }
}
