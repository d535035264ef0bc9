/*
 * Holds a single static car audio manager, obtained asynchronously from the car service, and uses
 * it to read and set the KTV microphone switch and KTV mode through audio-effect keys. A listener
 * passed in before the manager is ready is kept in a soft reference and registered once the
 * lifecycle callback delivers the manager. Every public method first checks the manager. If it is
 * null, methods log a warning and either do nothing or return false. Throwables are caught and
 * printed rather than passed on, so callers never see a failure.
 */
package com.zallezo.mediawidget.ui.ktv;

import android.car.Car;
import android.car.media.CarAudioManager;
import android.car.zeekr.ZeekrCarAudioManager;
import android.content.Context;
import android.util.Log;

import com.zallezo.mediawidget.data.track.TrackHelper;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class KtvFwkController {
    private static final String TAG = "MediaKtvController";

    // 麦克风状态的API和值
    public static final String KEY_FOR_LOCAL_KTV_SWITCH = "local_ktv_switch";
    /**
     * Read by isKtvModeOn; its value is compared against LOCAL_KTV_MIC_STATUS_ON as well.
     */
    public static final String KEY_FOR_KTV_MODE = "ktv_mode";
    /**
     * Both reads treat exactly 1 as on; every other value counts as off.
     */
    public static final int LOCAL_KTV_MIC_STATUS_ON = 1;
    public static final int LOCAL_KTV_MIC_STATUS_OFF = 0;

    /**
     * Stays null until the first lifecycle callback with a non-null Car, then keeps whatever that
     * callback fetched.
     */
    private static ZeekrCarAudioManager sKtvAudioMgr;
    /**
     * Holds at most one listener deferred by listener(); because the reference is soft, it may be
     * collected before it can be replayed, and then the replay only logs.
     */
    private static Reference<CarAudioManager.CarEffectSettingChangeListener> sCarAudioChangeCallback;

    public static void init(Context context) {
        Log.i(TAG, "init start>" + context);
        try {
            // The listener form of createCar delivers the Car through onLifecycleChanged, so the
            // manager is taken from the callback rather than from a return value.
            Car.createCar(context.getApplicationContext(), null, 0L, new Car.CarServiceLifecycleListener() {
                @Override
                public void onLifecycleChanged(Car car, boolean ready) {
                    Log.d(TAG, "onLifecycleChanged:" + car + ";" + ready);
                    try {
                        if (car == null) {
                            Log.e(TAG, "init end>null");
                            return;
                        }
                        // If the manager isn't a ZeekrCarAudioManager, the cast throws and the
                        // catch below leaves sKtvAudioMgr unchanged.
                        sKtvAudioMgr = (ZeekrCarAudioManager) car.getCarManager("audio");
                        Log.i(TAG, "init end>" + sKtvAudioMgr);
                        // The deferred reference is not cleared after the replay, so each later
                        // non-null lifecycle callback registers the same listener again.
                        if (sCarAudioChangeCallback != null) {
                            CarAudioManager.CarEffectSettingChangeListener carEffectControlChangeListener = sCarAudioChangeCallback.get();
                            if (carEffectControlChangeListener != null) {
                                retryListener(carEffectControlChangeListener);
                            } else {
                                logW("retryListener>null");
                            }
                        } else {
                            logW("sCarAudioChangeCallback>null");
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 注册KTV麦克风状态监听
     */
    public static void listener(CarAudioManager.CarEffectSettingChangeListener carEffectSettingChangeListener) {
        // On the ready path the listener is registered directly and nothing is stored; on the
        // not-ready path it replaces any earlier deferred listener.
        try {
            //只保持最新的监听
            if (sKtvAudioMgr != null) {
                logD("registerCarEffectSettingChangeListener:" + carEffectSettingChangeListener);
                sKtvAudioMgr.registerCarEffectSettingChangeListener(carEffectSettingChangeListener);
            } else {
                logW("sKtvAudioMgr is null:" + carEffectSettingChangeListener);
                sCarAudioChangeCallback = new SoftReference<>(carEffectSettingChangeListener);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Called only from the lifecycle callback after sKtvAudioMgr has been assigned, so the null
     * branch is a guard.
     */
    private static void retryListener(CarAudioManager.CarEffectSettingChangeListener carEffectSettingChangeListener) {
        try {
            logD("retryListener registerCarEffectSettingChangeListener:" + carEffectSettingChangeListener);
            if (sKtvAudioMgr != null) {
                sKtvAudioMgr.registerCarEffectSettingChangeListener(carEffectSettingChangeListener);
            } else {
                logW("retryListener sKtvAudioMgr is null");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Unregisters from the manager and drops the deferred reference only when it holds this same
     * object. If the manager is still null, nothing is unregistered and a deferred listener stays
     * queued for replay.
     */
    public static void cancelListener(CarAudioManager.CarEffectSettingChangeListener carEffectSettingChangeListener) {
        try {
            if (sKtvAudioMgr != null) {
                logD("cancelListener:" + carEffectSettingChangeListener);
                sKtvAudioMgr.unregisterCarEffectSettingChangeListener(carEffectSettingChangeListener);
                //清理撤掉的监听
                if (sCarAudioChangeCallback != null) {
                    CarAudioManager.CarEffectSettingChangeListener callback = sCarAudioChangeCallback.get();
                    // Identity comparison: an equal but distinct listener object leaves the
                    // deferred reference in place.
                    if (callback == carEffectSettingChangeListener) {
                        sCarAudioChangeCallback.clear();
                        sCarAudioChangeCallback = null;
                    }
                    logW("sCarAudioChangeCallback:" + callback);
                }
            } else {
                logW("cancelListener sKtvAudioMgr is null");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 获取麦克风开关状态
     */
    public static boolean getTurnStatus() {
        if (sKtvAudioMgr != null) {
            try {
                int carAudioEffectsValueForKey = sKtvAudioMgr.getCarAudioEffectsValueForKey(KEY_FOR_LOCAL_KTV_SWITCH);
                logD("getTurnStatus>" + carAudioEffectsValueForKey);
                return carAudioEffectsValueForKey == LOCAL_KTV_MIC_STATUS_ON;
            } catch (Throwable th) {
                th.printStackTrace();
                return false;
            }
        }
        logW("getTurnStatus sKtvAudioMgr is null.");
        return false;
    }

    /**
     * 关闭麦克风开关
     */
    public static void turnOffKtvStatus() {
        // Sends the switch as a key=value string to the amplifier, then records a tracking event
        // with switch_status 2 for off. If the amplifier call throws, no event is tracked.
        logD("turnOffKtvStatus>local_ktv_switch=0");
        if (sKtvAudioMgr != null) {
            try {
                sKtvAudioMgr.setParametersToAmp("local_ktv_switch=0");
                HashMap<String, Object> eventInfo = new HashMap<>();
                eventInfo.put("switch_status", 2);
                eventInfo.put("switch_Display_area", "launcher媒体卡片");
                eventInfo.put("self_closing", "无法得知unknown");
                TrackHelper.trackKtvSwitch("KTV_WITHOUT_MIC_SWITCH", eventInfo);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            logW("turnOffKtvStatus sKtvAudioMgr is null.");
        }
    }

    /**
     * 打开麦克风开关
     */
    public static void turnOnKtvStatus() {
        try {
            logD("turnOnKtvStatus>local_ktv_switch=1");
            if (sKtvAudioMgr != null) {
                // Same as the off path, but with value 1 and switch_status 1. Here the whole body
                // sits inside the try.
                sKtvAudioMgr.setParametersToAmp("local_ktv_switch=1");

                HashMap<String, Object> eventInfo = new HashMap<>();
                eventInfo.put("switch_status", 1);
                eventInfo.put("switch_Display_area", "launcher媒体卡片");
                eventInfo.put("self_closing", "无法得知unknown");
                TrackHelper.trackKtvSwitch("KTV_WITHOUT_MIC_SWITCH", eventInfo);
            } else {
                logW("turnOnKtvStatus sKtvAudioMgr is null.");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Reads ktv_mode instead of the switch key and applies the same exactly-1 test and false
     * fallbacks. Its null-manager warning uses the getTurnStatus text, so that log line doesn't
     * tell the two methods apart.
     */
    public static boolean isKtvModeOn() {
        if (sKtvAudioMgr != null) {
            try {
                int carAudioEffectsValueForKey = sKtvAudioMgr.getCarAudioEffectsValueForKey(KEY_FOR_KTV_MODE);
                logD("isKtvModeOn>" + carAudioEffectsValueForKey);
                return carAudioEffectsValueForKey == LOCAL_KTV_MIC_STATUS_ON;
            } catch (Throwable th) {
                th.printStackTrace();
                return false;
            }
        }
        logW("getTurnStatus sKtvAudioMgr is null.");
        return false;
    }

    private static void logW(String str) {
        Log.w(TAG, str);
    }

    private static void logD(String str) {
        Log.d(TAG, str);
    }
}
