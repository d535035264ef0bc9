/*
 * Shows an iQiyi video card that has no playback controls: layout_video_not_play_view provides
 * only a cover, a title, a subtitle and an open-app button. The shared behaviour comes from
 * VideoCardView, and this class supplies the layout, the placeholder cover and the title, subtitle
 * and button strings through overrides. MiguVideoView is built the same way and differs only in
 * its subtitle string.
 */
package com.zallezo.mediawidget.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import com.zallezo.mediawidget.R;

/**
 * 爱奇艺 视频 view
 *
 */
public class IQiYiVideoView extends VideoCardView {

    public IQiYiVideoView(@NonNull Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_video_not_play_view;
    }
    @Override
    public final void initViews() {
        super.initViews();
        // Binds only the four views this layout offers; the playback button fields inherited from
        // the parent are left unassigned.
        albumArtView = findViewById(R.id.media_album_img);
        titleView = findViewById(R.id.media_title_name);
        subtitleView = findViewById(R.id.media_artist_name);
        openButton = findViewById(R.id.media_open_app);
    }

    @Override
    public int getCoverPlaceHolder() {
        return R.drawable.ic_default_video_cover;
    }

    @NonNull
    @Override
    public String getNoneSubtitle() {
        // The subtitle is specific to iQiyi, while the title string media_video_none_title is
        // shared with the Migu card.
        return getResources().getString(R.string.media_to_iqiyi_video);
    }

    @NonNull
    @Override
    public String getNoneTitle() {
        return getResources().getString(R.string.media_video_none_title);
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
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only delegates to the parent.
        super.onConfigurationChanged(newConfig);
    }

    @NonNull
    @Override
    public final View getHotAreaView() {
        return findViewById(R.id.mini_card_hot_area);
    }
}
