/*
 * Media card for overseas radio, showing cover, name, subtitle, a collect button and transport
 * buttons. Collect clicks pass two debounce checks, one of them a 500 ms window kept in the static
 * CommonUtils.timestamp, then start the loading animation and call the ICollectController;
 * updateMedia later stops the animation and sets the icon from the collected flag. Configuration
 * changes are coalesced: each cancels any pending refreshRunnable and posts it again 100 ms later
 * on the main thread, where it re-resolves themed icons, cover and text colors.
 */
package com.zallezo.mediawidget.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.ICollectController;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.data.track.TrackHelper;
import com.zallezo.mediawidget.utils.ClickUtil;
import com.zallezo.mediawidget.utils.CommonUtils;
import com.zallezo.mediawidget.utils.ImageLoader;
import com.zallezo.mediawidget.utils.ResourceUtils;
import com.zallezo.mediawidget.utils.ViewLoadingAnimHelper;

public class OverseaRadioView extends BaseMediaCardView {
    public static final int DEFAULT_STATE = 0;

    public ICollectController collectController;
    public ImageView collectButton;

    /**
     * Bound to the main looper so the delayed theme refresh runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Rebuilds each themed resource from currentMedia: collect icon, play state icon, cover and
     * text colors; with no media only the default cover, text colors and button icons are set.
     */
    public final Runnable refreshRunnable = () -> {
        final Resources.Theme theme = getContext().getTheme();
        Drawable defaultCover = ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_default_media_cover);

        if (currentMedia != null) {
            if (currentMedia.isCollected()) {
                collectButton.setImageDrawable(
                        AppCompatResources.getDrawable(getContext(), R.drawable.selector_ic_collect));
            } else {
                collectButton.setImageDrawable(
                        AppCompatResources.getDrawable(getContext(), R.drawable.selector_ic_uncollect));
            }

            // 更新播放状态
            if (playPauseButton != null) {
                // The paused flag from isPausedState for the current play status selects the icon
                // resource.
                Drawable d = AppCompatResources.getDrawable(getContext(), getPlayStateIconRes(BasePlayMediaView.isPausedState(currentMedia.getPlayStatus())));
                playPauseButton.setImageDrawable(d);
            }

            // 默认圆角值
            int roundPx = getResources().getDimensionPixelSize(R.dimen.media_album_cover_radius);
            if (albumArtView != null) {
                // Status 3 shows the default cover; other statuses reload the cover with the
                // dimension radius and the themed default as fallback.
                if (currentMedia.getPlayStatus() == 3) {
                    albumArtView.setImageDrawable(defaultCover);
                } else {
                    ImageLoader.loadWithRadius(roundPx, defaultCover, albumArtView, currentMedia.getCover());
                }
            }
        } else {
            if (albumArtView != null) {
                albumArtView.setImageDrawable(defaultCover);
            }
        }

        if (titleView != null) {
            // Title and subtitle both take text_color_1, resolved against the current theme.
            titleView.setTextColor(getContext().getResources().getColor(R.color.text_color_1, theme));
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(getContext().getResources().getColor(R.color.text_color_1, theme));
        }

        if (previousButton != null) {
            Drawable d = AppCompatResources.getDrawable(getContext(), R.drawable.selector_ic_play_pre);
            previousButton.setImageDrawable(d);
        }

        // Set again here so the icon is also refreshed without media, in which case false is
        // passed as the paused flag.
        if (playPauseButton != null) {
            Drawable d = AppCompatResources.getDrawable(getContext(), getPlayStateIconRes(
                    currentMedia != null && BasePlayMediaView.isPausedState(currentMedia.getPlayStatus())));
            playPauseButton.setImageDrawable(d);
        }

        if (nextButton != null) {
            Drawable d = AppCompatResources.getDrawable(getContext(), R.drawable.selector_ic_play_next);
            nextButton.setImageDrawable(d);
        }
    };
    public ViewLoadingAnimHelper loadingAnimHelper5;

    public OverseaRadioView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_oversea_radio_view;
    }

    @Override
    @NonNull
    public final View getHotAreaView() {
        return findViewById(R.id.mini_card_hot_area);
    }

    @Override
    public final void initViews() {
        super.initViews();
        collectButton = findViewById(R.id.media_collect);
        previousButton = findViewById(R.id.play_pre);

        playPauseButton = findViewById(R.id.pause_play);
        nextButton = findViewById(R.id.play_next);
        albumArtView = findViewById(R.id.media_album_img);
        titleView = findViewById(R.id.media_title_name);
        subtitleView = findViewById(R.id.media_artist_name);
    }

    @Override
    public final void setClickEvents() {
        super.setClickEvents();

        collectButton.setOnClickListener(v -> {
            // 加入防抖
            if (ClickUtil.isClickTooFast()) {
                return;
            }

            if (currentMedia != null) {
                // 500ms 内的重复点击忽略
                long currentTimeMillis = System.currentTimeMillis();
                // CommonUtils.timestamp is static, so a collect click within 500 ms of the last
                // accepted one on any card that writes it is dropped; clicks at 1000 and 1300 ms
                // keep only the first.
                if (currentTimeMillis - CommonUtils.timestamp < 500L) {
                    return;
                }
                CommonUtils.timestamp = currentTimeMillis;
                if (null == loadingAnimHelper5) {
                    loadingAnimHelper5 = new ViewLoadingAnimHelper(getContext(), collectButton);
                }
                // The animation starts before the controller call, whatever its result and even
                // when no controller is set.
                loadingAnimHelper5.startLoading(-1);
                if (currentMedia.isCollected()) {
                    if (collectController != null) {
                        TrackHelper.INSTANCE.collectData(currentMedia, false);
                        collectController.unCollect(currentMedia);
                    }
                } else {
                    if (collectController != null) {
                        TrackHelper.INSTANCE.collectData(currentMedia, true);
                        collectController.collect(currentMedia);
                    }
                }
            }
        });
    }

    @Override
    public final void updateMedia(@NonNull Media media) {
        super.updateMedia(media);

        titleView.setText(media.getName());
        subtitleView.setText(media.getSubTitle());

        // 更新收藏按钮
        int collectIcon = R.drawable.selector_ic_uncollect;
        if (media.isCollected()) {
            collectIcon = R.drawable.selector_ic_collect;
        }

        // The animation is stopped when the helper's isLoading value differs from the new
        // collected flag, for example isLoading true with collected false.
        if (loadingAnimHelper5 != null && loadingAnimHelper5.isLoading() != media.isCollected()) {
            loadingAnimHelper5.stopLoading();
        }

        collectButton.setTag(com.zallezo.mediawidget.base.R.id.viewStateTag, media.isCollected());

        // The icon is kept as is while the animation still runs.
        if (loadingAnimHelper5 == null || !loadingAnimHelper5.isAnimating()) {
            collectButton.setImageResource(collectIcon);
        }
        ///// 专辑图片
        ImageLoader.loadCentCrop(albumArtView, media.getCover(), R.drawable.ic_default_media_cover, 8);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 延迟 100ms 后刷新主题资源
        mainHandler.removeCallbacks(refreshRunnable);
        // Removing first means a burst of configuration changes produces a single refresh, 100 ms
        // after the last one.
        mainHandler.postDelayed(refreshRunnable, 100);
    }

    @Override
    public void setCollectController(ICollectController collectController) {
        // The controller may be null; clicks still start the loading animation.
        this.collectController = collectController;
    }
}
