/*
 * Media card for online music: initViews binds the collect button, transport buttons, cover, text
 * and progress bar, setClickEvents wires them, and updateMedia draws each incoming Media into
 * them. updateMedia compares the incoming media's uuid with currentMedia to decide whether to
 * reset progress and force a cover reload. Play status 3 switches the card to a default cover,
 * default text and a dimmed, unclickable collect button. Collect clicks go through the
 * ICollectController and start a loading animation only on success, which the next updateMedia
 * stops. onConfigurationChanged re-resolves themed resources, and release cancels pending cover
 * loads before the base cleanup.
 */
package com.zallezo.mediawidget.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import coil.util.CoilUtils;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.ICollectController;
import com.zallezo.mediawidget.base.IProgressView;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.data.track.TrackHelper;
import com.zallezo.mediawidget.utils.ClickUtil;
import com.zallezo.mediawidget.utils.ImageLoader;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.ResourceUtils;
import com.zallezo.mediawidget.utils.VehicleTypeUtils;
import com.zallezo.mediawidget.utils.ViewLoadingAnimHelper;

public class OnlineMusicView extends BaseMediaCardView implements IProgressView {
    public static final int DEFAULT_STATE = 0;

    public ICollectController collectController;
    public ImageView collectButton;
    public ProgressBar progressBar;

    public ViewLoadingAnimHelper loadingAnimHelper4;

    /**
     * Set on each updateMedia: true when the media's uuid differs from the previous one or when
     * there was no previous media; it drives the progress reset and the unconditional cover
     * reload.
     */
    public boolean musicChanged = false;

    public OnlineMusicView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_online_music_view;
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

        // On the vehicle type matched by VehicleTypeUtils the collect button is hidden, though it
        // is still bound and still gets a click listener.
        if (VehicleTypeUtils.getInstance().isTargetVehicle(getContext())) {
            collectButton.setVisibility(GONE);
        }

        previousButton = findViewById(R.id.play_pre);

        playPauseButton = findViewById(R.id.pause_play);
        nextButton = findViewById(R.id.play_next);
        albumArtView = findViewById(R.id.media_album_img);
        titleView = findViewById(R.id.media_title_name);
        subtitleView = findViewById(R.id.media_artist_name);

