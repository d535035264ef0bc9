/*
 * Item provider for folder rows in a multi-type USB list. The adapter routes items whose type is
 * UsbMedia.FOLDER_TYPE here. convert compares each folder's name with selectedMedia's folderName,
 * shows a match in yellow with the selected folder icon, and draws every other row with the normal
 * text color and the unselected icon.
 */
package com.zallezo.mediawidget.ui.adapter

import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.UsbMedia

class UsbFolderItemProvider(layoutId: Int) : BaseItemProvider<UsbMedia>() {
    private val list = ArrayList<UsbMedia>()
    private val itemType = UsbMedia.FOLDER_TYPE
    private val layoutId_ = layoutId
    override val layoutId: Int
        get() = layoutId_

    /**
     * Set from outside. Nothing in this provider rebinds rows when it changes, so only rows bound
     * afterwards reflect a new value.
     */
    var selectedMedia: Media? = null
    /**
     * The multi-type adapter uses this to send folder-type items to this provider.
     */
    override val itemViewType: Int
        get() = itemType

    override fun convert(helper: BaseViewHolder, item: UsbMedia) {
        selectedMedia?.let {
            // TextUtils.equals counts two null names as equal, so a null folder name matches a
            // selection whose folderName is also null.
            if (TextUtils.equals(item.folderName, it.folderName)) {
                //选中数据显示
                val textColor = context.getColor(R.color.zallezo_yellow)
                helper.setText(R.id.usb_item_folder_name, item.folderName)
                    .setTextColor(R.id.usb_item_folder_name, textColor)
                    .setImageDrawable(
                        R.id.usb_item_folder_img, AppCompatResources.getDrawable(
                            context, R.drawable.ic_usb_folder_select
                        )
                    )
            } else {
                //未选中数据显示
                bindUnselected(helper, item)
            }
        } ?: bindUnselected(helper, item)
    }

    private fun bindUnselected(holder: BaseViewHolder, data: UsbMedia) {
        val textColor = context.getColor(R.color.text_color_1)
        holder.setText(R.id.usb_item_folder_name, data.folderName)
            .setTextColor(R.id.usb_item_folder_name, textColor).setImageDrawable(
                R.id.usb_item_folder_img, AppCompatResources.getDrawable(
                    context, R.drawable.ic_usb_folder_unselect
                )
            )
    }
}
