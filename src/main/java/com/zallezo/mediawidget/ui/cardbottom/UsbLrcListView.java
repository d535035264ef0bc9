/*
 * Lyric panel for USB playback, built on LrcListView. A lyric is redrawn only when its string
 * differs from currentTag: a string naming an existing file is loaded from that file, any other
 * non-empty string is parsed as lyric text, and an empty one shows the placeholder. The host flag
 * and slave are kept in host3 and slaveView3, and the host forwards every media and progress
 * update to the slave.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.ui.view.IHostSlaveView;
import com.zallezo.mediawidget.utils.LogHelper;

import java.io.File;

public class UsbLrcListView extends LrcListView {
    public boolean host3;
    public IHostSlaveView slaveView3;

    public UsbLrcListView(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void showData(@NonNull Object data, String tag) {
        // Handles data itself without calling the superclass showData: a Media updates the lyric
        // and a Pair of position and duration updates progress.
        if (data instanceof Media) {
            updateLyric((Media) data);
        }
        if (data instanceof Pair) {
            Pair<Long, Long> res = (Pair<Long, Long>) data;
            updateProgress(res.first, res.second);
        }
    }

    @Override
    public final void updateProgress(long current, long duration) {
        super.updateProgress(current, duration);
        if (host3) {
            if (slaveView3 != null) {
                slaveView3.showData(Pair.create(current, duration), null);
            }
        }
    }

    @Override
    public final boolean isDataSyncEnabled() {
        return false;
    }

    @Override
    public final boolean isHost() {
        return host3;
    }

    @Override
    public void setHost(boolean host) {
        this.host3 = host;
    }

    @Override
    public void setSlaveView(@NonNull IHostSlaveView slaveView) {
        this.slaveView3 = slaveView;
    }

    @Override
    public final void updateLyric(Media media) {
        // media must not be null, since its lyric is read directly.
        String updateLyric = media.getLyric();
        LogHelper.printLog(2, "currentLrcString: "+currentTag + "updateLyric: "+ updateLyric, "UsbLrcListView");
        if (!TextUtils.equals(currentTag, updateLyric)) {
            currentTag = updateLyric;
            if (TextUtils.isEmpty(currentTag)) {
                resetLyricView();
                emptyLayout.setVisibility(VISIBLE);
                hideLyricViews();
            } else {
                lrcView.setVisibility(VISIBLE);
                singleLineText.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                // Every instance runs the parse task, host or not; task type 4 takes a File, type
                // 3 the lyric text.
                if (new File(updateLyric).exists()) {
                    File file = new File(updateLyric);
                    lrcView.runTask(new CardBottomTask(4, lrcView, file, null));
                } else {
                    // 设置歌词
                    lrcView.runTask(new CardBottomTask(3, lrcView, updateLyric, null));
                }
            }
        } else if (TextUtils.isEmpty(updateLyric)){
            // An unchanged empty lyric still resets and hides the lyric views; an unchanged
            // non-empty one leaves them untouched.
            resetLyricView();
            emptyLayout.setVisibility(VISIBLE);
            hideLyricViews();
        }

        // The media is forwarded even when the lyric did not change.
        if (host3) {
            if (slaveView3 != null) {
                slaveView3.showData(media, null);
            }
        }
    }
}
