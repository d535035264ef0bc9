/*
 * Shows a card listing radio stations. Tapping a station plays it through the list player
 * controller and records a trace click. setMediaList2 loads the list, while bindMedia and showData
 * pass on the playing media so the adapter can highlight it. When play status is 3, only the empty
 * placeholder is shown. One view can act as host to a slave view: whenever the host's scrolling
 * stops, it sends its vertical offset, and the slave scrolls to the same offset. The edge fade at
 * the top and bottom is updated after each scroll.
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

public class CloudRadioListView extends FrameLayout implements IPlayListView, IHostSlaveView, PageDataView, PageNameView,
        ICompatConfigChangeView {
    public final RecyclerView recyclerView;
    public final CloudRadioStationAdapter stationAdapter;
    public final ConstraintLayout emptyLayout;
    public final TextView exceptionText;
    public final ImageView exceptionImage;
    public final EdgeTransparentView edgeView;
    public final TextView titleView;
    /**
     * Set by setPlayController. Station clicks are ignored for playback while it is null.
     */
    public IListPlayerController playController;
    /**
     * When true, this view sends its scroll offset to slaveView. slaveView must therefore be set
     * before any scroll settles.
     */
    public boolean isHost;
    public IHostSlaveView slaveView;
    /**
     * The last media given to bindMedia. It is null until then, and setMediaList2 checks its play
     * status.
     */
    public Media media;

    public CloudRadioListView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_radiostation_card_list, this, true);
        titleView = findViewById(R.id.radioStation_list_title);
        edgeView = findViewById(R.id.radio_edge_view);
        recyclerView = findViewById(R.id.radioStation_recy);
        emptyLayout = findViewById(R.id.empty_layout);
        exceptionImage = findViewById(R.id.exception_image);
        exceptionText = findViewById(R.id.exception_text);
        recyclerView.setLayoutManager(new ScrollCenterLayoutManager(getContext()));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Change animations are turned off and the animator is then removed entirely, so a
        // highlight refresh redraws a row without any animation. Nothing changes if the default
        // animator is not a SimpleItemAnimator.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(null);
        }
        stationAdapter = new CloudRadioStationAdapter(R.layout.layout_playlist_item, new ArrayList<>());
        recyclerView.setAdapter(stationAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The offset is sent once when scrolling settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isHost) {
                        int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                        // The slave receives an Integer through showData and scrolls by the
                        // difference from its own offset.
                        slaveView.showData(verticalScrollOffset, "");
                    }
                }
            }

            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = CloudRadioListView.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = stationAdapter.getItemCount();
                    // For example, with 10 items and item 9 fully visible, showBottom is false and
                    // the bottom fade goes away. A value of -1, meaning no item is fully visible,
                    // keeps the fade.
                    boolean showBottom = lastVisibleItemPosition == -1 || lastVisibleItemPosition != itemCount - 1;
                    edgeView.syncShowBottom(showBottom);
                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // The top fade is hidden only when item 0 is fully visible. A value of -1
                    // leaves it shown.
                    boolean showTop = firstVisibleItemPosition != 0;
                    edgeView.syncShowTop(showTop);
                }
            }
        });
        // Repeats the same edge-fade calculation whenever the adapter reports through this
        // listener that a scroll happened.
        stationAdapter.scrollHappenListener = new CloudRadioStationAdapter.ScrollHappenListener() {
            @Override
            public final void onScrollHappen() {
                RecyclerView.LayoutManager layoutManager = CloudRadioListView.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = stationAdapter.getItemCount();
                    boolean showBottom = lastVisibleItemPosition == -1 || lastVisibleItemPosition != itemCount - 1;
                    edgeView.syncShowBottom(showBottom);
                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    boolean showTop = firstVisibleItemPosition != 0;
                    edgeView.syncShowTop(showTop);
                }
            }
        };
        // The view starts with the placeholder visible and the fade hidden until a non-empty list
        // arrives.
        emptyLayout.setVisibility(VISIBLE);
        edgeView.setVisibility(GONE);
    }

    @Override
    public final void bindMedia(Media media) {
        this.media = media;
        // Play status 3 hides the list and fade and shows the placeholder, whatever data is
        // loaded.
        if (media.getPlayStatus() == 3) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        } else {
            // The placeholder is hidden only if the adapter already holds stations. With no data
            // it keeps whatever visibility it had.
            if (!stationAdapter.getData().isEmpty()) {
                emptyLayout.setVisibility(GONE);
                edgeView.setVisibility(VISIBLE);
            }
            recyclerView.setVisibility(VISIBLE);
            // The highlight is only forwarded if the adapter implements IListAdapter.
            if (recyclerView.getAdapter() instanceof IListAdapter) {
                ((IListAdapter) recyclerView.getAdapter()).selectMedia(media);
            }
        }
    }

    @Override
    @NonNull
    public String getTraceId() {
        // Fixed tracing values for this card: id "00005", with type and name both "none".
        return "00005";
    }

    @Override
    @NonNull
    public String getTraceType() {
        return "none";
    }

    @Override
    @NonNull
    public String getTraceName() {
        return "none";
    }

    @Override
    @NonNull
    public String getPageName() {
        return "歌曲列表";
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    @Override
    public void setPlayController(IListPlayerController playController) {
        this.playController = playController;
    }

    public void setSlaveView(@NonNull IHostSlaveView slaveView) {
        this.slaveView = slaveView;
    }

    @Override
    public final void setMediaList2(List<? extends Media> list) {
        LogHelper.printLog(Log.VERBOSE, isHost + "; updateList:" + list, "CloudRadioListView");
        // While the bound media has play status 3, the incoming list is not stored, and the
        // adapter keeps its previous data. Before any bindMedia call, media is null and the list
        // is loaded normally.
        if (media != null && media.getPlayStatus() == 3) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        } else {
            if (!list.isEmpty()) {
                emptyLayout.setVisibility(GONE);
                edgeView.setVisibility(VISIBLE);
                recyclerView.setVisibility(VISIBLE);
            } else {
                emptyLayout.setVisibility(VISIBLE);
                edgeView.setVisibility(GONE);
                recyclerView.setVisibility(GONE);
            }
            // The raw List cast lets the wildcard list be passed to the adapter's setNewInstance.
            stationAdapter.setNewInstance((List) list);
            // A new click listener is set on every load and replaces the previous one.
            stationAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The item is read from the adapter's current data. A non-Media item, or a
                    // missing controller, skips playback, but the trace below is still recorded.
                    Object item = adapter.getData().get(position);
                    if (item instanceof Media) {
                        if (playController != null) {
                            playController.playMedia((Media) item);
                        }
                    }
                    TrackHelper.INSTANCE.traceClick("MusicCard", "00012", "播放列表", "媒体内容");
                }
            });
        }
    }

    @Override
    public final void showData(@NonNull Object o, String reserve) {
        // A Media rebinds the selection. An Integer is a scroll offset sent by the host view.
        if (o instanceof Media) {
            bindMedia((Media) o);
        }
        if (o instanceof Integer) {
            Integer yOffset = (Integer) o;
            int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            // Scrolls by the difference between the two offsets. For example, a target of 300 with
            // a current offset of 120 scrolls down by 180.
            recyclerView.scrollBy(0, yOffset - verticalScrollOffset);
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NightModePrinter.INSTANCE.printNightMode(newConfig, "CloudRadioListView_onConfigurationChanged");
        int titleTextColor = ResourceUtils.getThemeColor(getContext(), R.color.text_color_2);
        titleView.setTextColor(titleTextColor);
        // Rebinds every row so the station items pick up colours from the new configuration.
        stationAdapter.notifyDataSetChanged();
        Drawable exceptionIcon = ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_no_list);
        exceptionImage.setImageDrawable(exceptionIcon);
        int exceptionTextColor = ResourceUtils.getThemeColor(getContext(), R.color.text_color_2);
        exceptionText.setTextColor(exceptionTextColor);
    }
}
