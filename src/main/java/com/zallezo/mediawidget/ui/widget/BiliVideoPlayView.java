/*
 * Shows a Bilibili video card whose common cover, title and text handling comes from
 * VideoCardView, and which switches between an open-app button and a progress bar with previous,
 * play/pause and next buttons depending on the media's play status. initViews binds the layout's
 * views to the inherited fields and to progressBar. updateMedia, updateProgress and
 * onConfigurationChanged dereference those fields without null checks, so they rely on initViews
 * having run first. updateProgress keeps the bar's maximum in step with the reported duration
 * before it sets the position.
 */
package com.zallezo.mediawidget.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.IProgressView;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.ResourceUtils;

/**
 * 哔哩哔哩视频播放卡片 view，带进度条和上一个、播放暂停、下一个按钮。
 * 根据播放状态切换显示打开应用按钮或进度条和播放控制按钮。
 */
public class BiliVideoPlayView extends VideoCardView implements IProgressView {

    /**
     * Assigned only in initViews, so it is null until the views are bound.
     */
    public ProgressBar progressBar;

    public BiliVideoPlayView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_play_view;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Fills the control, cover and text fields inherited from the parent with views from
        // layout_video_play_view.
        previousButton = findViewById(R.id.play_pre);
        playPauseButton = findViewById(R.id.pause_play);
        nextButton = findViewById(R.id.play_next);
        albumArtView = findViewById(R.id.media_album_img);
        titleView = findViewById(R.id.media_title_name);
        subtitleView = findViewById(R.id.media_artist_name);
        progressBar = findViewById(R.id.media_progress);
        openButton = findViewById(R.id.media_open_app);
    }

    @Override
    public int getCoverPlaceHolder() {
        return R.drawable.ic_default_video_cover;
    }

    @NonNull
    @Override
    public String getNoneTitle() {
        return getResources().getString(R.string.media_bilibili_title);
    }

    @NonNull
    @Override
    public String getNoneSubtitle() {
        return getResources().getString(R.string.to_bilibili);
    }

    @NonNull
    @Override
    public String getOpenAppText() {
        return getResources().getString(R.string.media_open_app);
    }

    @NonNull
    @Override
    public String getResumePlayText() {
        return getResources().getString(R.string.media_resume_play);
    }

    @Override
    public final void setClickEvents() {
        super.setClickEvents();
    }

    @Override
    public final void updateMedia(@NonNull Media media) {
        super.updateMedia(media);
        // Play statuses outside both groups below change no visibility, so the card keeps whatever
        // layout the previous update left.
        int playStatus = media.getPlayStatus();
        LogHelper.printLog(Log.VERBOSE, "<<updateMedia: " + playStatus, "BiliVideoView");
        // 这些状态只显示打开应用按钮
        if (playStatus == 0 || playStatus == 1 ||
                playStatus == 3 || playStatus == 14) {
            // Statuses 0, 1, 3 and 14 hide the progress bar and all three playback buttons and
            // leave only the open-app button visible.
            openButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
            playPauseButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        } else if (playStatus == 10 || playStatus == 11) {
            // 这些状态显示进度条和播放控制按钮
            openButton.setVisibility(View.GONE);
            // Statuses 10 and 11 reverse that choice: the open-app button is hidden and the
            // progress bar and playback buttons are shown.
            progressBar.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            playPauseButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void updateProgress(long currentProgress, long duration) {
        // setMax is called only when the duration differs from the current maximum. For example, a
        // duration of 240000 against a maximum of 100 sets the maximum to 240000, and a progress
        // of 120000 then fills half the bar.
        if (progressBar.getMax() != duration) {
            progressBar.setMax((int) duration);
        }
        progressBar.setProgress((int) currentProgress);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the progress drawable through ResourceUtils.getThemeDrawable after a
        // configuration change, so the bar takes the resources for the new configuration.
        progressBar.setProgressDrawable(ResourceUtils.getThemeDrawable(getContext(), R.drawable.progress_bar));
    }

    @NonNull
    @Override
    public final View getHotAreaView() {
        // Looks the view up again on each call instead of caching it.
        return findViewById(R.id.mini_card_hot_area);
    }
}
