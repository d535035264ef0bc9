/*
 * Shows a playlist of media with an optional title and an empty placeholder, kept in step with a
 * paired slave view as host. setMediaList2 places each list straight into the adapter, hiding or
 * showing the list by emptiness. bindMedia only highlights the current media and updates the
 * title; it builds no fallback row. The view starts with the empty layout showing until a
 * non-empty list arrives. Edge fades are recomputed both from onScrolled and from the adapter's
 * scrollHappenListener, using the same rule.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.IListPlayerController;
import com.zallezo.mediawidget.base.IPlayListView;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.data.track.TrackHelper;
import com.zallezo.mediawidget.ui.EdgeTransparentView;
import com.zallezo.mediawidget.ui.adapter.CloudRadioStationAdapter;
import com.zallezo.mediawidget.ui.adapter.IListAdapter;
import com.zallezo.mediawidget.ui.view.IHostSlaveView;
import com.zallezo.mediawidget.ui.view.ScrollCenterLayoutManager;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.NightModePrinter;
import com.zallezo.mediawidget.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonPlayListView extends FrameLayout implements IPlayListView, IHostSlaveView, PageDataView, PageNameView, ICompatConfigChangeView {

    public final RecyclerView recyclerView;
    public final CloudRadioStationAdapter adapter;
    public boolean host;
    /**
     * Receives scroll offsets while host is true; it is called without a null check, so it must be
     * set before a host list stops scrolling.
     */
    public IHostSlaveView slaveView;
    public final TextView titleText;
    /**
     * Last media passed to bindMedia; setMediaList2 reads its status before installing a list.
     */
    public Media currentMedia;
    public IListPlayerController playController;
    public final EdgeTransparentView edgeView;
    public final ConstraintLayout emptyLayout;
    public final TextView exceptionText;
    public final ImageView exceptionImage;

    public CommonPlayListView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_radiostation_card_list, this, true);
        titleText = findViewById(R.id.radioStation_list_title);
        edgeView = findViewById(R.id.radio_edge_view);
        recyclerView = findViewById(R.id.radioStation_recy);
        emptyLayout = findViewById(R.id.empty_layout);

        exceptionImage = findViewById(R.id.exception_image);
        exceptionText = findViewById(R.id.exception_text);

        recyclerView.setLayoutManager(new ScrollCenterLayoutManager(getContext()));
        // Change animations are turned off and then the animator is removed, so selection changes
        // redraw rows in place.
        final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(null);
        }

        adapter = new CloudRadioStationAdapter(R.layout.layout_playlist_item, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is forwarded, giving the slave one offset per finished
                // scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && host) {
                    final int computeVerticalScrollOffset = CommonPlayListView.this.recyclerView.computeVerticalScrollOffset();
                    slaveView.showData(computeVerticalScrollOffset, "");
                }
            }

            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final RecyclerView.LayoutManager layoutManager = CommonPlayListView.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager linearLayoutManager) {
                    final int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    final int itemCount = adapter.getItemCount();
                    // The bottom fade stays on unless the last item is fully visible, with -1
                    // treated as not at the end; with 5 items, position 4 gives false and 2 gives
                    // true.
                    final boolean showBottom = lastCompletelyVisibleItemPosition == -1 || lastCompletelyVisibleItemPosition != itemCount - 1;
                    edgeView.syncShowBottom(showBottom);
                    final boolean showTop = linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0;
                    edgeView.syncShowTop(showTop);
                }
            }
        });
        // Called by the adapter when it reports a scroll, so the fades are refreshed by the same
        // rule as onScrolled.
        adapter.scrollHappenListener = new CloudRadioStationAdapter.ScrollHappenListener() {
            @Override
            public final void onScrollHappen() {
                final RecyclerView.LayoutManager layoutManager = CommonPlayListView.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager linearLayoutManager) {
                    final int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    final int itemCount = adapter.getItemCount();
                    final boolean showBottom = lastCompletelyVisibleItemPosition == -1 || lastCompletelyVisibleItemPosition != itemCount - 1;
                    edgeView.syncShowBottom(showBottom);
                    final boolean showTop = linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0;
                    edgeView.syncShowTop(showTop);
                }
            }
        };
        // Starts as the empty placeholder with fades hidden; the recycler's own visibility is left
        // unchanged here.
        emptyLayout.setVisibility(VISIBLE);
        edgeView.setVisibility(GONE);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NightModePrinter.INSTANCE.printNightMode(newConfig,"CommonPlayListView_onConfigurationChanged");


        int textColor = ResourceUtils.getThemeColor(getContext(), R.color.text_color_2);
        titleText.setTextColor(textColor);
        adapter.notifyDataSetChanged();

        Drawable drawable = ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_no_list);
        exceptionImage.setImageDrawable(drawable);

        @ColorInt int colorInt = ResourceUtils.getThemeColor(getContext(), R.color.text_color_2);
        exceptionText.setTextColor(colorInt);

    }

    @Override
    public void setPlayController(IListPlayerController playController) {
        this.playController = playController;

    }

    @Override
    public final void showData(@NonNull Object data, String tag) {
        if (data instanceof Media) {
            bindMedia((Media) data);
        }
        if (data instanceof Integer) {
            final int newScrollY = (Integer) data;
            final int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            recyclerView.scrollBy(0, newScrollY - computeVerticalScrollOffset);
        }
    }

    @Override
    public final void bindMedia(Media media) {
        currentMedia = media;
        final int playStatus = media.getPlayStatus();
        if (playStatus == 3) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        } else {
            if (!adapter.getData().isEmpty()) {
                emptyLayout.setVisibility(GONE);
                edgeView.setVisibility(VISIBLE);
            }
            recyclerView.setVisibility(VISIBLE);
            // Selection goes through the IListAdapter interface, so it is skipped if the recycler
            // holds another kind of adapter.
            if (recyclerView.getAdapter() instanceof IListAdapter) {
                ((IListAdapter) recyclerView.getAdapter()).selectMedia(media);
            }
        }
        // The title is updated for every status, including 3, and is hidden when the playlist
        // title is null or empty.
        if (TextUtils.isEmpty(media.getPlayListTitle())) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setVisibility(VISIBLE);
            titleText.setText(media.getPlayListTitle());
        }
    }

    public void setHost(boolean host) {
        this.host = host;

    }

    public void setSlaveView(@NonNull IHostSlaveView slaveView) {
        this.slaveView = slaveView;

    }

    /**
     * Applies a new list: status 3 on the current media shows the empty layout and skips the
     * adapter. Otherwise visibility follows emptiness, and the list is always handed to the
     * adapter, so an empty list also clears old rows.
     */
    @Override
    public final void setMediaList2(List<? extends Media> dataList) {
        LogHelper.printLog(Log.VERBOSE, host + "; updateList:" + dataList, "CommonPlayListView");
        //播放状态为3时直接显示空界面
        if (null != currentMedia && currentMedia.getPlayStatus() == 3) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            return;
        }
        if (dataList.isEmpty()) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        } else {
            emptyLayout.setVisibility(GONE);
            edgeView.setVisibility(VISIBLE);
            recyclerView.setVisibility(VISIBLE);
        }
        // The raw cast lets a list of any Media subtype go into the adapter.
        adapter.setNewInstance((List) dataList);
        // Reinstalled on every accepted list; a non-Media row plays nothing, but the click is
        // still traced.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                final Object data = baseQuickAdapter.getData().get(i);
                if (data instanceof Media) {
                    if(playController!=null){
                        playController.playMedia((Media) data);
                    }
                }
                TrackHelper.INSTANCE.traceClick("MusicCard", "00012", "播放列表", "媒体内容");
            }
        });
    }

    /**
     * The page name and trace values are fixed constants, the same as those of the music list
     * view.
     */
    @Override
    public @NonNull
    String getPageName() {
        return "歌曲列表";
    }

    @Override
    public @NonNull
    String getTraceId() {
        return "00005";
    }

    @Override
    public @NonNull
    String getTraceName() {
        return "none";
    }

    @Override
    public @NonNull
    String getTraceType() {
        return "none";
    }
}
