/*
 * Lists radio station Media rows titled "FM" plus their frequency with a padded position number,
 * highlighting the row whose frequency matches selectedMedia. selectMedia decides whether anything
 * changed by uuid and play status, but finds rows by frequency, rebinding, scrolling to and
 * reporting each matching row to rvCheckOverlayCallback. setNewInstance ignores a list whose uuids
 * match the current ones index by index, and otherwise replaces the data and re-selects the stored
 * station on a posted task.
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
import com.zallezo.mediawidget.ui.EdgeTransparentView;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.PositionCal;

import java.util.ArrayList;
import java.util.List;

public class RadiostationAdapter extends BaseQuickAdapter<Media, BaseViewHolder> implements IListAdapter {

    private List<Media> mItems = new ArrayList<>();

    public Media selectedMedia;

    /**
     * Receives the selected row's index and the total item count on each selection; when null the
     * call is skipped.
     */
    public EdgeTransparentView.RvCheckOverlayCallback rvCheckOverlayCallback;
    @Override
    public final void selectMedia(Media media) {
        Media oldSelectMedia = null;
        if (selectedMedia != null) {
            if (TextUtils.equals(selectedMedia.getUuid(), media.getUuid()) && selectedMedia.getPlayStatus() == media.getPlayStatus()) {
                LogHelper.printLog(Log.VERBOSE, "select重复了", "RadiostationAdapter");
                return;
            }
            oldSelectMedia = selectedMedia.clone();
        }
        // Logged after the duplicate check, so repeated selections only log the shorter duplicate
        // message.
        LogHelper.printLog(Log.VERBOSE, "select：" + media, "RadiostationAdapter");
        selectedMedia = media;
        for (int i = 0; i < getData().size(); i++) {
            Media media1 = getData().get(i);
            if (TextUtils.equals(media1.getFrequency(), media.getFrequency())) {
                notifyItemChanged(i);
                // Unlike the other list adapters here, the scroll does not depend on play status.
                getRecyclerView().scrollToPosition(i);
                if (rvCheckOverlayCallback!=null){
                    rvCheckOverlayCallback.onOverlaySizeChange(i,getItemCount());
                }

            }

            if (oldSelectMedia != null) {
                if (TextUtils.equals(media1.getFrequency(), oldSelectMedia.getFrequency())) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public RadiostationAdapter(int layoutResId, @Nullable ArrayList<Media> data) {
        super(layoutResId, data);
    }



    @Override
    public final void convert(@NonNull BaseViewHolder helper, Media item) {

    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Media media = getData().get(position);
        if (selectedMedia != null) {
            // TextUtils.equals treats two null frequencies as equal, so with a null selected
            // frequency any row without a frequency is highlighted.
            if (TextUtils.equals(selectedMedia.getFrequency(), media.getFrequency())) {
                holder.setText(R.id.media_item_title, "FM" + media.getFrequency());
                holder.setText(R.id.media_item_position, PositionCal.toPaddedPosition(position));
                int color = getContext().getColor(R.color.zallezo_yellow);
                holder.setTextColor(R.id.media_item_title, color);
                holder.setTextColor(R.id.media_item_position, color);
                return;
            }
        }
        bindFmItem(holder, media, position);
    }

    /**
     * Draws a row without highlight: the same title and position text as a selected row, in the
     * normal text color.
     */
    public final void bindFmItem(BaseViewHolder holder, Media media, int position) {
        holder.setText(R.id.media_item_title, "FM" + media.getFrequency());
        holder.setText(R.id.media_item_position, PositionCal.toPaddedPosition(position));
        int color = getContext().getColor(R.color.text_color_1);
        holder.setTextColor(R.id.media_item_title, color);
        holder.setTextColor(R.id.media_item_position, color);
    }

    @Override
    public final void setNewInstance(@Nullable List<Media> newData) {
        // Only same-size lists are compared, and only by uuid at each index: an old list a, b
        // against a new a, c marks a change at index 1, while a list with the same uuids in the
        // same order is not applied even if other fields differ. Null or differently sized lists
        // go straight to the base adapter.
        if (newData != null && newData.size() == getData().size()) {
            int newDataSize = newData.size();

            boolean changed = false;

            for (int i = 0; i < newDataSize; i++) {
                Media newMedia = newData.get(i);
                Media oldMedia = getData().get(i);
                if (!TextUtils.equals(newMedia.getUuid(),oldMedia.getUuid())){
                    changed = true;
                }
            }

            if (changed==false){
                LogHelper.printLog(Log.INFO, "list not changed...", "RadiostationAdapter");
                return;
            }
        }
        super.setNewInstance(newData);
        // Runs after the new data is set; selectedMedia is cleared first so the duplicate check
        // cannot stop the re-selection.
        getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                if (selectedMedia != null) {
                    Media selectedMediaTemp = selectedMedia.clone();
                    selectedMedia = null;
                    LogHelper.printLog(Log.VERBOSE, "重新选中...", "RadiostationAdapter");
                    selectMedia(selectedMediaTemp);
                }
            }
        });
    }
}
