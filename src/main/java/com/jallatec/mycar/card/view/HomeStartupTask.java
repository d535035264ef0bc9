/*
 * Runs one of several small launcher startup and lifecycle actions, chosen by the taskId given at
 * construction, so a single Runnable type can be queued with different ids. Ids 0 to 6 each select
 * a fixed action, and any other id, negatives included, falls through to notifying all screens
 * through AppManager. The task holds no state beyond the id; each action reads or writes static
 * state owned by other classes, such as the CardsSpUtils preferences, HomeAppStartManager's launch
 * flag and MediaLauncherLifecycleManger's callback list.
 */
package com.jallatec.mycar.card.view;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.carlauncher.cards.CardsSpUtils;
import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.carlauncher.manager.HomeAppStartManager;
import com.zallezo.mediawidget.base.ILauncherLifecycleCallBack;
import com.zallezo.mediawidget.utils.MediaLauncherLifecycleManger;
import com.zallezo.sdk.multidisplay.localfunction.AppManager;

import java.lang.ref.SoftReference;

public final class HomeStartupTask implements Runnable {
    public final int taskId;

    public HomeStartupTask(int taskId) {
        this.taskId = taskId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                NewCardHomeView.logLoopMagicListener();
                break;
            case 1:
                NewCardHomeView.emptyAction();
                break;
            case 2:
                // The preferences are created only while still null, so running this task again
                // keeps the instance already stored.
                if (CardsSpUtils.preferences == null) {
                    CardsSpUtils.preferences = CarLauncherApp.instance.getSharedPreferences("sp_card", Context.MODE_PRIVATE);
                }
                break;
            case 3:
                int i = MainActivity.defaultRequestCode;
                Settings.Secure.putInt(CarLauncherApp.instance.getContentResolver(), "key_launcher_config_changed", 1);
                break;
            case 4:
                // launchEnabled makes the connect handling one-shot: the first run sets it and
                // posts the home package for the current gear on "key_update_default_home", while
                // later runs only log a warning.
                if (HomeAppStartManager.launchEnabled) {
                    Log.w("HomeAppStartManager", "onConnectApi called ,current has been connected");
                    break;
                } else {
                    HomeAppStartManager.launchEnabled = true;
                    String homePackageForGear = HomeAppStartManager.INSTANCE.getHomePackageForGear();
                    LiveEventBus.get("key_update_default_home", String.class).post(homePackageForGear);
                    Log.i("HomeAppStartManager", "onConnectApi called update home state " + homePackageForGear);
                    break;
                }
            case 5:
                // Callbacks are held through SoftReference, so an entry whose target has been
                // cleared returns null and is skipped instead of being called.
                for (SoftReference<ILauncherLifecycleCallBack> softReference : MediaLauncherLifecycleManger.callbacks) {
                    ILauncherLifecycleCallBack iLauncherLifecycleCallBack = softReference.get();
                    if (iLauncherLifecycleCallBack != null) {
                        iLauncherLifecycleCallBack.onLauncherResume();
                    }
                }
                break;
            case 6:
                for (SoftReference<ILauncherLifecycleCallBack> softReference : MediaLauncherLifecycleManger.callbacks) {
                    ILauncherLifecycleCallBack iLauncherLifecycleCallBack = softReference.get();
                    if (iLauncherLifecycleCallBack != null) {
                        iLauncherLifecycleCallBack.onLauncherPause();
                    }
                }
                break;
            default:
                AppManager.notifyAllScreens();
                break;
        }
    }
}
