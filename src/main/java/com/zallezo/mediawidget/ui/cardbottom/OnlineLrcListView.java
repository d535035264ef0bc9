/*
 * Lyric panel for online playback, built on LrcListView. updateLyric keeps the lyric of the
 * current song, accepting only a longer lyric for the same uuid, and on a new song with no lyric
 * shows a loading animation for up to five seconds. Progress below one second is applied only for
 * play status 0 or 6, and the host forwards progress to its slave view.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.LrcUtils;

public class OnlineLrcListView extends LrcListView {

    /**
     * Media whose lyric is shown; compared by uuid to detect a song change.
     */
    public Media currentMedia;

    public OnlineLrcListView(@NonNull Context context) {
        super(context);
    }

    @Override
    public final boolean isDataSyncEnabled() {
        return true;
    }

    @Override
    public final void showData(@NonNull Object data, String tag) {
        super.showData(data, tag);
        if (data instanceof Media) {
        }
        if (data instanceof Pair) {
            Pair<Long, Long> res = (Pair<Long, Long>) data;
            updateProgress(res.first, res.second);
        }
    }

    @Override
    public final void updateProgress(long current, long duration) {
        // 进度小于1s时，只处理状态为0或6的媒体
        if (current < 1000) {
            // Example: 500 with play status 2 is dropped, 500 with status 6 passes, and 1500
            // always passes; with no current media, early progress is dropped.
            if (currentMedia == null) {
                return;
            }
            if (currentMedia.getPlayStatus() != 0 && currentMedia.getPlayStatus() != 6) {
                return;
            }
        }
        super.updateProgress(current, duration);
        if (host) {
            if (slaveView != null) {
                slaveView.showData(Pair.create(current, duration), null);
            }
        }
    }

    @Override
    public final void updateLyric(Media media) {
        if (media == null) {
            return;
        }
        // Clearing currentTag means the next lyric is taken even for the same uuid.
        if (media.getPlayStatus() == 3) {
            currentTag = "";
            resetLyricView();
            emptyLayout.setVisibility(VISIBLE);
            return;
        }
        boolean isNewSong = false;
        // With no previous media the call is neither a new song nor a repeat. For the same uuid, a
        // lyric no longer than the shown one is ignored: shown 120 chars, incoming 120 returns,
        // 150 is applied.
        if (currentMedia != null) {
            // 判断 uuid 是否相同
            if (!TextUtils.equals(currentMedia.getUuid(), media.getUuid())) {
                isNewSong = true;
                LogHelper.printLog(3, "songChanged", "LrcListView");
            } else if (!TextUtils.isEmpty(currentTag)) {
                // uuid 相同，判断lyrics
                if (media.getLyric() == null || media.getLyric().length() <= currentTag.length()) {
                    LogHelper.printLog(2, "updateLyric return....", "LrcListView");
                    return;
                }
                LogHelper.printLog(2, "updateLyric new len.", "LrcListView");
            }
        }
        currentMedia = media;
        currentTag = media.getLyric();
        LogHelper.printLog(2, "updateLyric>" + media.getUuid(), "LrcListView");
        LrcUtils.logSubLyric("LrcListView", currentTag);
        if (!TextUtils.isEmpty(currentTag)) {
            // Cancels pending callbacks, including the five-second loading timeout, so it cannot
            // show the empty layout over the new lyric.
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            lrcView.setVisibility(VISIBLE);
            singleLineText.setVisibility(VISIBLE);
            // 设置歌词
            if (host) {
                // Only the host runs the parse task; a slave only toggles visibility here.
                lrcView.runTask(new CardBottomTask(3, lrcView, currentTag, null));
            }

            emptyLayout.setVisibility(GONE);
        } else {
            resetLyricView();
            hideLyricViews();
            if (isNewSong) {
                emptyLayout.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                loadingImage.playAnimation();
                // After five seconds the loader stops, and the empty layout shows only if no lyric
                // arrived meanwhile.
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
                }, 5 * 1000L);
            } else if (loadingView.getVisibility() != VISIBLE) {
                // For the same song, the empty layout stays hidden while an earlier loading
                // animation is still running.
                emptyLayout.setVisibility(VISIBLE);
            } else {
                emptyLayout.setVisibility(GONE);
            }
        }
    }
}
