/*
 * Item provider for media rows in the same multi-type USB list as the folder rows. It marks the
 * row whose uuid matches selectedMedia in yellow. Each row is labeled with its position among
 * media items only, recomputed on every bind by scanning the adapter's full data list.
 */
package com.zallezo.mediawidget.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.UsbMedia
import com.zallezo.mediawidget.utils.LogHelper

class UsbMediaItemProvider(layoutId: Int) : BaseItemProvider<UsbMedia>() {
    private val TAG = UsbMediaItemProvider::class.java.simpleName
    private val list = ArrayList<UsbMedia>()
    private val itemType = UsbMedia.MEDIA_TYPE
    private val layoutId_ = layoutId
    override val layoutId: Int
        get() = layoutId_
    /**
     * Set from outside. Rows change only when they are rebound.
     */
    var selectedMedia: Media? = null
    override val itemViewType: Int
        get() = itemType

    override fun convert(helper: BaseViewHolder, item: UsbMedia) {
        selectedMedia?.let {
            if (TextUtils.equals(item.uuid, it.uuid)) {
                val textColor = context.getColor(R.color.zallezo_yellow)
                val position = getPositionLabel(item)
                LogHelper.printLog(2, "selectItem:$position", TAG)
                helper.setText(R.id.usb_item_position, position)
                    .setTextColor(R.id.usb_item_position, textColor)
                    .setText(R.id.usb_item_name, item.name)
                    .setTextColor(R.id.usb_item_name, textColor)
            } else {
                bindUnselected(helper, item)
            }
        } ?: bindUnselected(helper, item)
    }

    /**
     * 获取显示排序数字
     */
    private fun getPositionLabel(data: UsbMedia): String {
        // Each call scans the list from the start, so binding all rows costs time quadratic in the
        // list size.
        val listIns = getAdapter()?.data
        var folderCount = 0
        // Only folders before the matched item are counted, because the function returns at the
        // first match. For example, in [folder, folder, mediaA, mediaB], mediaB is at index 3,
        // giving 3 + 1 - 2 = 2, shown as "02".
        listIns?.withIndex()?.forEach {
            val d = it.value
            // item type 1 marks a folder entry, which is left out of the numbering
            if (d.itemType == UsbMedia.FOLDER_TYPE) {
                folderCount += 1
            } else if (TextUtils.equals(data.path, d.path)) {
                return (it.index + 1 - folderCount).let { pos ->
                    if (pos < 10) "0$pos" else pos.toString()
                }
            }
        }
        // Returns an empty label when the adapter is missing or no item has this path.
        return ""
    }

    private fun bindUnselected(holder: BaseViewHolder, data: UsbMedia) {
        val textColor = context.getColor(R.color.text_color_1)
        val position = getPositionLabel(data)
        LogHelper.printLog(2, "unSelectItem:$position", TAG)
        holder.setText(R.id.usb_item_position, position)
            .setTextColor(R.id.usb_item_position, textColor)
            .setText(R.id.usb_item_name, data.name)
            .setTextColor(R.id.usb_item_name, textColor)
    }
}
