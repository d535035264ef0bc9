/*
 * A singleton that passes KTV state to registered SwitchStateListener objects from two sources.
 * The car audio-effect listener reports local_ktv_switch as on or off and releases KTV audio focus
 * when the value is 0. A phone-state broadcast receiver disables KTV while a call is ringing or
 * off-hook. Every addListener and removeListener call also registers or unregisters the one shared
 * effect listener through KtvFwkController. Enable changes reach listeners only after init has
 * registered the receiver.
 */
package com.zallezo.mediawidget.ui.ktv;

import android.car.media.CarAudioManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zallezo.mediawidget.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class KtvStateHelper {
    private static final KtvStateHelper sInstance = new KtvStateHelper();
    private static final String TAG = "KtvStateHelper";
    /**
     * Duplicates aren't filtered: a listener added twice is notified twice, and one remove drops
     * only one copy.
     */
    private final List<SwitchStateListener> mListeners = new ArrayList<>();
    /**
     * Starts true, so KTV counts as allowed until a phone-state broadcast says otherwise.
     */
    private boolean mCanTurnOnKtv = true;
    private static final String KEY_FOR_LOCAL_KTV_SWITCH = "local_ktv_switch";

    private CarAudioManager.CarEffectSettingChangeListener mKtvStateListener = new CarAudioManager.CarEffectSettingChangeListener() {
        @Override
        public void onIntModeChanged(String str, int value) {
            super.onIntModeChanged(str, value);
            // Other effect keys are ignored. A value of 1 is reported as on and anything else as
            // off, but only exactly 0 abandons audio focus; for example, value 2 reports off and
            // keeps focus.
            if (KEY_FOR_LOCAL_KTV_SWITCH.equals(str)) {
                LogHelper.logDebug("onIntModeChanged>" + value, TAG);
                for (int i = 0; i < KtvStateHelper.this.mListeners.size(); i++) {
                    SwitchStateListener listenerAt = KtvStateHelper.this.mListeners.get(i);
                    if (listenerAt != null) {
                        boolean isOn = value == 1;
                        listenerAt.onKtvSwitchChange(isOn);
                    }
                }
                if (value == 0) {
                    KtvAudioFocusHelper.INSTANCE.abandon();
                }
            }
        }
    };

    public static KtvStateHelper getInstance() {
        return sInstance;
    }

    /**
     * A null argument still triggers registration of the shared effect listener.
     */
    public void addListener(SwitchStateListener switchStateListener) {
        if (switchStateListener != null) {
            this.mListeners.add(switchStateListener);
        }
        KtvFwkController.listener(mKtvStateListener);
    }

    public void init(Context context) {
        if (context != null) {
            try {
                // A new receiver is created on every call, so calling init twice makes each
                // phone-state change notify listeners twice.
                context.registerReceiver(new BtCallBr(), new IntentFilter("android.intent.action.PHONE_STATE"));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            Log.e(TAG, "init>>");
        }
    }

    public boolean isCanTurnOnKtv() {
        return this.mCanTurnOnKtv;
    }

    public void removeListener(SwitchStateListener switchStateListener) {
        if (switchStateListener != null) {
            this.mListeners.remove(switchStateListener);
        }
        KtvFwkController.cancelListener(mKtvStateListener);
    }



    public class BtCallBr extends BroadcastReceiver {
        public BtCallBr() {
        }

        private boolean checkStateEnable(String str) {
            // Returns false only for OFFHOOK or RINGING; IDLE, an unknown string or a missing
            // extra (null) all give true.
            return (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(str) || TelephonyManager.EXTRA_STATE_RINGING.equals(str)) ? false : true;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.PHONE_STATE".equals(intent.getAction())) {
                String stringExtra = intent.getStringExtra("state");
                boolean previous = KtvStateHelper.this.mCanTurnOnKtv;
                KtvStateHelper.this.mCanTurnOnKtv = checkStateEnable(stringExtra);
                LogHelper.printLog(2, "onReceive>" + stringExtra + ";" + previous + ";" + KtvStateHelper.this.mCanTurnOnKtv, KtvStateHelper.TAG);
                // Listeners are only told when the enable state actually changed
                if (Boolean.compare(previous, KtvStateHelper.this.mCanTurnOnKtv) == 0) {
                    LogHelper.printLog(4, "onReceive>>>", KtvStateHelper.TAG);
                    return;
                }
                for (int i = 0; i < KtvStateHelper.this.mListeners.size(); i++) {
                    SwitchStateListener listenerAt = KtvStateHelper.this.mListeners.get(i);
                    if (listenerAt != null) {
                        // Listeners receive the new enable value, which is the opposite of the
                        // previous one, since unchanged states returned above.
                        listenerAt.onKtvEnableChange(KtvStateHelper.this.mCanTurnOnKtv);
                    }
                }
            }
        }
    }
}
