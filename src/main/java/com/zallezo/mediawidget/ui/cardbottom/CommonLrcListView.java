/*
 * Lyric panel built on LrcListView that chooses, for each media update, between timed lyrics, a
 * single plain-text line, a loading indicator and the empty layout. updateLyric picks the mode
 * from the media's play status and lyric text. It uses currentMedia and the inherited currentTag
 * to skip repeat updates for the same song. updateProgress filters early progress values before
 * passing them to the base view. As host, it forwards accepted progress pairs and media to
 * slaveView2, and a slave applies them through showData.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.ui.view.IHostSlaveView;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.LrcUtils;

public class CommonLrcListView extends LrcListView {
    /**
     * Last media whose lyric was taken; compared by uuid to detect a song change.
     */
    public Media currentMedia;
    public boolean host2;
    public IHostSlaveView slaveView2;

    public CommonLrcListView(@NonNull Context context) {
        super(context);
    }

    @Override
    public final boolean isDataSyncEnabled() {
        return false;
    }

    @Override
    public final void updateProgress(long current, long total) {
        //进度小于1000时，仅在播放状态为0或6时继续处理
        if (current < 1000L && (currentMedia == null || (currentMedia.getPlayStatus() != 0 && currentMedia.getPlayStatus() != 6))) {
            return;
        }
        super.updateProgress(current, total);
        // Only accepted progress is forwarded to the slave, packed as a Pair of Long values.
        if (isHost() && null != slaveView2) {
            slaveView2.showData(new Pair<>(current, total), null);
        }
    }

    @Override
    public final boolean isHost() {
        return host2;
    }

    @Override
    public final void showData(@NonNull Object data, String srcTag) {
        if (data instanceof Media) {
            updateLyric((Media) data);
        }
        if (data instanceof Pair) {
            final Pair pair = (Pair) data;
            updateProgress((Long)pair.first,(Long)pair.second);
        }
    }

    @Override
    public final void updateLyric(Media media){
        if (media == null) return;
        // Status 3 clears the stored lyric and the lyric view and shows the empty layout, but
        // still forwards the media to the slave.
        if (media.getPlayStatus() == 3) {
            currentTag = "";
            resetLyricView();
            emptyLayout.setVisibility(VISIBLE);
            if (isHost() && null != slaveView2) {
                slaveView2.showData(media, null);
            }
        } else {
            boolean showLoading = false;
            final String lyrics = media.getLyric();
            // The time pattern has to match the whole lyric string, not just part of it.
            boolean matches = lyrics != null && LrcUtils.timePattern.matcher(lyrics).matches();
            //带时间标签或为空的歌词按时间歌词处理
            boolean timeLyric = matches|| TextUtils.isEmpty(lyrics);
            LogHelper.printLog(Log.DEBUG, "timeLyric>" + timeLyric, "LrcListView");
            if (timeLyric) {
                // A different uuid means a new song and allows the loading indicator. For the same
                // song with a lyric already shown, only a longer lyric is redrawn; e.g. stored 120
                // characters and new 300 redraws, new 120 returns without forwarding to the slave.
                if (null != currentMedia) {
                    if(!TextUtils.equals(currentMedia.getUuid(), media.getUuid())){
                        showLoading = true;
                        LogHelper.printLog(Log.DEBUG, "songChanged", "LrcListView");
                    }else{
                        if (!TextUtils.isEmpty(currentTag)) {
                            if (media.getLyric() != null && media.getLyric().length() > currentTag.length()) {
                                showLoading = true;
                                LogHelper.printLog(Log.VERBOSE, "updateLyric new len.", "LrcListView");
                            } else {
                                LogHelper.printLog(Log.VERBOSE, "updateLyric return....", "LrcListView");
                                return;
                            }
                        }
                    }
                }
                // The new lyric is recorded before rendering so the delayed timeout and the next
                // call compare against it.
                currentMedia = media;
                currentTag = media.getLyric();
                LogHelper.printLog(Log.VERBOSE, "updateLyric>" + media.getUuid(), "LrcListView");
                LrcUtils.logSubLyric("LrcListView", currentTag);
                if (!TextUtils.isEmpty(currentTag)) {
                    // Cancels a pending loading timeout so it cannot hide the lyric views shown
                    // just below.
                    if (mainHandler != null) {
                        mainHandler.removeCallbacksAndMessages(null);
                    }
                    lrcView.setVisibility(VISIBLE);
                    singleLineText.setVisibility(VISIBLE);
                    lrcView.runTask(new CardBottomTask(3, lrcView, currentTag, null));
                    emptyLayout.setVisibility(GONE);
                } else {
                    resetLyricView();
                    hideLyricViews();
                    // Loading is shown only on a song change; the same song without lyrics shows
                    // the empty layout unless a loading indicator is still visible from an earlier
                    // call.
                    if (showLoading) {
                        emptyLayout.setVisibility(GONE);
                        loadingView.setVisibility(VISIBLE);
                        loadingImage.playAnimation();
                        //5秒后仍无歌词时隐藏加载并显示空界面
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingImage.cancelAnimation();
                                loadingView.setVisibility(GONE);
                                if (TextUtils.isEmpty(currentTag)) {
                                    lrcView.setVisibility(GONE);
                                    emptyLayout.setVisibility(VISIBLE);
                                }
                            }
                        },5000);
                    } else {
                        if (loadingView.getVisibility() != VISIBLE) {
                            emptyLayout.setVisibility(VISIBLE);
                        } else {
                            emptyLayout.setVisibility(GONE);
                        }
                    }

                }
            } else {
                final String content = media.getLyric();
                final String showContent;
                // In the plain-text path, the literal text "null" or whitespace-only content shows
                // the no-lyric label with the empty layout; any other text is shown as one line.
                if ("null".equals(content) || content == null || TextUtils.isEmpty(content.trim())){
                    showContent = getResources().getString(R.string.media_no_lrc_label);
                    emptyLayout.setVisibility(VISIBLE);
                    singleLineText.setVisibility(GONE);
                    lrcView.setVisibility(GONE);
                }else{
                    showContent = content;
                    emptyLayout.setVisibility(GONE);
                    singleLineText.setVisibility(VISIBLE);
                    lrcView.setVisibility(GONE);
                }
                singleLineText.setText(showContent);
            }
            // Both the timed and the plain-text paths forward the media to the slave after
            // rendering.
            if (isHost() && null != slaveView2) {
                slaveView2.showData(media, null);
            }

        }
    }

    @Override
    public void setHost(boolean host) {
        this.host2 = host;
    }

    @Override
    public void setSlaveView(@NonNull IHostSlaveView slaveView2) {
        this.slaveView2 = slaveView2;
    }

}
