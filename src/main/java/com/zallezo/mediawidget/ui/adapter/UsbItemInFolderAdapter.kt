/*
 * List adapter for the media inside a USB folder. It tracks one selected media by uuid.
 * selectMedia stores the new selection, then refreshes only the rows of the old and new
 * selections, and may scroll to the new one. convert then draws the selected row in yellow and all
 * others in the normal color, each with a position label based on its layout position.
 */
package com.zallezo.mediawidget.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.UsbMedia
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.PositionCal

class UsbItemInFolderAdapter(layoutResId: Int, data: ArrayList<UsbMedia>?) :
    BaseQuickAdapter<UsbMedia, BaseViewHolder>(layoutResId, data), UsbListAdapter, IListClearAdapter {
    private val TAG = UsbItemInFolderAdapter::class.java.simpleName
    private val dataList = ArrayList<UsbMedia>()
    var selectedMedia: Media? = null

    /**
     * Only the value 3 has an effect here: it scrolls the list to the newly selected row.
     */
    var scrollMode = -1

    override fun <M : Media> selectMedia(media: M) {
        val newListIns = data
        // 如果当前媒体和选中相同则什么都不做
        if (selectedMedia != null && TextUtils.equals(selectedMedia?.uuid, media.uuid)
            && selectedMedia?.playStatus == media.playStatus
        ) {
            LogHelper.printLog(2, "select重复了", TAG)
            return
        }
        // Keeps the previous selection's uuid so its row can be refreshed after selectedMedia is
        // replaced.
        val oldSelectedMedia = selectedMedia?.clone()
        selectedMedia = media
        for (i in newListIns.withIndex()) {
            val old = i.value
            // When nothing was selected before, oldSelectedMedia is null, and this matches only
            // items whose uuid is also null.
            if (TextUtils.equals(old.uuid, oldSelectedMedia?.uuid)) {
                notifyItemChanged(i.index)
            }
            // When the old and new selections share this row, the row is notified twice.
            if (TextUtils.equals(old.uuid, media.uuid)) {
                //刷新选择状态
                notifyItemChanged(i.index)
                if (scrollMode == 3) {
                    recyclerView.scrollToPosition(i.index)
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: UsbMedia) {
        selectedMedia?.let {
            if (TextUtils.equals(item.uuid, it.uuid)) {
                val textColor = context.getColor(R.color.zallezo_yellow)
                // The label is built from this row's layout position, not from the item's data.
                val position = PositionCal.toPaddedPosition(helper.layoutPosition)
                LogHelper.printLog(2, "selectItem:$position", TAG)
                helper.setText(R.id.usb_item_position, position)
                    .setTextColor(R.id.usb_item_position, textColor)
                    .setText(R.id.usb_item_name, item.name)
                    .setTextColor(R.id.usb_item_name, textColor)
            } else {
                bindUnselected(helper, item)
            }
        }
            ?: bindUnselected(helper, item)
    }

    override fun clear() {
        // Replaces the backing list with a new empty one, so existing data is cleared without
        // changing the list the caller passed in.
        setNewInstance(ArrayList())
    }

    private fun bindUnselected(holder: BaseViewHolder, data: UsbMedia) {
        val textColor = context.getColor(R.color.text_color_1)
        val position = PositionCal.toPaddedPosition(holder.layoutPosition)
        LogHelper.printLog(2, "unSelectItem:$position", TAG)
        holder.setText(R.id.usb_item_position, position)
            .setTextColor(R.id.usb_item_position, textColor)
            .setText(R.id.usb_item_name, data.name)
            .setTextColor(R.id.usb_item_name, textColor)
    }
}
