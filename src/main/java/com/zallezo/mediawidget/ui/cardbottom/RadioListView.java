/*
 * Shows a radio station list with edge fades, a title and an empty placeholder. setMediaList2
 * fills the list only when its first item has media type 33, and an empty list shows the
 * placeholder. bindMedia marks the playing station in the adapter, and tapping a row hands that
 * media to playController. Fades follow both scrolling and the adapter's overlay-size callback,
 * which an EdgeScrollCallback applies to edgeView.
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
import com.zallezo.mediawidget.ui.adapter.IListAdapter;
import com.zallezo.mediawidget.ui.adapter.RadiostationAdapter;
import com.zallezo.mediawidget.ui.view.ScrollCenterLayoutManager;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.NightModePrinter;
import com.zallezo.mediawidget.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class RadioListView extends FrameLayout implements IPlayListView, PageNameView,
        ICompatConfigChangeView, PageDataView {
    public final RecyclerView recyclerView;
    public final EdgeTransparentView edgeView;
    public final TextView titleText;
    public final ConstraintLayout emptyLayout;
    public final ImageView exceptionImage;
    public final TextView exceptionText;
    public IListPlayerController playController;
    public final RadiostationAdapter adapter;


    public RadioListView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_radiostation_card_list, this, true);
        titleText = findViewById(R.id.radioStation_list_title);
        edgeView = findViewById(R.id.radio_edge_view);
        recyclerView = findViewById(R.id.radioStation_recy);
        emptyLayout = findViewById(R.id.empty_layout);
        exceptionImage = findViewById(R.id.exception_image);
        exceptionText = findViewById(R.id.exception_text);
        recyclerView.setLayoutManager(new ScrollCenterLayoutManager(getContext()));
        adapter = new RadiostationAdapter(R.layout.layout_playlist_item, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = RadioListView.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastCompletelyPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = adapter.getItemCount();
                    // The bottom fade stays on unless the last item is fully visible, with -1 (no
                    // item fully visible) also keeping it on; the top fade is off only while item
                    // 0 is fully visible.
                    boolean isShowBottom = lastCompletelyPosition == -1 || lastCompletelyPosition != itemCount - 1;
                    edgeView.syncShowBottom(isShowBottom);

                    boolean isShowTop = linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0;
                    edgeView.syncShowTop(isShowTop);
                }
            }
         });
        // The adapter reports overlay sizes through this callback, which casts its layout to
        // RadioListView and sets edgeView's fades from current and total.
        adapter.rvCheckOverlayCallback = new EdgeScrollCallback(this);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Removing the animator means selection changes and list swaps apply without animation;
        // other animator types are left in place.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(null);
        }
        // Until a list arrives, the placeholder shows and the edge view is hidden; the
        // RecyclerView itself is not hidden here or in setMediaList2.
        emptyLayout.setVisibility(VISIBLE);
        edgeView.setVisibility(GONE);
        NightModePrinter.INSTANCE.printNightMode(getResources().getConfiguration(), "RadioListView_init");
    }

    @Override
    public final <M extends Media> void bindMedia(M media) {
        // The adapter is looked up from the RecyclerView, so selection only happens while the
        // installed adapter implements IListAdapter.
        if (recyclerView.getAdapter() instanceof IListAdapter) {
            ((IListAdapter) recyclerView.getAdapter()).selectMedia(media);
        }
    }

    @Override
    public final void setMediaList2(List<? extends Media> medias) {
        LogHelper.printLog(2, "updateList:" + medias, "RadioListView");

        // Unlike the online list, play status is not checked, and only the placeholder and edge
        // view are toggled.
        if (medias.isEmpty()) {
            emptyLayout.setVisibility(VISIBLE);
            edgeView.setVisibility(GONE);
            return;
        }
        Media tempMedia = medias.get(0);
        // Only the first item's type is checked; a list of another type returns silently, keeping
        // whatever list and visibility were shown before.
        if (tempMedia.getMediaType() != 33) {
            return;
        }
        emptyLayout.setVisibility(GONE);
        edgeView.setVisibility(VISIBLE);
        // Cached row views are discarded before the swap, so rows for the new list are built
        // afresh.
        RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
        pool.clear();
        adapter.setNewInstance((List) medias);
        // A fresh listener replaces the previous one on each call and reads the tapped item from
        // the adapter's data at click time; a non-Media item is not played but the click is still
        // tracked.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Object o = baseQuickAdapter.getData().get(position);
                if (o instanceof Media) {
                    if (playController != null) {
                        playController.playMedia((Media) o);
                    }
                }
                // 选中item
                TrackHelper.INSTANCE.traceClick("MusicCard", "00012", "播放列表", "媒体内容");
            }
        });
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
        NightModePrinter.INSTANCE.printNightMode(newConfig, "RadioListView_onConfigurationChanged");
        // Title, rows, placeholder image and text colour are refreshed from theme resources so
        // they match the new configuration.
        int color = ResourceUtils.getThemeColor(getContext(), R.color.text_color_2);
        titleText.setTextColor(color);
        adapter.notifyDataSetChanged();
        Drawable drawable = ResourceUtils.getThemeDrawable(getContext(),
                R.drawable.ic_no_list);
        exceptionImage.setImageDrawable(drawable);
        int textColor = ResourceUtils.getThemeColor(getContext(), R.color.text_color_2);
        exceptionText.setTextColor(textColor);
    }

}
