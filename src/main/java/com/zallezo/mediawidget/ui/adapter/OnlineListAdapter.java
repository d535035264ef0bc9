/*
 * Binds Media rows through the base adapter's convert path, coloring the row whose uuid matches
 * selectedMedia with the themed highlight and every other row with the themed normal text color,
 * then writing a padded position number. selectMedia repaints the previous and new rows and
 * scrolls to the new one when it is playing. setNewInstance replaces the list and then re-applies
 * the stored selection, so the highlight follows the item into the new data.
 */
package com.zallezo.mediawidget.ui.adapter;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.PositionCal;
import com.zallezo.mediawidget.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineListAdapter extends BaseQuickAdapter<Media, BaseViewHolder> implements IListAdapter {

    private List<Media> mItems = new ArrayList<>();

    public Media selectedMedia;

    public OnlineListAdapter(int layoutResId, @Nullable ArrayList<Media> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Media item) {
        // Both colors are set on every bind, because a recycled holder may still carry the
        // highlight from an earlier row.
        if (selectedMedia != null) {
            if (TextUtils.equals(selectedMedia.getUuid(), item.getUuid())) {
                int color = ResourceUtils.getThemeColor(getContext(),R.color.zallezo_yellow);
                helper.setTextColor(R.id.media_item_position, color);
                helper.setTextColor(R.id.media_item_title, color);
            }else {
                int color = ResourceUtils.getThemeColor(getContext(),R.color.text_color_1);
                helper.setTextColor(R.id.media_item_position, color);
                helper.setTextColor(R.id.media_item_title, color);
            }
        }else {
            int color = ResourceUtils.getThemeColor(getContext(),R.color.text_color_1);
            helper.setTextColor(R.id.media_item_position, color);
            helper.setTextColor(R.id.media_item_title, color);
        }
        helper.setText(R.id.media_item_title, item.getName());
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base bind calls convert for colors and title; the position text is written
        // afterwards from the adapter position.
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.media_item_position, PositionCal.toPaddedPosition(position));
    }

    @Override
    public final void setNewInstance(@Nullable List<Media> newData) {
        super.setNewInstance(newData);
        // Posted so it runs after the new data is in place; clearing selectedMedia first stops the
        // duplicate check in selectMedia from returning early, so matching rows in the new list
        // are notified and scrolled to.
        getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                if (selectedMedia != null) {
                    Media selectedMediaTemp = selectedMedia.clone();
                    selectedMedia = null;
                    LogHelper.printLog(Log.VERBOSE, "重新选中...", "OnlineListAdapter");
                    selectMedia(selectedMediaTemp);
                }
            }
        });
    }

    @Override
    public final void selectMedia(Media media) {
        LogHelper.printLog(Log.DEBUG, "select: " + media,"OnlineListAdapter");
        Media oldSelectMedia = null;
        if (selectedMedia != null) {
            if (TextUtils.equals(selectedMedia.getUuid(), media.getUuid()) && selectedMedia.getPlayStatus() == media.getPlayStatus()) {
                LogHelper.printLog(Log.VERBOSE, "select重复了", "OnlineListAdapter");
                return;
            }
            // Cloned so the previous uuid survives replacing selectedMedia; media must be
            // non-null, as its uuid is read directly.
            oldSelectMedia = selectedMedia.clone();
        }
        selectedMedia = media;
        for (int i = 0; i < getData().size(); i++) {
            Media media1 = getData().get(i);
            if (TextUtils.equals(media1.getUuid(), media.getUuid())) {
                notifyItemChanged(i);
                // Play status 1 triggers a scroll to the row; any other status only repaints it.
                if (selectedMedia.getPlayStatus() == 1) {
                    getRecyclerView().scrollToPosition(i);
                }
            }

            if (oldSelectMedia != null) {
                if (TextUtils.equals(media1.getUuid(), oldSelectMedia.getUuid())) {
                    notifyItemChanged(i);
                }
            }
        }
    }

}
