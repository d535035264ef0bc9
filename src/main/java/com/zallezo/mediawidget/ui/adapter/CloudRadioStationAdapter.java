/*
 * Shows Media rows and highlights the row whose uuid matches selectedMedia, drawing every other
 * row in the normal text color. selectMedia stores the new selection, then rebinds the rows
 * holding the new and the previous uuid so both repaint. For a playing item, or one whose text
 * contains a fixed marker, it also scrolls to that row and then tells scrollHappenListener.
 * onBindViewHolder reads selectedMedia on each bind, so the field must be set before the rows are
 * notified.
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

import java.util.ArrayList;
import java.util.List;

public class CloudRadioStationAdapter extends BaseQuickAdapter<Media, BaseViewHolder> implements IListAdapter {

    private List<Media> mItems = new ArrayList<>();

    /**
     * Null means no row is highlighted; rows are matched to it by uuid only.
     */
    public Media selectedMedia;

    public interface ScrollHappenListener{
        void onScrollHappen();
    }

    /**
     * Optional; when set, it is called on the UI thread through a posted task after each scroll
     * that selectMedia requests.
     */
    public ScrollHappenListener scrollHappenListener;
    @Override
    public final void selectMedia(Media media) {
        LogHelper.printLog(Log.VERBOSE, "select：" + media, "CloudRadioStationAdapter");
        Media oldSelectMedia = null;
        if (selectedMedia != null) {
            // Same uuid and same play status means nothing on screen would change, so it returns
            // early; the same item with a new play status, for example paused after playing, still
            // passes and is rebound.
            if (TextUtils.equals(selectedMedia.getUuid(), media.getUuid()) && selectedMedia.getPlayStatus() == media.getPlayStatus()) {
                LogHelper.printLog(Log.VERBOSE, "select重复了", "CloudRadioStationAdapter");
                return;
            }
            // The clone keeps the old uuid after selectedMedia is replaced, so the loop can
            // repaint that row without the highlight.
            oldSelectMedia = selectedMedia.clone();
        }
        selectedMedia = media;
        for (int i = 0; i < getData().size(); i++) {
            Media media1 = getData().get(i);
            if (TextUtils.equals(media1.getUuid(), media.getUuid())) {
                notifyItemChanged(i);
                // Only play status 1 or the marker text causes a scroll; other selections just
                // repaint the row.
                if (selectedMedia.getPlayStatus() == 1
                        || selectedMedia.toString().contains("检修")) {
                    getRecyclerView().scrollToPosition(i);
                    getRecyclerView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (scrollHappenListener != null){
                                scrollHappenListener.onScrollHappen();
                            }
                        }
                    });
                }
            }

            // When only the play status changed, the old and new uuids match and the same row is
            // notified twice.
            if (oldSelectMedia != null) {
                if (TextUtils.equals(media1.getUuid(), oldSelectMedia.getUuid())) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public CloudRadioStationAdapter(int layoutResId, @Nullable ArrayList<Media> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Media item) {

    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Media media = getData().get(position);
        if (selectedMedia != null) {
            if (TextUtils.equals(selectedMedia.getUuid(), media.getUuid())) {
                holder.setText(R.id.media_item_title, media.getName());
                Log.d("CloudRadioStationAdapter","selectItem: "+media.getName() + ","+ media.getAlbumName());
                holder.setText(R.id.media_item_position, PositionCal.toPaddedPosition(position));
                int color = getContext().getColor(R.color.zallezo_yellow);
                holder.setTextColor(R.id.media_item_title, color);
                holder.setTextColor(R.id.media_item_position, color);
                return;
            }
        }
        holder.setText(R.id.media_item_title, media.getName());
        holder.setText(R.id.media_item_position, PositionCal.toPaddedPosition(position));
        int color = getContext().getColor(R.color.text_color_1);
        holder.setTextColor(R.id.media_item_title, color);
        holder.setTextColor(R.id.media_item_position, color);
    }
}
