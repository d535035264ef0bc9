/*
 * Keeps the USB media list, made of folder rows and media rows, in step with the current
 * selection. The constructor registers two item providers, and each row's own item type chooses
 * which provider draws it. selectMedia passes the new media to both providers. It then refreshes
 * only the rows that belong to the old selection and to the new one, and may scroll to the new
 * one. The previous selection is kept in selectedMedia, so each call can work out which rows need
 * to be redrawn.
 */
package com.zallezo.mediawidget.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.data.UsbMedia;
import com.zallezo.mediawidget.utils.LogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UsbItemAdapter extends BaseProviderMultiAdapter<UsbMedia> implements UsbListAdapter, IListClearAdapter {
    /**
     * Starts at -1. Only the value 3 changes behaviour: selectMedia then scrolls the list to each
     * row that matches the new selection.
     */
    public int displayMode = -1;
    /**
     * Holds the last media given to selectMedia. The next call uses it to refresh the rows that
     * were highlighted before.
     */
    public Media selectedMedia;

    public UsbItemAdapter() {
        // Register the folder and media item providers under their item types
        UsbFolderItemProvider folderItemProvider = new UsbFolderItemProvider(R.layout.layout_usb_list_folder_item);
        addItemProvider(folderItemProvider);
        UsbMediaItemProvider itemProvider = new UsbMediaItemProvider(R.layout.layout_usb_list_item);
        addItemProvider(itemProvider);
    }

    @Override
    public final void selectMedia(@NonNull Media media) {
        String selectedFolderName, folderName = "";
        LogHelper.printLog(Log.VERBOSE, "select: " + media, "UsbItemAdapter");
        List<UsbMedia> data = getData();
        boolean isSelectedSpecialUUid = false;
        boolean hasSelectedSpecialUuid = false;
        // Both providers get the new media before the duplicate check below, so they always hold
        // the latest selection even when no row is refreshed.
        BaseItemProvider<UsbMedia> folderProvider = getItemProvider(1);
        BaseItemProvider<UsbMedia> itemProvider = getItemProvider(2);
        if (folderProvider instanceof UsbFolderItemProvider) {
            ((UsbFolderItemProvider) folderProvider).setSelectedMedia(media);
        }
        if (itemProvider instanceof UsbMediaItemProvider) {
            ((UsbMediaItemProvider) itemProvider).setSelectedMedia(media);
        }
        // If the media has the same uuid and the same play status as before, the method returns
        // early. No row is notified and selectedMedia keeps its old value.
        if (this.selectedMedia != null && TextUtils.equals(this.selectedMedia.getUuid(), media.getUuid())
                && this.selectedMedia.getPlayStatus() == media.getPlayStatus()) { // 同一媒体且状态相同，无需刷新
            LogHelper.printLog(Log.VERBOSE, "select重复了", "UsbItemAdapter");
             return;
        }
        if (this.selectedMedia != null) {
            selectedFolderName = this.selectedMedia.getFolderName();
        } else {
            selectedFolderName = "";
        }
        // A folder name of "/" or empty does not group rows. In that case the old selection's rows
        // are found by uuid instead of by folder.
        if ("/".equals(selectedFolderName)
                || TextUtils.isEmpty(selectedFolderName)) {
            hasSelectedSpecialUuid = true;
        }
        folderName = media.getFolderName();
        if ("/".equals(folderName)
                || TextUtils.isEmpty(folderName)) {
            isSelectedSpecialUUid = true;
        }
        for (int i = 0; i < data.size(); i++) {
            UsbMedia usbMedia = data.get(i);
            if (this.selectedMedia != null) {
                // && binds tighter than ||, so this reads as "same folder when the folder is
                // normal, or same uuid when it is special". This redraws the rows that were
                // highlighted before.
                if (!hasSelectedSpecialUuid
                        && TextUtils.equals(usbMedia.getFolderName(), selectedFolderName)
                        || hasSelectedSpecialUuid
                        && TextUtils.equals(usbMedia.getUuid(), this.selectedMedia.getUuid())) {
                    notifyItemChanged(i);
                }
            }
            // For example, media in folder "Music" refreshes every row whose folder is "Music",
            // while media in "/" refreshes only the row with its own uuid. A row can be notified
            // twice if it matches both the old and the new selection.
            if (isSelectedSpecialUUid
                    && TextUtils.equals(usbMedia.getUuid(), media.getUuid())
                    || !isSelectedSpecialUUid
                    && TextUtils.equals(usbMedia.getFolderName(), folderName)) {
                notifyItemChanged(i);
                // In mode 3 the list scrolls for every matching row, so the last matching row is
                // where the list ends up.
                if (displayMode == 3) {
                    RecyclerView recyclerView = getRecyclerView();
                    recyclerView.scrollToPosition(i);
                }
            }
        }
        // The new media is stored only after the loop, because the loop still needs the previous
        // selection.
        this.selectedMedia = media;
    }

    @Override
    public final void clear() {
        // Clearing hands the adapter a fresh empty list rather than emptying the current one.
        List<UsbMedia> data = new ArrayList<>();
        setNewInstance(data);
    }

    @Override
    protected final int getItemType(@NonNull List<? extends UsbMedia> list, int position) {
        // The item type comes from each UsbMedia itself, and it selects the folder or media
        // provider for that row.
        return list.get(position).getItemType();
    }
}
