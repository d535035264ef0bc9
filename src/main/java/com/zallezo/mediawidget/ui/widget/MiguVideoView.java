/*
 * Shows a Migu video card without playback controls: its layout, layout_video_not_play_view,
 * offers a cover, a title, a subtitle and an open-app button. VideoCardView does the shared work,
 * and this class gives it the layout id, the placeholder drawable and the strings. The overrides
 * of updateMedia and onConfigurationChanged only call the parent, and MiguVideoView matches
 * IQiYiVideoView except for the subtitle string.
 */
package com.zallezo.mediawidget.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.data.Media;

/**
 * 咪咕 视频 view
 *
 */
public class MiguVideoView extends VideoCardView {

    public MiguVideoView(@NonNull Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_video_not_play_view;
    }
    @Override
    public final void initViews() {
        super.initViews();
        // Binds the cover, the two texts and the open-app button; the previous, play/pause and
        // next fields from the parent stay unassigned here.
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
        // Only this subtitle string differs from the iQiyi card; the title and button strings are
        // the same resources.
        return getResources().getString(R.string.media_to_migu_video);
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
    public final void updateMedia(@NonNull Media media) {
        // Adds nothing to the parent's update, so the card shows whatever VideoCardView sets.
        super.updateMedia(media);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @NonNull
    @Override
    public final View getHotAreaView() {
        return findViewById(R.id.mini_card_hot_area);
    }
}
