/*
 * Routes taps on a Bluetooth music card's buttons to the matching BluetoothMusicView action. Each
 * listener is bound to one view and one action code when it is built. onClick first drops the tap
 * if ClickUtil.isClickTooFast reports true, then looks at the view's currentMedia. When that media
 * has play status 3, every button calls isAvailable with the view's context instead of a playback
 * action. Otherwise it runs play/pause, next or previous on the view.
 */
package com.zallezo.mediawidget.ui.widget;

import android.util.Log;
import android.view.View;

import com.zallezo.mediawidget.utils.ClickUtil;
import com.zallezo.mediawidget.utils.LogHelper;

public final class BluetoothMusicClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener and read on every tap, so one instance always performs
     * the same kind of action.
     */
    public final int action;
    public final BluetoothMusicView musicView;

    public BluetoothMusicClickListener(BluetoothMusicView musicView, int action) {
        this.action = action;
        this.musicView = musicView;
    }

    @Override
    public final void onClick(View view) {
        BluetoothMusicView bluetoothMusicView;
        // 0: play/pause, 2: next, anything else: previous.
        switch (action) {
            case 0:
                bluetoothMusicView = this.musicView;
                // A tap judged too fast is ignored outright, with no log and no fallback call.
                if (!ClickUtil.isClickTooFast()) {
                    // A null currentMedia skips the status check and falls through to the normal
                    // playback call.
                    if (bluetoothMusicView.currentMedia != null && bluetoothMusicView.currentMedia.getPlayStatus() == 3) {
                        LogHelper.printLog(Log.WARN, "openApp By Play STATE_NONE", "BluetoothMusicView");
                        bluetoothMusicView.isAvailable(bluetoothMusicView.getContext());
                    } else {
                        // Passes true, as the USB listener does; the online listener passes false
                        // here.
                        bluetoothMusicView.onPlayStateClick(true);
                    }
                }
                break;
            case 2:
                bluetoothMusicView = this.musicView;
                if (!ClickUtil.isClickTooFast()) {
                    if (bluetoothMusicView.currentMedia != null && bluetoothMusicView.currentMedia.getPlayStatus() == 3) {
                        LogHelper.printLog(Log.WARN, "openApp By Next STATE_NONE", "BluetoothMusicView");
                        bluetoothMusicView.isAvailable(bluetoothMusicView.getContext());
                    } else {
                        bluetoothMusicView.playNextTrack();
                    }
                }
                break;
            default:
                bluetoothMusicView = this.musicView;
                if (!ClickUtil.isClickTooFast()) {
                    if (bluetoothMusicView.currentMedia != null && bluetoothMusicView.currentMedia.getPlayStatus() == 3) {
                        LogHelper.printLog(Log.WARN, "openApp By Pre STATE_NONE", "BluetoothMusicView");
                        bluetoothMusicView.isAvailable(bluetoothMusicView.getContext());
                    } else {
                        bluetoothMusicView.playPreviousTrack();
                    }
                }
                break;
        }
    }
}
