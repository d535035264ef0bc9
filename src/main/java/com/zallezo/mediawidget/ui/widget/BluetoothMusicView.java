/*
 * Shows the Bluetooth track that is playing now, with its cover, title, artist, progress bar and
 * previous, play/pause and next buttons, on top of BaseMediaCardView. updateMedia compares the
 * incoming Media with currentMedia before it calls super.updateMedia. It uses that comparison to
 * decide whether to reload the cover, skipping the load when neither the track nor the cover URL
 * changed. Play status 3 shows the disconnected texts, and updateMedia and updateProgress pin the
 * bar at zero for that status. onConfigurationChanged reapplies text colors, the progress drawable
 * and the cover for the new configuration.
 */
package com.zallezo.mediawidget.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.ICollectController;
import com.zallezo.mediawidget.base.IProgressView;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.utils.ImageLoader;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.ResourceUtils;

/**
 * 正在播放的蓝牙音乐 view
 *
 */
public class BluetoothMusicView extends BaseMediaCardView implements IProgressView {

    public static final int DEFAULT_STATE = 0;

    /**
     * Assigned in initViews; updateMedia, updateProgress and onConfigurationChanged use it without
     * a null check.
     */
    public ProgressBar progressBar;

    public BluetoothMusicView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bluetooth_music_view;
    }

    @Override
    public final void initViews() {
        super.initViews();
        previousButton = findViewById(R.id.play_pre);
        playPauseButton = findViewById(R.id.pause_play);
        nextButton = findViewById(R.id.play_next);
        albumArtView = findViewById(R.id.media_album_img);
        titleView = findViewById(R.id.media_title_name);
        subtitleView = findViewById(R.id.media_artist_name);
        progressBar = findViewById(R.id.media_progress);
    }

    @Override
    public final void setClickEvents() {
        super.setClickEvents();
        // Each button gets a BluetoothMusicClickListener that holds this view and a distinct code:
        // 0 for play/pause, 2 for next and 3 for previous. The null checks skip any button the
        // layout did not provide.
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(new BluetoothMusicClickListener(this, 0));
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new BluetoothMusicClickListener(this, 2));
        }
        if (previousButton != null) {
            previousButton.setOnClickListener(new BluetoothMusicClickListener(this, 3));
        }
    }

    /**
     * Overrides the parent hook with an empty body.
     */
    @Override
    public final void updateExtras() {
    }

    /**
     * Sets the overlay only when there is a cover view, a current media and a non-empty cover URL.
     * Nothing here ever clears a foreground that was set earlier.
     */
    public final void updateCoverForeground() {
        if (albumArtView != null && currentMedia != null && currentMedia.getCover() != null
                && !currentMedia.getCover().isEmpty()) {
            albumArtView.setForeground(ResourceUtils.getThemeDrawable(getContext(), R.drawable.media_cover_img_fg));
        }
    }

    @Override
    public final void updateMedia(@NonNull Media media) {
        // 标题和副标题都变化才算标题变化，否则比较时长
        boolean isTitleChange = (currentMedia == null || !TextUtils.equals(media.getName(), currentMedia.getName()))
                && (currentMedia == null || !TextUtils.equals(media.getSubTitle(), currentMedia.getSubTitle()));
        // The duration is compared only when the title is judged unchanged. For example, with the
        // same name and artist and durations of 180000 then 200000, isDurationChange is true. When
        // currentMedia is null, the title and cover both count as changed.
        boolean isDurationChange = !isTitleChange && (currentMedia == null
                || currentMedia.getDuration().longValue() != media.getDuration().longValue());
        boolean isSourceChanged = isDurationChange || isTitleChange;
        String newCoverUrl = media.getCover();
        boolean coverIsChange = currentMedia == null || !TextUtils.equals(currentMedia.getCover(), media.getCover());
        // The comparisons and the old URL are taken from currentMedia before super.updateMedia
        // runs; with no current media the old URL is treated as empty.
        String oldCoverUrl = currentMedia == null ? "" : currentMedia.getCover();
        super.updateMedia(media);
        // Status 3 replaces the texts with the disconnected messages and resets the bar. Any other
        // status shows the name and subtitle, with fallback strings when they are empty.
        if (media.getPlayStatus() == 3) {
            showDisconnectedState();
            progressBar.setProgress(0);
        } else {
            if (TextUtils.isEmpty(media.getName())) {
                titleView.setText(getContext().getString(R.string.media_empty_title_unknown));
            } else {
                titleView.setText(media.getName());
            }
            if (TextUtils.isEmpty(media.getSubTitle())) {
                subtitleView.setText(getContext().getString(R.string.media_empty_artist));
            } else {
                subtitleView.setText(media.getSubTitle());
            }
        }

        // When nothing relevant changed, the method returns without reloading the cover or
        // reapplying the foreground.
        if (!coverIsChange && !isSourceChanged) {
            LogHelper.printLog(Log.VERBOSE, "封面和歌曲都未变化", "BluetoothMusicView");
            return;
        }

        // If the track is the same but the cover URL went from non-empty to empty, the image
        // already shown is kept instead of being replaced by a load with an empty URL.
        if (!isSourceChanged && !TextUtils.isEmpty(oldCoverUrl) && TextUtils.isEmpty(newCoverUrl)) {
            LogHelper.printLog(Log.VERBOSE, "歌曲未变化但是url为空", "BluetoothMusicView");
            return;
        }

        Resources resources = getResources();
        int cornerRadius = resources.getDimensionPixelSize(R.dimen.media_album_cover_radius);
        LogHelper.printLog(Log.DEBUG, newCoverUrl + ",coverChanged:" + coverIsChange + ";" + isSourceChanged, "BluetoothMusicView");
        if (albumArtView != null) {
            // The placeholder, the corner radius from media_album_cover_radius and isSourceChanged
            // are passed through to ImageLoader.loadBluetoothMusicCover.
            ImageLoader.loadBluetoothMusicCover(R.drawable.ic_default_media_cover, cornerRadius,
                    albumArtView, newCoverUrl, isSourceChanged);
        }
        updateCoverForeground();
    }

    @Override
    public final void updateProgress(long currentProgress, long duration) {
        if (progressBar.getMax() != duration) {
            progressBar.setMax((int) duration);
        }
        // For status 3 the bar stays at zero whatever position is reported, although the maximum
        // is still updated.
        if (currentMedia != null && currentMedia.getPlayStatus() == 3) {
            progressBar.setProgress(0);
        } else {
            progressBar.setProgress((int) currentProgress);
        }
    }

    /**
     * Changes only the two texts; the cover and the progress are handled by the callers.
     */
    public final void showDisconnectedState() {
        titleView.setText(getContext().getString(R.string.connect_bluetooth_first));
        subtitleView.setText(getContext().getString(R.string.no_connecting));
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Text colors are fetched again through ResourceUtils.getThemeColor so they follow the new
        // configuration.
        if (titleView != null) {
            titleView.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.text_color_1));
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.text_color_2));
        }
        progressBar.setProgressDrawable(ResourceUtils.getThemeDrawable(getContext(), R.drawable.progress_bar));
        Drawable placeholder = ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_default_media_cover);
        // With no media, or with status 3, the cover shows the placeholder drawable. Otherwise the
        // current cover is reloaded, with false as the last loader argument.
        if (currentMedia != null) {
            Resources resources = getResources();
            int cornerRadius = resources.getDimensionPixelSize(R.dimen.media_album_cover_radius);
            if (currentMedia.getPlayStatus() == 3) {
                showDisconnectedState();
                if (albumArtView != null) {
                    albumArtView.setImageDrawable(placeholder);
                }
            } else {
                ImageLoader.loadBluetoothMusicCover(R.drawable.ic_default_media_cover, cornerRadius,
                        albumArtView, currentMedia.getCover(), false);
            }
        } else if (albumArtView != null) {
            albumArtView.setImageDrawable(placeholder);
        }
        updateCoverForeground();
    }

    @NonNull
    @Override
    public final View getHotAreaView() {
        return findViewById(R.id.mini_card_hot_area);
    }

    /**
     * Has an empty body, so the controller passed in is not stored.
     */
    @Override
    public void setCollectController(ICollectController controller) {
    }
}
