/*
 * Shows the online track list in a RecyclerView with edge fades and an empty placeholder, and
 * mirrors it to a paired view. setMediaList2 fills the list only when its first item has media
 * type 6, bindMedia selects the playing row, and play status 3 hides the list in favour of the
 * empty layout. When host is set, the bound media and, each time scrolling stops, the vertical
 * scroll offset are sent to slaveView, whose showData applies them. Tapping a row hands that media
 * to playController.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

public class OnlineListMusicView extends FrameLayout implements IPlayListView, IHostSlaveView, PageNameView,
        PageDataView, ICompatConfigChangeView {
    /**
     * True when this view drives slaveView; set by setHost.
     */
    public boolean host;
    public final RecyclerView recyclerView;
    public final EdgeTransparentView edgeView;
    public final ConstraintLayout emptyLayout;
    public final ImageView exceptionImage;
    public final TextView exceptionText;
    public final OnlineListAdapter adapter;
    public IHostSlaveView slaveView;
    public IListPlayerController playController;
    /**
     * Last media passed to bindMedia; setMediaList2 reads its play status.
     */
    public Media media;

    public OnlineListMusicView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_online_list_music_view, this, true);
        edgeView = findViewById(R.id.online_edge_view);
        recyclerView = findViewById(R.id.online_list_recy);
        recyclerView.setLayoutManager(new ScrollCenterLayoutManager(getContext()));
        adapter = new OnlineListAdapter(R.layout.layout_playlist_item, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = OnlineListMusicView.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastCompletelyPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = adapter.getItemCount();
                    // The bottom fade stays on unless the last adapter item is fully visible; -1,
                    // when no item is fully visible, also keeps it on. Example: with 20 items and
                    // last fully visible position 19 it turns off.
                    boolean isShowBottom = lastCompletelyPosition == -1 || lastCompletelyPosition != itemCount - 1;
                    edgeView.syncShowBottom(isShowBottom);

                    // The top fade turns off only while item 0 is fully visible.
                    boolean isShowTop = linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0;
                    edgeView.syncShowTop(isShowTop);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Syncing only on idle sends one offset per settled scroll rather than one per
                // scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (host) {
                        int offset = OnlineListMusicView.this.recyclerView.computeVerticalScrollOffset();
                        // Sends the absolute offset; the slave's showData scrolls by the
                        // difference from its own offset. A host needs slaveView set before it is
                        // scrolled.
                        slaveView.showData(offset, "");
                    }
                }
            }
        });
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Change animations are turned off and the animator then removed, so adapter updates such
        // as a new selection apply without animation; any other animator type is kept.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(null);
        }
        emptyLayout = findViewById(R.id.empty_layout);
        exceptionImage = findViewById(R.id.exception_image);
        exceptionText = findViewById(R.id.exception_text);
        NightModePrinter.INSTANCE.printNightMode(getResources().getConfiguration(), "OnlineListMusicView_init");
    }

    /**
     * Play status 3 swaps the list for the empty layout. Any other status shows the list, unless
     * it holds no items, and selects the matching row. When host, the media is always passed on
     * to the slave.
     */
    @Override
    public final <M extends Media> void bindMedia(M media) {
        this.media = media;
        if (media.getPlayStatus() == 3) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        } else {
            // With no list data yet, the empty layout and edge view keep their current visibility,
            // though the RecyclerView is still shown.
            if (!adapter.getData().isEmpty()) {
                emptyLayout.setVisibility(GONE);
                edgeView.setVisibility(VISIBLE);
            }
            recyclerView.setVisibility(VISIBLE);
            if (adapter != null) {
                adapter.selectMedia(media);
            }
        }

        if (host) {
            if (slaveView != null) {
                slaveView.showData(media, "");
            }
        }
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public void setSlaveView(@NonNull IHostSlaveView slaveView) {
        this.slaveView = slaveView;
    }

    /**
     * 设置播放控制器
     *
     * @param playController 播放控制器
     */
    @Override
    public void setPlayController(IListPlayerController playController) {
        this.playController = playController;
    }

    @Override
    public final void showData(@NonNull Object data, String tag) {
        if (data instanceof Media) {
            bindMedia((Media) data);
        }
        // Integer data is the host's absolute scroll offset; scrolling by its difference from the
        // local offset lines both lists up. Example: host 300, local 120 scrolls by 180.
        if (data instanceof Integer) {
            Integer offset = (Integer) data;
            int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            recyclerView.scrollBy(0, offset - computeVerticalScrollOffset);
        }
    }

    @Override
    public final void setMediaList2(List<? extends Media> medias) {
        // Play status 3 wins over any list content, so the list is hidden even when medias has
        // items.
        if (media != null && media.getPlayStatus() == 3) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            return;
        }
        if (medias.isEmpty()) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            return;
        }
        Media tempMedia = medias.get(0);
        // Only the first item's type is checked; a list of another type is logged and ignored,
        // leaving the shown list and visibility as they were.
        if (tempMedia.getMediaType() != 6) {
            LogHelper.printLog(2, "updateList media:" + tempMedia, "OnlineListMusicView");
            return;
        }

        emptyLayout.setVisibility(GONE);
        edgeView.setVisibility(VISIBLE);
        recyclerView.setVisibility(VISIBLE);
        // Clearing the pool drops cached row views before the data is swapped, so rows for the new
        // list are created afresh.
        RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
        pool.clear();
        adapter.setNewInstance((List) medias);
        // The listener is replaced on each call and reads the tapped item from the adapter's data
        // at click time.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // An out-of-range position throws IndexOutOfBoundsException, which is caught and
                // printed, so neither playback nor tracking happens for that tap.
                try {
                    Object o = baseQuickAdapter.getData().get(position);
                    if (playController != null) {
                        playController.playMedia((Media) o);
                    }
                    // 选中item
                    TrackHelper.INSTANCE.traceClick("MusicCard", "00012", "播放列表", "媒体内容");
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns a fixed page label; the tracking getters below also return constants.
     */
    @NonNull
    @Override
    public String getPageName() {
        return "歌曲列表";
    }

    @NonNull
    @Override
    public String getTraceId() {
        return "00005";
    }

    @NonNull
    @Override
    public String getTraceName() {
        return "none";
    }

    @NonNull
    @Override
    public String getTraceType() {
        return "none";
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NightModePrinter.INSTANCE.printNightMode(newConfig, "OnlineListMusicView_onConfigurationChanged");
        // Rows are rebound so their views pick up resources for the new configuration, such as
        // night mode colours.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The placeholder image and text colour are reloaded from theme resources, since they were
        // set under the previous configuration.
        Drawable drawable = ResourceUtils.getThemeDrawable(getContext(),
                R.drawable.ic_no_list);
        exceptionImage.setImageDrawable(drawable);
        int color = ResourceUtils.getThemeColor(getContext(), R.color.text_color_2);
        exceptionText.setTextColor(color);
    }
}
