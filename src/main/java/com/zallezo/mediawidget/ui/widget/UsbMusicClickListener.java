/*
 * Turns taps on a USB music card's buttons into calls on UsbMusicView. The action code given to
 * the constructor picks play/pause, next or previous. Taps that ClickUtil.isClickTooFast flags are
 * dropped. When the view's current media reports play status 3, the tap calls isAvailable with the
 * view's context instead of the playback method.
 */
package com.zallezo.mediawidget.ui.widget;

import android.util.Log;
import android.view.View;

import com.zallezo.mediawidget.utils.ClickUtil;
import com.zallezo.mediawidget.utils.LogHelper;

public final class UsbMusicClickListener implements View.OnClickListener {
    public final int action;
    public final UsbMusicView musicView;

    public UsbMusicClickListener(UsbMusicView musicView, int action) {
        // UsbMusicView builds these with codes 0, 2 and 3, so the previous button reaches
        // playPreviousTrack through the default branch.
        this.action = action;
        this.musicView = musicView;
    }

    @Override
    public final void onClick(View view) {
        UsbMusicView usbMusicView;
        // 0: play/pause, 2: next, anything else: previous.
        switch (action) {
            case 0:
                usbMusicView = this.musicView;
                if (!ClickUtil.isClickTooFast()) {
                    // Status 3 takes this branch for all three buttons, and a warning naming the
                    // button is logged.
                    if (usbMusicView.currentMedia != null && usbMusicView.currentMedia.getPlayStatus() == 3) {
                        LogHelper.printLog(Log.WARN, "openApp By Play STATE_NONE", "UsbMusicView");
                        usbMusicView.isAvailable(usbMusicView.getContext());
                    } else {
                        // Same true argument as the Bluetooth listener.
                        usbMusicView.onPlayStateClick(true);
                    }
                }
                break;
            case 2:
                usbMusicView = this.musicView;
                if (!ClickUtil.isClickTooFast()) {
                    if (usbMusicView.currentMedia != null && usbMusicView.currentMedia.getPlayStatus() == 3) {
                        LogHelper.printLog(Log.WARN, "openApp By Next STATE_NONE", "UsbMusicView");
                        usbMusicView.isAvailable(usbMusicView.getContext());
                    } else {
                        usbMusicView.playNextTrack();
                    }
                }
                break;
            default:
                usbMusicView = this.musicView;
                if (!ClickUtil.isClickTooFast()) {
                    if (usbMusicView.currentMedia != null && usbMusicView.currentMedia.getPlayStatus() == 3) {
                        LogHelper.printLog(Log.WARN, "openApp By Pre STATE_NONE", "UsbMusicView");
                        usbMusicView.isAvailable(usbMusicView.getContext());
                    } else {
                        usbMusicView.playPreviousTrack();
                    }
                }
                break;
        }
    }
}
