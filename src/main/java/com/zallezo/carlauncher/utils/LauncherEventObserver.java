/*
 * Reacts to values from an androidx lifecycle Observer, with the mode set at construction deciding
 * how the value is cast and what LauncherHelper does. The modes switch between 3D and map, queue a
 * pending animation, show the car or map view, count task appearances to dismiss a load cover,
 * forward back-to-home or scene messages, and open or close cards by voice action. Each mode
 * expects one value type (String, ComponentName or Integer), and a mismatch throws
 * ClassCastException.
 */
package com.zallezo.carlauncher.utils;

import android.content.ComponentName;
import android.os.SystemClock;

import androidx.lifecycle.Observer;

import com.zallezo.carlauncher.manager.HomeAppStartManager;
import com.zallezo.common.log.Logger;

/**
 * 所有廉价的、无复杂逻辑的 Observer 统一委派
 */
public final class LauncherEventObserver implements Observer {

    private final int mode;
    private final LauncherHelper helper;

    public LauncherEventObserver(LauncherHelper helper, int mode) {
        this.mode = mode;
        this.helper = helper;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0: {
                // A package accepted by isCarLauncher switches to 3D; every other value switches
                // to the map, both tagged "key_set_home".
                String s = (String) o;
                if (HomeAppStartManager.INSTANCE.isCarLauncher(s)) {
                    helper.switchTo3D("key_set_home");
                } else {
                    helper.switchToMap("key_set_home");
                }
                break;
            }
            case 1: {
                String lastHomePackage = (String) o;
                if (HomeAppStartManager.INSTANCE.isCarLauncher(lastHomePackage)) {
                    // Only stores the runnable to run later; nothing is started here.
                    helper.pendingRunnable = helper.animateTo3DRunnable;
                } else {
                    helper.pendingRunnable = helper.animateToMapAction;
                }
                break;
            }
            case 2: {// KEY_UPDATE_DEFAULT_HOME
                String s = (String) o;
                Logger.logWarning("receive KEY_UPDATE_DEFAULT_HOME s : " + s, "LauncherHelper");
                if (HomeAppStartManager.INSTANCE.isCarLauncher(s)) {
                    helper.showCarView();
                } else {
                    helper.showMapView();
                }
                break;
            }
            case 3: {// KEY_TASK_APPEARED
                ComponentName name = (ComponentName) o;
                Logger.logWarning("receive KEY_TASK_APPEARED " + name.getPackageName(), "LauncherHelper");
                // Only the three listed package names raise the counter; other tasks are logged
                // but not counted.
                if ("ru.yandex.yandexnavi".equals(name.getPackageName())
                        || "com.zallezo.carlauncher3d".equals(name.getPackageName())
                        || "com.neusoft.na.navigation".equals(name.getPackageName())) {
                    helper.switchCount++;
                }
                // The test is equality, so the dismissal is posted once, when the second counted
                // task appears, and not again for a third. Example: at 90,000 ms since boot and
                // not from provision the delay is 6,000 ms; at 120,000 ms it is 2,000 ms.
                if (helper.switchCount == 2) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // 开机 110 秒内且非 provision 时延迟更久
                    if (elapsedRealtime < 110000L && !helper.fromProvision) {
                        helper.mainHandler.postDelayed(helper.dismissLoadCoverRunnable, 6000);
                    } else {
                        helper.mainHandler.postDelayed(helper.dismissLoadCoverRunnable, 2000);
                    }
                }
                break;
            }
            case 4: {// KEY_BACK_TO_HOME
                Integer type = (Integer) o;
                Logger.logWarning("receive KEY_BACK_TO_HOME", "LauncherHelper");
                // The message is skipped when the value is null, a switch is in progress, or the
                // map is showing.
                if (type != null && !helper.isSwitching() && !helper.isMapShown) {
                    helper.sendInteractionMsg(type, "");
                }
                break;
            }
            case 6: {// event_ai_action: the hot words AiVoiceManager registers
                String action = (String) o;
                Logger.logWarning("receive event_ai_action " + action, "LauncherHelper");
                // Unrecognised actions are logged and otherwise ignored.
                if ("action_open_3d".equals(action)) {
                    helper.switchTo3D("voice");
                } else if ("action_open_card".equals(action)) {
                    helper.activity.setCardOpen(true);
                } else if ("action_close_card".equals(action)) {
                    helper.activity.setCardOpen(false);
                }
                break;
            }
            // Any mode other than 0 to 4 and 6, including 5, is handled here.
            default: {// KEY_ENTER_SCENE_MODE
                String action = (String) o;
                Logger.logWarning("receive KEY_ENTER_SCENE_MODE  " + action, "LauncherHelper");
                // The car view is shown for every action, even one that matches none of the scene
                // strings below; matching actions also send message 305 with a scene number.
                helper.showCarView();
                if ("jallatec.launcher3.action.ENTER_WASH_CAR_SCENE".equals(action)) {
                    helper.sendInteractionMsg(305, String.valueOf(4));
                } else if ("jallatec.launcher3.action.ENTER_CHARGING_SCENE".equals(action)) {
                    helper.sendInteractionMsg(305, String.valueOf(0));
                } else if ("jallatec.launcher3.action.ENTER_REST_SCENE".equals(action)) {
                    helper.sendInteractionMsg(305, String.valueOf(6));
                } else if ("jallatec.launcher3.action.ENTER_PET_SCENE".equals(action)) {
                    helper.sendInteractionMsg(305, String.valueOf(8));
                } else if ("jallatec.launcher3.action.ENTER_CAMP_SCENE".equals(action)) {
                    helper.sendInteractionMsg(305, String.valueOf(18));
                }
                break;
            }
        }
    }
}
