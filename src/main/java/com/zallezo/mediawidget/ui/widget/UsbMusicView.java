/*
 * Shows a USB music card with title, subtitle, album cover, progress bar and previous, play/pause
 * and next buttons. updateMedia resets progress when the track changes, hands off to the base
 * class, loads the cover and fills in the texts. When the media's play status is 3, it shows a
 * connect-USB hint instead. updateProgress and onConfigurationChanged follow the same status-3
 * rule, and updateUsbState reloads the cover when state 3 is reported. setClickEvents binds
 * UsbMusicClickListener instances. progressBar is used without a null check, so initViews must run
 * before updates arrive.
 */
package com.zallezo.mediawidget.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.ICollectController;
import com.zallezo.mediawidget.base.IProgressView;
import com.zallezo.mediawidget.base.IUsbView;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.utils.ImageLoader;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.ResourceUtils;

public class UsbMusicView extends BaseMediaCardView implements
        IProgressView, IUsbView {
    public static final int DEFAULT_VALUE = 0;

    public ProgressBar progressBar;

    public UsbMusicView(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void updateExtras() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_usb_music_view;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // findViewById returns null for an id missing from this layout; setClickEvents and the
        // cover code check for that.
        previousButton = findViewById(R.id.play_pre);
        playPauseButton = findViewById(R.id.pause_play);
        nextButton = findViewById(R.id.play_next);

        albumArtView = findViewById(R.id.media_album_img);
        titleView = findViewById(R.id.media_title_name);
        subtitleView = findViewById(R.id.media_artist_name);
        progressBar = findViewById(R.id.media_progress);
    }

    @Override
    public final void updateMedia(@NonNull Media media) {
        long duration;
        try {
            duration = media.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            // If getDuration throws, the stack trace is printed and 1000 is used, so a progress
            // reset still gets a nonzero maximum.
            duration = 1000L;
        }
        // Reset the progress when a different track arrives.
        if (currentMedia != null && !TextUtils.equals(media.getUuid(), currentMedia.getUuid())) {
            // Skipped for the first media, when currentMedia is null, and when both UUIDs are
            // null, since TextUtils.equals treats two nulls as equal. It compares against
            // currentMedia as it stood before super.updateMedia runs.
            updateProgress(0L, duration);
        }
        super.updateMedia(media);

        final int radius = getResources().getDimensionPixelSize(
                R.dimen.media_album_cover_radius);
        if (albumArtView != null) {
            // The cover is loaded center-cropped with the media_album_cover_radius corner radius,
            // and ic_default_media_cover is passed as the fallback resource.
            ImageLoader.loadCentCrop(albumArtView, media.getCover(),
                    R.drawable.ic_default_media_cover, radius);
        }

        // Status 3 puts the connect-USB hint in place of the track name and subtitle and empties
        // the bar.
        if (media.getPlayStatus() == 3) {
            showUsbHint();
            progressBar.setProgress(0);
        } else {
            // TextUtils.isEmpty is true for both null and an empty name, so either falls back to
            // the placeholder string.
            if (TextUtils.isEmpty(media.getName())) {
                titleView.setText(this.getContext().getString(R.string.media_empty_title_unknown));
            } else {
                titleView.setText(media.getName());
            }
            if (TextUtils.isEmpty(media.getSubTitle())) {
                subtitleView.setText(this.getContext().getString(R.string.media_empty_artist));
            } else {
                subtitleView.setText(media.getSubTitle());
            }
        }
        updateCoverForeground();
    }

    public final void updateCoverForeground() {
        if (albumArtView != null) {
            // The themed foreground is added only for a non-null, non-empty cover string.
            // Otherwise any foreground the view already has is left as it is.
            if (currentMedia != null && currentMedia.getCover() != null && !currentMedia.getCover().isEmpty()) {
                albumArtView.setForeground(ResourceUtils.getThemeDrawable(getContext(), R.drawable.media_cover_img_fg));
            }
        }
    }


    @Override
    public final void setClickEvents() {
        super.setClickEvents();
        if (playPauseButton != null) {
            // Code 0 is play/pause and 2 is next; 3 falls into the listener's default branch and
            // plays the previous track.
            playPauseButton.setOnClickListener(new UsbMusicClickListener(this, 0));
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(new UsbMusicClickListener(this, 2));
        }

        if (previousButton != null) {
            previousButton.setOnClickListener(new UsbMusicClickListener(this, 3));
        }
    }

    @Override
    public void setCollectController(ICollectController controller) {

    }

    @Override
    public final @NonNull View getHotAreaView() {
        return findViewById(R.id.mini_card_hot_area);
    }

    @Override
    public final void updateProgress(long progress, long duration) {
        // setMax runs only when the maximum changes. Both values are cast to int, so values above
        // Integer.MAX_VALUE wrap. Example: after the 1000 fallback, the max becomes 1000 and a
        // progress of 250 fills a quarter of the bar.
        if (progressBar.getMax() != duration) {
            progressBar.setMax((int) duration);
        }

        // Status 3 holds the bar at 0 whatever progress is passed in.
        if (currentMedia != null && currentMedia.getPlayStatus() == 3) {
            progressBar.setProgress(0);
        } else {
            progressBar.setProgress((int) progress);
        }
    }

    @Override
    public final void updateUsbState(int state) {
        LogHelper.printLog(Log.VERBOSE, "refreshMountStatus>" + state, "UsbMusicView");

        // Retry loading the cover once the USB storage reports state 3.
        if (state == 3) {
            // With no current media, or with status 3, the reload is skipped and only logged. Any
            // state other than 3 does nothing beyond the verbose log.
            if (currentMedia != null && currentMedia.getPlayStatus() != 3) {
                final int radius = getResources().getDimensionPixelSize(
                        R.dimen.media_album_cover_radius);
                if (albumArtView != null) {
                    ImageLoader.loadCentCrop(albumArtView, currentMedia.getCover(),
                            R.drawable.ic_default_media_cover, radius);
                }
            } else {
                LogHelper.printLog(Log.INFO, "retryLoadCover>" + currentMedia, "UsbMusicView");
            }

        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        titleView.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.text_color_1));
        subtitleView.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.text_color_2));

        progressBar.setProgressDrawable(ResourceUtils.getThemeDrawable(getContext(), R.drawable.progress_bar));

        // Without an album view the method stops here, so updateCoverForeground is skipped as
        // well.
        if (albumArtView == null) {
            return;
        }

        // One themed placeholder is used in all three cases below: status 3, a normal track and no
        // media.
        final Drawable dayPlaceHolder = ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_default_media_cover);
        if (currentMedia != null) {
            final int radius = getResources().getDimensionPixelSize(R.dimen.media_album_cover_radius);
            if (currentMedia.getPlayStatus() == 3) {
                showUsbHint();
                albumArtView.setImageDrawable(dayPlaceHolder);
            } else {
                // A normal track reloads its cover with the radius and the themed placeholder, so
                // the corner rounding and placeholder follow the new theme.
                ImageLoader.loadWithRadius(radius, dayPlaceHolder, albumArtView, currentMedia.getCover());
            }
        } else {
            albumArtView.setImageDrawable(dayPlaceHolder);
        }
        updateCoverForeground();
    }

    public final void showUsbHint() {
        // Both text views are null-checked, so a missing title or subtitle view just leaves that
        // line unset.
        if (titleView != null) {
            titleView.setText(this.getContext().getString(R.string.connect_usb_first));
        }
        if (subtitleView != null) {
            subtitleView.setText(this.getContext().getString(R.string.no_connecting));
        }
    }
}
