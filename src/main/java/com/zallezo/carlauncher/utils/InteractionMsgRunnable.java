/*
 * Applies one interaction message code to the launcher state held by the delegate's
 * LauncherHelper. Code 11 schedules removal of the mask window when the 3D task is visible and the
 * map is not shown. Codes 490001 and 380003 bring the dock bar back. Code 4 ends loading, starts a
 * switch through the unity service and schedules a LauncherResetRunnable. Codes 380004 and
 * 380006–380010 hide the dock bar and obscure touches, but only when the map is not shown. Any
 * other code does nothing.
 */
package com.zallezo.carlauncher.utils;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.zallezo.carlauncher.main.DeferredActionRunnable;
import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.carlauncher.manager.HomeAppStartManager;
import com.zallezo.common.log.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public final class InteractionMsgRunnable implements Runnable {

    public final Object source;
    public final int msgType;

    public InteractionMsgRunnable(InteractionMsgDelegate source, int msgType) {
        this.source = source;
        this.msgType = msgType;
    }

    @Override
    public final void run() {
        // The constructor accepts only InteractionMsgDelegate, so this cast always succeeds.
        InteractionMsgDelegate source = (InteractionMsgDelegate) this.source;
        LauncherHelper await = source.helper;
        switch (this.msgType) {
            case 11:
                MainActivity mainActivity = await.activity;
                Log.w("jallatec.launcher3.MainActivity", "checkToHideMaskWindow,isTaskCar3dVisibled:" + mainActivity.launcher3dTaskVisible
                        + ",isMaplauncher:" + mainActivity.launcherHelper.isMapShown);
                if (mainActivity.launcher3dTaskVisible && !mainActivity.launcherHelper.isMapShown) {
                    // The mask is removed after a 100 ms post rather than immediately.
                    ScreenOnOffMaskWindowUtils.hideAtScreenOn(100L, "checkToHideMaskWindow from remote u3d", false);
                }
                break;
            case 490001:
                // 恢复Dock栏；若由设置主页触发，则通知车辆设置显示弹窗
                await.binding.dockBar.setVisibility(View.VISIBLE);
                await.binding.dockBarMask.setAlpha(1.0f);
                // switchSource is reset before the broadcast, so the broadcast fires once per time
                // "key_set_home" is set. The log line that follows prints the new value.
                if ("key_set_home".equals(await.switchSource)) {
                    await.switchSource = "default";
                    Logger.logWarning("notifyCarSettingShowDialog lastSwitch3DType " + await.switchSource, "LauncherHelper");
                    HomeAppStartManager.INSTANCE.sendCarSettingsDialogBroadcast();
                }
                // refreshTouchRegion is called right after each change to obscureAll, in every
                // branch that changes it.
                await.obscureAll = false;
                await.refreshTouchRegion();
                break;
            case 380003:
                await.binding.dockBar.setVisibility(View.VISIBLE);
                await.binding.dockBarMask.setAlpha(1.0f);
                break;
            case 4:
                Logger.logInfo("onInteractionMsg: DisableLoading here ", "LauncherHelper");
                // hasCallbacks exists only from API 29. When a dismiss is still pending, it is
                // cancelled and run at once, so the cover is dismissed now and only once. On older
                // versions this step is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && source.helper.mainHandler.hasCallbacks(source.helper.dismissLoadCoverRunnable)) {
                    Logger.logInfo("already received DisableLoading", "LauncherHelper");
                    source.helper.mainHandler.removeCallbacks(source.helper.dismissLoadCoverRunnable);
                    source.helper.dismissLoadCoverRunnable.run();
                }
                try {
                    Handler handler = source.helper.mainHandler;
                    AtomicInteger switchingState = source.helper.switchingState;
                    // switchingState becomes 1 on the map path or 2 on the other path, and it is
                    // reset to 0 if anything below throws. For example, with the map shown,
                    // message 10 is sent and reset variant 0 runs after 1000 ms.
                    if (source.helper.isMapShown) {
                        switchingState.set(1);
                        source.helper.unityService.setInteractionMsg(10, null);
                        LauncherResetRunnable launcherResetRunnable = new LauncherResetRunnable(source, 0);
                        // Only the map-path runnable is kept in mapFadeRunnable; the 800 ms one on
                        // the other path is not stored.
                        source.helper.mapFadeRunnable = launcherResetRunnable;
                        handler.postDelayed(launcherResetRunnable, 1000L);
                    } else {
                        switchingState.set(2);
                        source.helper.unityService.setInteractionMsg(2, null);
                        handler.postDelayed(new LauncherResetRunnable(source, 1), 800L);
                    }
                } catch (Exception e) {
                    source.helper.switchingState.set(0);
                    Logger.logErrorWithThrowable("LauncherHelper", "when DisableLoading,GoToNavigation or Welcome failed " + ",current isMapShow = " + source.helper.isMapShown, e);
                }
                MainActivity activity = source.helper.activity;
                // This runs whether the switch succeeded or failed.
                activity.runOnUiThread(new DeferredActionRunnable(activity, false, 0));
                break;
            default:
                // The nested switch handles codes that the outer switch doesn't match. Both of its
                // branches do the same thing, and any code not listed is ignored.
                switch (msgType) {
                    case 380004:
                        if (!await.isMapShown) {
                            await.binding.dockBar.setVisibility(View.GONE);
                            await.binding.dockBarMask.setAlpha(0.0f);
                            await.obscureAll = true;
                            await.refreshTouchRegion();
                        }
                        break;
                    case 380009:
                    case 380007:
                    case 380006:
                    case 380010:
                    case 380008:
                        if (!await.isMapShown) {
                            await.binding.dockBar.setVisibility(View.GONE);
                            await.binding.dockBarMask.setAlpha(0.0f);
                            await.obscureAll = true;
                            await.refreshTouchRegion();
                        }
                        break;
                }
                break;
        }
    }
}
