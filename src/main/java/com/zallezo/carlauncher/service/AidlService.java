/*
 * Runs the bound service that lets client apps register callbacks, receive card-expansion and
 * dock-direction updates, and answer map-info queries. Clients arrive through the stub's register
 * method, which stores them in a static RemoteCallbackList and a process-name map and then replays
 * the last known states. Static fields hold the callback list, the states and the live instance,
 * and BroadcastStateObserver and UnbindRunnable share them, so every broadcast over the list is
 * done while holding its lock. getMapInfo only works between onBind setting instance and onDestroy
 * clearing it.
 */
package com.zallezo.carlauncher.service;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.carlauncher.ICarLauncherAidlInterface;
import com.zallezo.carlauncher.IClientCallBackInterface;
import com.zallezo.carlauncher.utils.ActivityUtil;
import com.zallezo.carlauncher.utils.AppUtils;
import com.zallezo.carlauncher.utils.CarConfigTools;
import com.zallezo.common.log.Logger;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AidlService extends LifecycleService {
   /**
    * Maps a caller's process name to its latest callback; the key is an empty string when no
    * running process matches its pid. A second register from the same process replaces the earlier
    * entry. onCallbackDied reads this map to decide whether the dead callback belongs to a
    * navigation client.
    */
   public static final ConcurrentHashMap<String, IClientCallBackInterface> clientMap = new ConcurrentHashMap<>();
   /**
    * Set in onBind and cleared in onDestroy; getMapInfo returns null while it is null.
    */
   public static AidlService instance;
   public static final MyRemoteCallbackList callbackList;
   public static ExecutorService executor;
   /**
    * Tri-state value: 0 means no dock-direction event has arrived yet, 1 means true and -1 means
    * false. register replays only nonzero values, so a new client gets the last state without a
    * fresh event. It is volatile so binder threads see writes made by the observer.
    */
   public static volatile int shakeState;
   /**
    * Uses the same 0, 1 and -1 encoding as shakeState, for the cards-expanded flag.
    */
   public static volatile int cardsExpandedState;
   public final ICarLauncherAidlInterface.Stub stub;

   /**
    * Extends RemoteCallbackList to react when a registered client process dies. The handler runs
    * on the main looper, so the delayed unbind task runs there.
    */
   public static class MyRemoteCallbackList extends RemoteCallbackList<IClientCallBackInterface> {
      public static final int defaultValue;
      public final Handler handler;
      public final UnbindRunnable unbindTask;

      static {
         defaultValue = 0;
      }

      public MyRemoteCallbackList() {
         this.handler = new Handler(Looper.getMainLooper());;
         this.unbindTask = new UnbindRunnable();
      }

      /**
       * 当客户端回调对象死亡时调用此方法。
       * @param iInterface 死亡的回调接口。
       * @param obj 与回调对象关联的其他数据。
       */
      @Override // android.os.RemoteCallbackList
      public final void onCallbackDied(IClientCallBackInterface iInterface, Object obj) {
         super.onCallbackDied(iInterface, obj);
         try {
            Logger.w("onCallbackDied:" + obj + ",getCallingPid:" + Binder.getCallingPid(), "AidlService");
            if (CarConfigTools.isNotExcludedVehicle(CarLauncherApp.instance)) {
               ConcurrentHashMap<String, IClientCallBackInterface> concurrentHashMap = AidlService.clientMap;
               // On vehicles where isNotExcludedVehicle is true, only the death of the callback
               // currently stored under the first navigation package matters. The identity
               // comparison keeps a different or replaced callback from that package from
               // triggering it.
               if (!concurrentHashMap.containsKey("ru.yandex.yandexnavi") || iInterface != concurrentHashMap.get("ru.yandex.yandexnavi")) {
                  return;
               }
               Logger.w("onCallbackDied:automap died,start it...", "AidlService");
               // After 300 ms, UnbindRunnable posts the same client unbind event that onUnbind
               // sends. removeCallbacksAndMessages in onDestroy cancels it if the service is
               // destroyed first.
               this.handler.postDelayed(this.unbindTask, 300);
               return;
            }
            // Other vehicles check the second navigation package instead, with the same 300 ms
            // delay.
            ConcurrentHashMap<String, IClientCallBackInterface> concurrentHashMap2 = AidlService.clientMap;
            if (concurrentHashMap2.containsKey("com.neusoft.na.navigation") && iInterface == concurrentHashMap2.get("com.neusoft.na.navigation")) {
               Logger.w("onCallbackDied:automap died,start it...", "AidlService");
               this.handler.postDelayed(this.unbindTask, 300);
            }
         } catch (Exception e) {
            // 记录异常日志
            Logger.e("AidlService", "onCallbackDied Exception", e);
         }
      }

   }


   /**
    * Asks registered clients for map info, starting from the highest index, and returns the first
    * non-empty answer. It returns null if no instance exists, the call fails, or no answer arrives
    * within one second.
    */
   @Nullable
   public static String getMapInfo() {
      AidlService aidlService = instance;
      if (aidlService == null) {
         Logger.e("getMapInfo:  aidlService == null ,return null", "AidlService");
         return null;
      }


      // Locks the static list because beginBroadcast cannot be nested. BroadcastStateObserver
      // broadcasts under the same lock.
      synchronized (callbackList) {
         final int beginBroadcast = callbackList.beginBroadcast();
         Logger.e("getMapInfo:  callback size = " + beginBroadcast, "AidlService");
         // With zero callbacks the method still continues; the task's loop does not run and it
         // returns null.
         if (beginBroadcast == 0) {
            Logger.e("getMapInfo:  callback size = 0 ,return null", "AidlService");
         }
         try {
            // The pool is created lazily on the first call and reused afterwards. A cached pool
            // creates threads as needed and reuses idle ones.
            if (executor == null) {
               executor = Executors.newCachedThreadPool();
            }
            // The query runs on a worker thread so the one-second timeout on get bounds how long
            // the caller waits on slow clients. A timeout throws, is caught below and yields null.
            return (String) executor.submit(new Callable() {
               @Override // java.util.concurrent.Callable
               public String call() throws Exception {
                  String mapInfo = null;
                  int i = beginBroadcast;
                  // Example with three callbacks: index 2 returns an empty string and index 1
                  // returns a JSON string, so the loop breaks and returns that string. If every
                  // client returns empty, the last value read is returned, which may be an empty
                  // string rather than null. A RemoteException keeps the previous value and moves
                  // on to the next index.
                  while (i > 0) {
                     i--;
                     try {
                        IClientCallBackInterface broadcastItem = callbackList.getBroadcastItem(i);
                        mapInfo = broadcastItem.getMapInfo();
                        Logger.e("getMapInfo:   callback = " + callbackList.getBroadcastItem(i) + " ,mapInfo = " + mapInfo, "AidlService");
                        if (!TextUtils.isEmpty(mapInfo)) {
                           Logger.e("getMapInfo:  " + mapInfo, "AidlService");
                           break;
                        }
                        continue;
                     } catch (RemoteException e) {
                        Logger.e("AidlService", "getMapInfo:  error ", e);
                     }
                  }
                  return mapInfo;
               }
            }).get(1, TimeUnit.SECONDS);
         } catch (Exception e) {
            Logger.e("AidlService", "getMapInfo Exception", e);
            return null;
         } finally {
            Logger.e("-----finishBroadcast----", "AidlService");
            // finishBroadcast must pair with beginBroadcast on every path, including the return on
            // exception. Otherwise the next beginBroadcast throws IllegalStateException.
            callbackList.finishBroadcast();
         }
      }
   }

   /**
    * 处理客户端与服务端的绑定操作
    * @param intent 包含意图的Intent，用于启动服务
    * @return 返回IBinder对象，用于客户端与服务端交互
    */
   @Override // androidx.lifecycle.LifecycleService, android.app.Service
   public final IBinder onBind(@NonNull Intent intent) {
      Logger.w("onBind", "AidlService");
      super.onBind(intent);
      // Because the instance is stored here and not in onCreate, getMapInfo sees null until a
      // client has bound.
      instance = this;
      return this.stub;
   }

   /**
    * 服务首次被创建时调用。
    * 初始化时设置了对"key_cards_expand"和"launcher_dock_bar_direction"广播状态的观察
    * 同时检查是否存在桌面任务，必要时启动桌面。
    *
    */
   @Override // androidx.lifecycle.LifecycleService, android.app.Service
   public final void onCreate() {
      super.onCreate();
      Logger.e("onCreate: ", "AidlService");
      // observeSticky delivers the last posted value at once, so states and client notifications
      // also reflect events posted before the service started. Mode 0 handles card expansion and
      // mode 1 handles the dock-bar direction.
      LiveEventBus.get("key_cards_expand", Boolean.class).observeSticky(this, new BroadcastStateObserver(this, 0));
      LiveEventBus.get("launcher_dock_bar_direction", Boolean.class).observeSticky(this, new BroadcastStateObserver(this, 1));
      // On Android 12 and later, the service makes sure a home task of the launcher package
      // exists. It does this only when the top activity is not the provisioning package and at
      // least 110000 ms (110 seconds) have passed since boot.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         // if provisioning is on top, don't start the launcher activity.
         if (!"com.jallatec.provision".equals(ActivityUtil.getTopActivityInfo(this).getPackageName()) && SystemClock.elapsedRealtime() >= 110000) {
            try {
               // 检查是否存在启动器任务
               boolean z = false;
               // Scans the root tasks on display 0 and matches a task when its string form
               // contains the launcher package name.
               Iterator<ActivityTaskManager.RootTaskInfo> it = ActivityTaskManager.getService().getAllRootTaskInfosOnDisplay(0).iterator();
               while (true) {
                  if (it.hasNext()) {
                     ActivityTaskManager.RootTaskInfo activityTaskInfo = it.next();
                     if (activityTaskInfo.toString().contains("jallatec.launcher3")) {
                        z = true;
                        Log.w("AidlService", "hasLauncherTask set to true, taskInfo:" + activityTaskInfo);
                        break;
                     }
                  } else {
                     break;
                  }
               }
               // 如果不存在启动器任务，启动主窗口
               if (!z) {
                  Log.w("AidlService", "hasLauncherTask is false,start home activity now!");
                  // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service
                  // context. setPackage restricts the HOME intent to that launcher.
                  startActivity(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setPackage("jallatec.launcher3"));
               }
            } catch (Exception e) {
               Log.e("AidlService", "getAllRootTaskInfosOnDisplay Exception", e);
            }
         } else {
            Logger.w("current top is:com.jallatec.provision", "AidlService");
         }
      }
   }

   /**
    * 系统在服务不再被使用且即将销毁时调用此方法。
    * 实现进行资源清理和释放。
    *
    */
   @Override // android.app.Service
   public final void onDestroy() {
      instance = null;
      super.onDestroy();
      // The callback list is static and outlives this instance. Pending delayed unbind tasks are
      // dropped here so they do not fire after destruction.
      callbackList.handler.removeCallbacksAndMessages(null);
   }

   /**
    * 当服务被解除绑定时调用。
    *
    * @param intent 包含解绑意图的Intent对象。
    * @return 返回一个布尔值，指示解绑结果。
    */
   @Override // android.app.Service
   public final boolean onUnbind(Intent intent) {
      Logger.w("onUnbind", "AidlService");
      // Tells the rest of the app over LiveEventBus that a client unbound. UnbindRunnable posts
      // the same event when a navigation client's callback dies.
      LiveEventBus.get("key_client_unbind").post("client_auto_map");
      return super.onUnbind(intent);
   }

   public AidlService() {
      this.stub = new ICarLauncherAidlInterface.Stub() {
         @Override
         public void onAutoMapNewIntentCalled() throws RemoteException {
            Logger.w("onAutoMapNewIntentCalled", "AidlService");
            // Below Android 11 the call is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
               LiveEventBus.get("key_automap_onnewintentcalled").post("client_auto_map");
            }
         }

         // Finds the caller's process name by matching Binder.getCallingPid() against the running
         // processes. This works because the method runs on the binder thread handling the call.
         @Override
         public void register(IClientCallBackInterface iClientCallBackInterface) throws RemoteException {
            String pkgName = "";
            try {
               final Context context = CarLauncherApp.instance.getApplicationContext();
               int callingPid = Binder.getCallingPid();
               ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
               Iterator<ActivityManager.RunningAppProcessInfo> it = activityManager.getRunningAppProcesses().iterator();
               while (true) {
                  if (it.hasNext()) {
                     ActivityManager.RunningAppProcessInfo next = it.next();
                     if (next.pid == callingPid) {
                        pkgName = next.processName;
                        break;
                     }
                  } else {
                     break;
                  }
               }
               Logger.w("register:" + iClientCallBackInterface + ",pid:" + Binder.getCallingPid() + ",pkgName:" + pkgName, "AidlService");
               AidlService.clientMap.put(pkgName, iClientCallBackInterface);
               // The list holds the callback for broadcasts and death notices. The map keeps one
               // entry per process, used only for the death check.
               callbackList.register(iClientCallBackInterface);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  // On Android 12 and later, a navigation client that was not launched from the
                  // launcher is force-stopped before the states are replayed.
                  AidlService.forceStopAutoMapIfNeeded(AidlService.this, iClientCallBackInterface);
               }
               // Replays the last known states so a client that registers late starts in sync. A
               // state of 0 means no event yet, so nothing is sent for it.
               if (AidlService.cardsExpandedState > 0) {
                  iClientCallBackInterface.onCardsExpanded(true);
               } else if (AidlService.cardsExpandedState < 0) {
                  iClientCallBackInterface.onCardsExpanded(false);
               }
               if (AidlService.shakeState > 0) {
                  iClientCallBackInterface.onShakeScreenAngleChanged(true);
               } else if (AidlService.shakeState < 0) {
                  iClientCallBackInterface.onShakeScreenAngleChanged(false);
               }
            } catch (Exception e) {
               // 捕获并记录注册过程中发生的异常
               Logger.e("AidlService", "register Exception", e);
            }
         }

         @Override
         public void unregister(IClientCallBackInterface iClientCallBackInterface) throws RemoteException {
            Logger.w("unregister:" + iClientCallBackInterface, "AidlService");
            // Only the list entry is removed; the clientMap entry stays.
            callbackList.unregister(iClientCallBackInterface);
         }
      };
   }

   static {
      callbackList = new MyRemoteCallbackList();
      shakeState = 0;
      cardsExpandedState = 0;
   }

   /**
    * Reads a JSON string from the client with the keys app_package and launched_from_package;
    * optString gives an empty string, not null, for a missing key. Vehicle config decides which
    * navigation package is watched. If the launching package is anything other than the launcher
    * package, that navigation app is force-stopped. For example, launched_from_package
    * "com.example.other" stops it, while the launcher package returns early. A null string does
    * nothing, and invalid JSON ends in the caught exception.
    */
   public static void forceStopAutoMapIfNeeded(AidlService service, IClientCallBackInterface iClientCallBackInterface) {
      try {
         String launchedFromPackage = iClientCallBackInterface.getLaunchedFromPackage();
         Logger.w("forceStopAutoMapIfNeeded:pkgJson:" + launchedFromPackage, "AidlService");
         if (launchedFromPackage != null) {
            JSONObject jSONObject = new JSONObject(launchedFromPackage);
            String appPackage = jSONObject.optString("app_package");
            if (CarConfigTools.isNotExcludedVehicle(CarLauncherApp.instance)) {
               if (appPackage != null && "ru.yandex.yandexnavi".equals(appPackage)) {
                  String launchedFromPackage2 = jSONObject.optString("launched_from_package");
                  if ("jallatec.launcher3".equals(launchedFromPackage2)) {
                     return;
                  }
                  Logger.w("forceStopAutoMapIfNeeded:launchedFromPackage isn't launcher3,force stop automap now! " + launchedFromPackage2, "AidlService");
                  AppUtils.forceStopPackage(service, "ru.yandex.yandexnavi");
               }
            } else {
               if (appPackage != null && "com.neusoft.na.navigation".equals(appPackage)) {
                  String launchedFromPackage2 = jSONObject.optString("launched_from_package");
                  if ("jallatec.launcher3".equals(launchedFromPackage2)) {
                     return;
                  }
                  Logger.w("forceStopAutoMapIfNeeded:launchedFromPackage isn't launcher3,force stop automap now! " + launchedFromPackage2, "AidlService");
                  AppUtils.forceStopPackage(service, "com.neusoft.na.navigation");
               }
            }
         }
      } catch (Exception e) {
         Log.w("AidlService", "forceStopAutoMapIfNeeded Exception", e);
      }
   }



}
