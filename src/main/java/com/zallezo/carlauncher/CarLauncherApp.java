/*
 * Prepares each process of the launcher app when it starts. It stores itself as the shared
 * instance. In every process except one named process, it starts the app-list service, installs a
 * Gson-backed log engine and its settings, initialises MMKV storage, and registers one receiver
 * for six launcher broadcast actions. It then starts the card, voice, device and navigation SDKs,
 * which report readiness through the callback objects passed to them. It finishes by queuing a
 * home startup task off the main thread.
 */
package com.zallezo.carlauncher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.jallatec.mycar.card.base.CardApplication;
import com.jallatec.mycar.card.view.HomeStartupTask;
import com.dalvebex.cube.cubedebug.api.CubeCardDebug;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.zallezo.apps.AppListService;
import com.zallezo.carlauncher.manager.ExtBroadcastReceiver;
import com.zallezo.carlauncher.manager.HomeAppStartManager;
import com.zallezo.common.log.Logger;
import com.zallezo.common.log.core.DefaultLogDogConfig;
import com.zallezo.common.log.core.IJsonEngine;
import com.zallezo.common.log.engine.LogDogEngine;
import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.device.impl.DeviceAPI;
import com.zallezo.sdk.navi.impl.NaviAPI;
import com.zallezo.sdk.vr.impl.VrAPI;

import kotlin.text.StringsKt;

/**
 * Process-wide Application. Only the "com.zallezo.applist" process skips the launcher setup below.
 */
public class CarLauncherApp extends Application {
    /**
     * Set first thing in onCreate, before the process check, so it is non-null in every process
     * once the Application exists; VrAPI.init below reads it.
     */
    public static CarLauncherApp instance;

    public boolean initialized = false;

    /**
     * Whether the voice SDK answered ready (set by ApiCallbackRouter).
     */
    public boolean vrApiReady = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // Everything after this return runs only in processes other than "com.zallezo.applist". That
        // process gets no logger, MMKV, receiver or SDK initialisation.
        if ("com.zallezo.applist".equals(Application.getProcessName())) {
            return;
        }

        // Started before the logger and SDKs are set up; as a foreground service, the platform
        // expects it to call startForeground soon after it starts.
        startForegroundService(new Intent(this, AppListService.class));

        Gson gson = new Gson();
        // Adapter that lets the logger serialise objects through the single Gson instance created
        // above.
        IJsonEngine jsonEngine = new IJsonEngine() {
            @NonNull
            @Override
            public String toJson(@NonNull Object obj) {
                return gson.toJson(obj);
            }
        };
        Logger.Builder builder = new Logger.Builder();
        builder.jsonEngine = jsonEngine;
        // Only the first builder to arrive installs the LogDog engine; if Logger.builder is
        // already set, both the engine and the builder stay as they were.
        if (Logger.builder == null) {
            Logger.INSTANCE.setLogDogEngine(new LogDogEngine(this, jsonEngine));
            Logger.builder = builder;
        }
        DefaultLogDogConfig.INSTANCE.setUseExternalStorage(true);
        DefaultLogDogConfig.INSTANCE.setRetentionDays(5);
        // result is not used
        StringsKt.isBlank("launcher3");
        DefaultLogDogConfig.INSTANCE.setFileLogEnabled(false);

        // init mmkv
        MMKV.initialize(this);

        HomeAppStartManager.registerListeners();

        // init ExtBroadcastManager
        Context context = instance;
        // One receiver instance handles all six launcher actions added to the filter below.
        ExtBroadcastReceiver receiver = new ExtBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("jallatec.launcher3.action.CLICK_HOME");
        filter.addAction("jallatec.launcher3.action.ENTER_REST_SCENE");
        filter.addAction("jallatec.launcher3.action.ENTER_WASH_CAR_SCENE");
        filter.addAction("jallatec.launcher3.action.ENTER_CHARGING_SCENE");
        filter.addAction("jallatec.launcher3.action.ENTER_PET_SCENE");
        filter.addAction("jallatec.launcher3.action.ENTER_CAMP_SCENE");
        context.registerReceiver(receiver, filter);

        // Card SDK
        CardApplication.init(this);
        // The card engine's debug kit (its screens and float ball), set up on a worker thread
        CubeCardDebug.init(this, null);

        // Passes the static instance, which equals this at this point; the 0 is handed to
        // ApiCallbackRouter as given.
        VrAPI.get().init(CarLauncherApp.instance, new ApiCallbackRouter(this, 0));
        //sdk init
        DeviceAPI.get().init(this, new ApiReadyCallback() {
            @Override
            public void onAPIReady(boolean isAPIReady, String data) {
            }
        });
        NaviAPI.get().init(this, new ApiReadyCallback() {
            @Override
            public void onAPIReady(boolean isAPIReady, String data) {
                Log.d("CarLauncherApp", "isAPIReady:  " + isAPIReady);
            }
        });

        // AsyncTask.execute(Runnable) puts the task on AsyncTask's shared serial executor, so it
        // runs off the main thread, one at a time with other tasks on that executor.
        AsyncTask.execute(new HomeStartupTask(2));
    }
}
