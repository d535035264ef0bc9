/*
 * Finds the lyric line for a seek time and moves the LrcView to it: a binary search picks the last
 * entry whose time is not after seekTime, and a changed line is just redrawn while the view is
 * touched, or else smoothly scrolled to.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import com.zallezo.mediawidget.data.LrcEntry;

import java.util.ArrayList;

public final class LrcHighlightTask implements Runnable {
    public final LrcView lrcView;
    public final long seekTime;

    public LrcHighlightTask(LrcView lrcView, long seekTime) {
        this.lrcView = lrcView;
        this.seekTime = seekTime;
    }

    @Override
    public final void run() {
        LrcView lrcView = this.lrcView;
        if (lrcView.hasLrc()) {
            ArrayList entries = lrcView.lrcEntryList;
            int high = entries.size();
            int line = 0;
            int low = 0;
            // 二分查找当前时间对应的歌词行
            while (low <= high) {
                int mid = (low + high) / 2;
                long time = ((LrcEntry) entries.get(mid)).getTime();
                long seekTime = this.seekTime;
                if (seekTime < time) {
                    high = mid - 1;
                } else {
                    low = mid + 1;
                    if (low >= entries.size() || seekTime < ((LrcEntry) entries.get(low)).getTime()) {
                        line = mid;
                        break;
                    }
                }
            }
            if (line != lrcView.currentLine) {
                lrcView.currentLine = line;
                if (lrcView.isTouching) {
                    lrcView.invalidate();
                } else {
                    lrcView.smoothScrollTo(line, lrcView.animationDuration);
                }
            }
        }
    }
}