        progressBar = findViewById(R.id.media_progress);
    }

    @Override
    public final void updateProgress(long position, long duration) {
        // 状态 3 时不更新进度
        if (currentMedia != null && currentMedia.getPlayStatus() == 3) {
            LogHelper.printLog(4, "updateProgress in STATE_NONE", "OnlineMusicView");
            return;
        }
        // The max is only reset when it differs, and both values are cast to int; for example
        // duration 240000 with position 60000 shows the bar a quarter full.
        if (progressBar.getMax() != duration) {
            progressBar.setMax((int) duration);
        }
        progressBar.setProgress((int) position);
    }

    @Override
    public final void setClickEvents() {
        super.setClickEvents();

       collectButton.setOnClickListener(v -> {
            // Status 3 is handled before the debounce: isAvailable is called with the click's
            // context and nothing is collected.
            if (currentMedia != null && currentMedia.getPlayStatus() == 3) {
                isAvailable(v.getContext());
                return;
            }

            // 加入防抖
            if (ClickUtil.isClickTooFast()) {
                return;
            }

            if (currentMedia != null) {
                // The animation helper is created lazily on the first click that gets this far and
                // reused afterwards; updateMedia null-checks it for that reason.
                if (null == loadingAnimHelper4) {
                    loadingAnimHelper4 = new ViewLoadingAnimHelper(getContext(), collectButton);
                }

                // The collected flag picks the direction; the tracking event goes out just before
                // the controller call, and with no controller nothing is sent and result stays
                // false.
                boolean result = false;
                if (currentMedia.isCollected()) {
                    if (collectController != null) {
                        TrackHelper.INSTANCE.collectData(currentMedia, false);
                        result = collectController.unCollect(currentMedia);
                    }
                } else {
                    if (collectController != null) {
                        TrackHelper.INSTANCE.collectData(currentMedia, true);
                        result = collectController.collect(currentMedia);
                    }
                }

                LogHelper.printLog(4, "collectClick suc " + result, "OnlineMusicView");
                // The animation starts only when the controller reports success, so a refused or
                // missing request leaves the icon unchanged.
                if (result) {
                    loadingAnimHelper4.startLoading(5);
                }
            }
        });

        if (playPauseButton != null) {
            // 播放/暂停按钮
            playPauseButton.setOnClickListener(new OnlineMusicClickListener(this, 0));
        }

        if (nextButton != null) {
            // 下一首按钮
            nextButton.setOnClickListener(new OnlineMusicClickListener(this, 2));
        }

        if (previousButton != null) {
            // 上一首按钮
            previousButton.setOnClickListener(new OnlineMusicClickListener(this, 3));
        }
    }

    @Override
    public final void updateMedia(@NonNull Media media) {
        // 切换之前重置进度条
        long duration;
        // If getDuration throws, 1000 is used so the progress reset still has a max to apply.
        try {
            duration = media.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            duration = 1000;
        }

        // Read from currentMedia before super.updateMedia is called; TextUtils.equals treats two
        // null uuids as equal, so that counts as unchanged. Example: uuid a to uuid b gives true
        // and the bar drops to 0 of the new duration.
        musicChanged = currentMedia != null && !TextUtils.equals(media.getUuid(), currentMedia.getUuid());
        if (musicChanged) {
            LogHelper.printLog(2, "resetProgressIfNeed>" + currentMedia.getName()
                    + " to " + media.getName(), "OnlineMusicView");
            updateProgress(0, duration);
        }

        // 首次切换
        if (!musicChanged) {
            // With no previous media the first call also counts as a change, so the cover is
            // loaded without the empty-cover check.
            musicChanged = currentMedia == null;
            LogHelper.printLog(2, "mChangedMusic = " + musicChanged, "OnlineMusicView");
        }

        super.updateMedia(media);

        // 默认圆角值
        int roundPx = getResources().getDimensionPixelSize(R.dimen.media_album_cover_radius);
        // Status 3 overrides all media content: themed default cover, default text and progress 0.
        if (media.getPlayStatus() == 3) {
            albumArtView.setImageDrawable(
                    ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_default_media_cover));

            setDefaultText(media);
            progressBar.setProgress(0);
        } else {
            // 更新专辑封面
            if (musicChanged) {
                // 音乐发生变化，进行图片加载
                ImageLoader.loadCentCrop(albumArtView, media.getCover(), R.drawable.ic_default_media_cover, roundPx);
            } else {
                // 音乐未变化时，仅在封面不为空时加载
                if (TextUtils.isEmpty(media.getCover())) {
                    // For the same media an empty cover is not loaded, so the image already shown
                    // is kept rather than replaced.
                    Log.w("OnlineMusicView", "not load empty cover");
                } else {
                    ImageLoader.loadCentCrop(albumArtView, media.getCover(), R.drawable.ic_default_media_cover, roundPx);
                }
            }

            // 更新歌曲名称
            if (TextUtils.isEmpty(media.getName())) {
                // A missing name falls back to the unknown-title string, and below a missing
                // subtitle falls back to the empty-artist string.
                titleView.setText(getResources().getString(R.string.media_empty_title_unknown));
            } else {
                titleView.setText(media.getName());
            }

            // 更新副标题
            if (TextUtils.isEmpty(media.getSubTitle())) {
                subtitleView.setText(getResources().getString(R.string.media_empty_artist));
            } else {
                subtitleView.setText(media.getSubTitle());
            }
        }

        // 更新收藏按钮
        int collectIcon = R.drawable.selector_ic_uncollect;
        // The collected icon is shown only for collected media whose status is not 3; status 3
        // always gets the uncollected icon.
        if (media.isCollected()) {
            if (media.getPlayStatus() != 3) {
                collectIcon = R.drawable.selector_ic_collect;
            }
        }

        // The button is enabled only when the media supports collecting and status is not 3;
        // otherwise it is dimmed to 0.2 alpha and made unclickable.
        if (media.isSupportCollect() && media.getPlayStatus() != 3) {
            collectButton.setAlpha(1f);
            collectButton.setClickable(true);
        } else {
            collectButton.setAlpha(0.2f);
            collectButton.setClickable(false);
        }

        // A running collect animation ends on the next media update, which is how the loading
        // started by a successful click is cleared.
        if (loadingAnimHelper4 != null && loadingAnimHelper4.isAnimating()) {
            loadingAnimHelper4.stopLoading();
        }

        // The collected flag is stored on the button under viewStateTag so the view state can be
        // read back from the view.
        collectButton.setTag(com.zallezo.mediawidget.base.R.id.viewStateTag, media.isCollected());

        // The icon is replaced only when no animation is still running on the button.
        if (loadingAnimHelper4 == null || !loadingAnimHelper4.isAnimating()) {
            collectButton.setImageResource(collectIcon);
        }

        if (albumArtView != null) {
            // The cover foreground is applied only when currentMedia has a non-empty cover.
            if (currentMedia != null && currentMedia.getCover() != null && !currentMedia.getCover().isEmpty()) {
                albumArtView.setForeground(ResourceUtils.getThemeDrawable(getContext(), R.drawable.media_cover_img_fg));
            }
        }
    }

    private void setDefaultText(@NonNull Media media) {
        // Shows the initial title, and a subtitle made of the to_media_name string followed by the
        // media's app name.
        String defaultTitle = getContext().getString(R.string.media_title_init);

        titleView.setText(defaultTitle);
        String toMediaName = getResources().getString(R.string.to_media_name) + media.getAppName();
        subtitleView.setText(toMediaName);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resources are fetched again through ResourceUtils so the themed variants for the new
        // configuration replace those loaded earlier.
        Drawable defaultCover = ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_default_media_cover);

        if (currentMedia != null) {
            // Here the collect icon depends only on isCollected, not on status 3 as in
            // updateMedia.
            if (currentMedia.isCollected()) {
                collectButton.setImageDrawable(
                        ResourceUtils.getThemeDrawable(getContext(), R.drawable.selector_ic_collect));
            } else {
                collectButton.setImageDrawable(
                        ResourceUtils.getThemeDrawable(getContext(), R.drawable.selector_ic_uncollect));
            }

            // A pressed state left over from before the change is cleared.
            if (collectButton.isPressed()) {
                collectButton.setPressed(false);
            }

            // 默认圆角值
            int roundPx = getResources().getDimensionPixelSize(R.dimen.media_album_cover_radius);
            if (albumArtView != null) {
                // Status 3 restores the default cover and text; otherwise the current cover is
                // reloaded with the dimension radius and the themed default as fallback.
                if (currentMedia.getPlayStatus() == 3) {
                    albumArtView.setImageDrawable(defaultCover);
                    setDefaultText(currentMedia);
                } else {
                    ImageLoader.loadWithRadius(roundPx, defaultCover, albumArtView, currentMedia.getCover());
                }
            }
        } else {
            if (albumArtView != null) {
                albumArtView.setImageDrawable(defaultCover);
            }
        }

        // Foreground, text colors and progress drawable are reapplied whether or not media is
        // present.
        if (albumArtView != null) {
            albumArtView.setForeground(ResourceUtils.getThemeDrawable(getContext(), R.drawable.media_cover_img_fg));
        }
        titleView.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.text_color_1));
        subtitleView.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.text_color_2));
        progressBar.setProgressDrawable(ResourceUtils.getThemeDrawable(getContext(), R.drawable.progress_bar));
    }

    @Override
    public final void release() {
        try {
            // Cancels any Coil request still aimed at the cover view; exceptions are printed and
            // ignored so super.release always runs.
            CoilUtils.dispose(albumArtView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.release();
    }

    @Override
    public void setCollectController(ICollectController collectController) {
        // The controller may be null; collect clicks then create the helper but report no result
        // and start no animation.
        this.collectController = collectController;
    }
}
