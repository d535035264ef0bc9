/*
 * Schedules timer callbacks for an app on one shared executor and delivers them through native
 * methods, either once after a delay or repeatedly at a fixed period. Repeating timers are tracked
 * in futureTaskMap under appId_callback. cancelDispatch only drops that entry. On its next tick
 * the periodic runnable sees it is no longer the mapped task, releases its native closure once and
 * cancels its own future. One-shot timers from dispatchOnBridge are tracked in sTimerTask under
 * timer_appId_callback so cancelTimerTask can withdraw them.
 */
package com.dalvebex.cube.platform.timer;

import android.car.StringConcat;

import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CKTimerManager {

    public static String TAG = "CKTimerManager";

    /**
     * Core size 0 with a counting factory, so workers are named Cube-Timer1, Cube-Timer2 and so
     * on.
     */
    private static ScheduledThreadPoolExecutor dispatchService = new ScheduledThreadPoolExecutor(0, new ThreadFactory() {
        private final AtomicInteger nextSerialNumber = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "Cube-Timer" + nextSerialNumber.incrementAndGet());
        }
    });

    static {
        // Idle worker threads are kept for 60000 ms before they may exit.
        dispatchService.setKeepAliveTime(60L * 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Repeating timers by appId_callback; only the mapped CKTimerTask keeps firing, so replacing
     * or removing the entry retires the old task at its next tick.
     */
    private static Map<String, CKTimerTask> futureTaskMap = new ConcurrentHashMap<>();

    /**
     * Pending one-shot runnables from dispatchOnBridge by timer_appId_callback; an entry leaves
     * when it runs or through cancelTimerTask.
     */
    private static Map<String, Runnable> sTimerTask = new ConcurrentHashMap<>();

    public static void dispatch(final String appId, final String callback, int timeout, boolean repeat, final long closure) {
        if (!repeat) {
            // This one-shot timer is put in no map, so neither cancel method can stop it; platform
            // is passed as -1.
            CKTimerManager.dispatchService.schedule(new Runnable() {
                @Override
                public void run() {
                    CKTimerManager.dispatchCallbackOnBridge(appId, callback, false, -1, closure,true);
                }
            }, timeout, TimeUnit.MILLISECONDS);
        } else {
            final String mapKey = StringConcat.concat3(appId, "_",callback);
            final CKTimerTask timerTask = new CKTimerTask();
            timerTask.callback = closure;
            futureTaskMap.put(mapKey, timerTask);
            CKLogUtil.d("create TimerTask:" + mapKey + "->" + timeout);
            // First run after timeout ms, then every timeout ms; with timeout 500 it fires at 500,
            // 1000 and 1500 ms until retired.
            timerTask.task = CKTimerManager.dispatchService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // An identity check rather than key presence, so a newer task under the same
                    // key does not keep this one alive.
                    if (futureTaskMap.get(mapKey) == timerTask) {
                        CKTimerManager.dispatchCallbackOnBridge(appId, callback,
                            true, -1, closure,true);
                    } else {
                        // Zeroing callback after release keeps the closure from being released
                        // twice if another tick runs before the future is cancelled.
                        if (timerTask.callback != 0) {
                            cancelDispatchCallback(-1, closure);
                            timerTask.callback = 0;
                        }
                        if (timerTask.task != null) {
                            CKLogUtil.d("cancelTimerTask:" + mapKey);
                            // cancel(false) does not interrupt a run in progress; nulling the
                            // field makes later ticks skip this step.
                            timerTask.task.cancel(false);
                            timerTask.task = null;
                        }
                    }
                }
            }, timeout, timeout, TimeUnit.MILLISECONDS);
        }
    }

    public static void dispatchOnBridge(final String appId, final String callback, int timeout, boolean repeat, final long platform, final long closure) {
        if (!repeat) {
            final String id = StringConcat.concat4("timer_", appId, "_",callback);
            Runnable dispatchTask = new Runnable() {
                @Override
                public void run() {
                    // Removing the id at run time claims the task; if cancelTimerTask removed it
                    // first, the closure is released instead of delivered.
                    Runnable task = sTimerTask.remove(id);
                    if (task == null) {
                        CKLogUtil.e(TAG, "execute canceled task id=" + id);
                        cancelDispatchCallback(platform, closure);
                        return;
                    } else {
                        CKTimerManager.dispatchCallbackOnBridge(appId, callback, false, platform, closure,false);
                    }
                }
            };
            // Registered before scheduling so the entry exists whenever the runnable runs, even
            // with a very short timeout.
            sTimerTask.put(id, dispatchTask);
            CKTimerManager.dispatchService.schedule(dispatchTask, timeout, TimeUnit.MILLISECONDS);
        } else {
            final String mapKey = StringConcat.concat3(appId, "_",callback);
            final CKTimerTask timerTask = new CKTimerTask();
            timerTask.callback = closure;
            futureTaskMap.put(mapKey, timerTask);
            CKLogUtil.d("create TimerTask:" + mapKey + "->" + timeout);
            // Same periodic pattern as dispatch, but with the caller's platform value and
            // retainClosure false.
            timerTask.task = CKTimerManager.dispatchService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if (futureTaskMap.get(mapKey) == timerTask) {
                        CKTimerManager.dispatchCallbackOnBridge(appId, callback,
                            true, platform, closure,false);
                    } else {
                        if (timerTask.callback != 0) {
                            cancelDispatchCallback(platform, closure);
                            timerTask.callback = 0;
                        }
                        if (timerTask.task != null) {
                            CKLogUtil.d("cancelTimerTask:" + mapKey);
                            timerTask.task.cancel(false);
                            timerTask.task = null;
                        }
                    }
                }
            }, timeout, timeout, TimeUnit.MILLISECONDS);
        }
    }

    private static native void dispatchCallbackOnBridge(String appId, String callback, boolean repeat, long platform, long callbackAddress, boolean retainClosure);

    private static native void cancelDispatchCallback(long platform, long callbackAddress);

    /**
     * Only unmaps the repeating task; the closure release and future cancellation happen inside
     * the task at its next tick, up to one period later.
     */
    public static void cancelDispatch(String appId, String callback) {
        String key = appId + "_" + callback;
        CKTimerTask timerTask = futureTaskMap.remove(key);
        if (timerTask != null) {
            CKLogUtil.d("cancelDispatch:" + appId + "," + callback);
        }
    }

    /**
     * With the id gone, a runnable that still runs finds no entry and releases its closure instead
     * of calling back.
     */
    public static void cancelTimerTask(String appId, String callback) {
        String id = StringConcat.concat4("timer_", appId, "_",callback);
        Runnable task = sTimerTask.remove(id);
        if (task != null) {
            dispatchService.remove(task);
            CKLogUtil.i(TAG, "cancelTimerTask id=" + id);
        }
    }

    /**
     * State shared between a repeating runnable and the code that scheduled it: the future to
     * cancel, and the closure address, which is set to 0 once released.
     */
    public static class CKTimerTask {
        ScheduledFuture<?> task;
        volatile long callback;
    }
}
