/*
 * Routes taps on an online music card's buttons to OnlineMusicView, with one listener per button
 * and a fixed action code set in the constructor. Rapid repeat taps are dropped through
 * ClickUtil.isClickTooFast. When the view's current media has play status 3, the tap calls
 * isAvailable on the view's context instead of play/pause, next or previous. Apart from the log
 * tag, it differs from the Bluetooth and USB listeners only in passing false to onPlayStateClick.
 */
package com.zallezo.mediawidget.ui.widget;

import android.util.Log;
import android.view.View;

import com.zallezo.mediawidget.utils.ClickUtil;
import com.zallezo.mediawidget.utils.LogHelper;

public final class OnlineMusicClickListener implements View.OnClickListener {
    public final int action;
    public final OnlineMusicView musicView;

    public OnlineMusicClickListener(OnlineMusicView musicView, int action) {
        this.action = action;
        this.musicView = musicView;
    }

    @Override
    public final void onClick(View view) {
        OnlineMusicView onlineMusicView;
        // 0: play/pause, 2: next, anything else: previous.
        switch (action) {
            case 0:
                onlineMusicView = this.musicView;
                // A tap judged too fast by ClickUtil does nothing at all, for every action code.
                if (!ClickUtil.isClickTooFast()) {
                    // The null check comes first, so a card with no media yet always reaches the
                    // playback call rather than isAvailable.
                    if (onlineMusicView.currentMedia != null && onlineMusicView.currentMedia.getPlayStatus() == 3) {
                        LogHelper.printLog(Log.WARN, "openApp By Play STATE_NONE", "OnlineMusicView");
                        onlineMusicView.isAvailable(onlineMusicView.getContext());
                    } else {
                        // False is passed here, while the Bluetooth and USB listeners pass true
                        // for the same button.
                        onlineMusicView.onPlayStateClick(false);
                    }
                }
                break;
            case 2:
                onlineMusicView = this.musicView;
                if (!ClickUtil.isClickTooFast()) {
                    if (onlineMusicView.currentMedia != null && onlineMusicView.currentMedia.getPlayStatus() == 3) {
                        LogHelper.printLog(Log.WARN, "openApp By Next STATE_NONE", "OnlineMusicView");
                        onlineMusicView.isAvailable(onlineMusicView.getContext());
                    } else {
                        onlineMusicView.playNextTrack();
                    }
                }
                break;
            default:
                onlineMusicView = this.musicView;
                if (!ClickUtil.isClickTooFast()) {
                    if (onlineMusicView.currentMedia != null && onlineMusicView.currentMedia.getPlayStatus() == 3) {
                        LogHelper.printLog(Log.WARN, "openApp By Pre STATE_NONE", "OnlineMusicView");
                        onlineMusicView.isAvailable(onlineMusicView.getContext());
                    } else {
                        onlineMusicView.playPreviousTrack();
                    }
                }
                break;
        }
    }
}
