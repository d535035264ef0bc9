/*
 * Shows a scrollable list of media items that follows the currently playing media, switching
 * between the list and an empty placeholder. setMediaList2 stores the full list and installs it in
 * the adapter. When no list is stored, bindMedia falls back to a one-item list of the current
 * media. A host instance forwards each bound media and its vertical scroll offset, once scrolling
 * stops, to a paired slave view through showData. The slave applies them with bindMedia or
 * scrollBy, so both lists stay in step. Play status 3 switches to the empty layout in both
 * bindMedia and setMediaList2, and item taps go to the controller set with setPlayController.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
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
import com.zallezo.mediawidget.ui.adapter.OnlineListAdapter;
import com.zallezo.mediawidget.ui.view.IHostSlaveView;
import com.zallezo.mediawidget.ui.view.ScrollCenterLayoutManager;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.NightModePrinter;
import com.zallezo.mediawidget.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommonListMusicView extends FrameLayout implements IPlayListView, IHostSlaveView, PageNameView, PageDataView, ICompatConfigChangeView{
    public final RecyclerView recyclerView;
    public final OnlineListAdapter adapter;
    /**
     * When true, this view pushes the bound media and its idle scroll offset to slaveView; set
     * through setHost.
     */
    public boolean host;
    /**
     * Paired view that receives data while host is true; the scroll listener calls it without a
     * null check, so it must be set before a host list stops scrolling.
     */
    public IHostSlaveView slaveView;
    public final EdgeTransparentView edgeView;
    public final ConstraintLayout emptyLayout;
    public IListPlayerController playController;
    public final TextView exceptionText;
    public final ImageView exceptionImage;
    /**
     * Copy of the last list passed to setMediaList2; while it is empty, bindMedia shows only the
     * current media as a single row.
     */
    public final ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * Last media given to bindMedia; setMediaList2 reads it to choose between the empty layout and
     * a single-row list.
     */
    public Media currentMedia;

    public CommonListMusicView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_online_list_music_view, this, true);
        edgeView = findViewById(R.id.online_edge_view);
        recyclerView = findViewById(R.id.online_list_recy);
        recyclerView.setLayoutManager(new ScrollCenterLayoutManager(getContext()));
        adapter = new OnlineListAdapter(R.layout.layout_playlist_item, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is forwarded, so the slave gets one offset when a scroll or
                // fling ends rather than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && host) {
                    final int computeVerticalScrollOffset = CommonListMusicView.this.recyclerView.computeVerticalScrollOffset();
                    slaveView.showData(computeVerticalScrollOffset, "");
                }
            }

            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final RecyclerView.LayoutManager layoutManager = CommonListMusicView.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager linearLayoutManager) {
                    final int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    final int itemCount = adapter.getItemCount();
                    // The bottom fade stays on unless the last item is fully visible, and -1 (no
                    // item fully visible) counts as not at the end; with 10 items, a last visible
                    // position of 9 gives false and 7 gives true.
                    final boolean showBottom = lastCompletelyVisibleItemPosition == -1 || lastCompletelyVisibleItemPosition != itemCount - 1;
                    CommonListMusicView.this.edgeView.syncShowBottom(showBottom);
                    // The top fade turns off only when item 0 is fully visible; a -1 result also
                    // leaves it on.
                    final boolean showTop = linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0;
                    CommonListMusicView.this.edgeView.syncShowTop(showTop);
                }
            }
        });
        // Change animations are turned off and then the animator is removed entirely, so rebinding
        // a row on selection redraws it in place.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(null);
        }
        emptyLayout = findViewById(R.id.empty_layout);
        exceptionImage = findViewById(R.id.exception_image);
        exceptionText = findViewById(R.id.exception_text);
        NightModePrinter.INSTANCE.printNightMode(getResources().getConfiguration(),"CommonListMusicView_init");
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
    public final <M extends Media> void bindMedia(M media) {
        currentMedia = media;
        final int playStatus = media.getPlayStatus();
        if (playStatus == 3) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        } else {
            emptyLayout.setVisibility(GONE);
            edgeView.setVisibility(VISIBLE);
            recyclerView.setVisibility(VISIBLE);
            // Only without a stored list: the adapter is reset to a single row when nothing is
            // selected yet or the selected uuid differs, so the same song keeps its existing row.
            if (mediaList.isEmpty()) {
                if (adapter.selectedMedia == null) {
                    showSingleMedia(media);
                } else if (!Objects.equals(adapter.selectedMedia.getUuid(), media.getUuid())) {
                    showSingleMedia(media);
                }
            }
            if (adapter != null) {
                // Selection runs after any single-row reset so the new row is the one highlighted.
                adapter.selectMedia(media);
            }
        }
        if (host && slaveView != null) {
            slaveView.showData(media, "");
        }
    }

    /**
     * Replaces the adapter data with a one-item list and makes the list visible, hiding the empty
     * layout.
     */
    public final void showSingleMedia(Media media) {
        final ArrayList<Media> mediaArrayList = new ArrayList<>();
        mediaArrayList.add(media);
        adapter.setNewInstance(mediaArrayList);
        emptyLayout.setVisibility(GONE);
        edgeView.setVisibility(VISIBLE);
        recyclerView.setVisibility(VISIBLE);
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public void setSlaveView(@NonNull IHostSlaveView slaveView) {
        this.slaveView = slaveView;
    }

    /**
     * Stores the list, then either shows the empty layout, falls back to the current media, or
     * installs the list with a click handler. Which one happens depends on the current status, on
     * whether the list is empty, and on the first item's media type.
     */
    @Override
    public final void setMediaList2(List<? extends Media> mediaList) {
        //先保存数据。
        this.mediaList.clear();
        this.mediaList.addAll(mediaList);
        //播放状态为3时直接显示空界面
        if (null != currentMedia && currentMedia.getPlayStatus() == 3) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            return;
        }
        // Here mediaList is the parameter, which shadows the field just filled with the same
        // items.
        if (mediaList.isEmpty()) {
            if (null != currentMedia) {
                showSingleMedia(currentMedia);
            } else {
                emptyLayout.setVisibility(VISIBLE);
                edgeView.setVisibility(GONE);
                recyclerView.setVisibility(GONE);
            }
            return;
        }
        final Media media = mediaList.get(0);
        // Only a list whose first item has media type 6 reaches the adapter; otherwise it is
        // logged and the adapter keeps its previous rows, while the field still holds the new
        // list.
        if (media.getMediaType() != 6) {
            LogHelper.printLog(Log.VERBOSE, "updateList media:"+media, "CommonListMusicView");
            return;
        }
        emptyLayout.setVisibility(GONE);
        edgeView.setVisibility(VISIBLE);
        recyclerView.setVisibility(VISIBLE);
        //清除recyclerView的缓存viewHolder
        recyclerView.getRecycledViewPool().clear();
        //列表界面
        adapter.setNewInstance((List) mediaList);
        // The listener is reinstalled on every accepted list; it reads the tapped row from the
        // adapter's current data, and a stale position only prints a stack trace without playing
        // or tracing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                try {
                    Object data = baseQuickAdapter.getData().get(position);
                    if(playController!=null){
                        playController.playMedia((Media) data);
                    }
                    TrackHelper.INSTANCE.traceClick("MusicCard", "00012", "播放列表", "媒体内容");
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The page name and trace values are fixed constants for this view.
     */
    @Override
    public @NonNull String getPageName() {
        return "歌曲列表";
    }

    @Override
    public @NonNull String getTraceId() {
        return "00005";
    }

    @Override
    public @NonNull String getTraceName() {
        return "none";
    }

    @Override
    public @NonNull String getTraceType() {
        return "none";
    }

    /**
     * Rebinds every row and reloads the themed placeholder image and text color so a night mode
     * change is applied without recreating the view.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NightModePrinter.INSTANCE.printNightMode(newConfig,"CommonListMusicView_onConfigurationChanged");
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

        Drawable drawable = ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_no_list);
        exceptionImage.setImageDrawable(drawable);

        @ColorInt int colorInt = ResourceUtils.getThemeColor(getContext(), R.color.text_color_2);
        exceptionText.setTextColor(colorInt);
    }
}
