/*
 * A bound service whose binder receives task callbacks from the shell and relays them to
 * TaskListeners registered in SharedTaskManager, keyed by the class name of each task's base
 * intent. Binder calls are reposted to the main looper, so the handlers and the task-to-display
 * map run on one thread in the order the posts arrive. onTaskAppeared records tasks shown on the
 * default display in multi-window mode. onTaskVanished later forwards only tasks found in that
 * record, while onTaskInfoChanged forwards with no display check. The appear path also refreshes
 * any leash SharedTaskManager already tracks for that class name.
 */
package com.zallezo.taskview;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;
import static android.view.Display.DEFAULT_DISPLAY;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceControl;

import com.android.wm.shell.IZallezoTaskView;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.ZallezoRunningTaskInfo;
import com.android.wm.shell.common.HandlerExecutor;
import com.zallezo.common.log.Logger;

import java.util.concurrent.ConcurrentHashMap;

public class SharedTaskViewService extends Service {
    private static final String TAG = "SharedTaskViewService";

    /**
     * The stub's task callbacks are posted here, so they reach the service handlers on the main
     * thread rather than on a binder thread.
     */
    final HandlerExecutor mExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
    /**
     * Maps task id to display id. It is written only by onTaskAppeared, and only with
     * DEFAULT_DISPLAY, and read through getRealDisplayId when a task vanishes.
     */
    private ConcurrentHashMap<Integer, Integer> taskIdDisplayMap = new ConcurrentHashMap<>();

    /**
     * The binder returned from onBind. The three task lifecycle methods defer to the service's
     * handlers; the remaining callbacks have empty bodies.
     */
    IZallezoTaskView zallezoTaskView = new IZallezoTaskView.Stub() {

        @Override
        public void onTaskAppeared(ZallezoRunningTaskInfo info, SurfaceControl leash) {
            mExecutor.execute(() -> {
                SharedTaskViewService.this.onTaskAppeared(info, leash);
            });
        }

        @Override
        public void onTaskInfoChanged(ZallezoRunningTaskInfo info) {
            mExecutor.execute(() -> {
                forwardTaskInfoChanged(info);
            });
        }

        @Override
        public void onTaskVanished(ZallezoRunningTaskInfo info) {
            mExecutor.execute(() -> {
                forwardTaskVanished(info);
            });
        }

        @Override
        public void copySplashScreenView(int taskId) {

        }

        @Override
        public void onAppSplashScreenViewRemoved(int taskId) {

        }

        @Override
        public void onBackPressedOnTaskRoot(ZallezoRunningTaskInfo taskInfo) {

        }

        @Override
        public void onImeDrawnOnTask(int taskId) {

        }
    };

    private void forwardTaskVanished(ZallezoRunningTaskInfo info) {
        onTaskVanished(info);
    }

    private void forwardTaskInfoChanged(ZallezoRunningTaskInfo info) {
        onTaskInfoChanged(info);
    }

    /**
     * 获取真实displayid
     */
    private int getRealDisplayId(int taskId) {
        // Returns -2 when onTaskAppeared never recorded the task, -1 if the lookup yields null,
        // and otherwise the recorded id, which can only be DEFAULT_DISPLAY. For example, task 42
        // recorded on appear gives 0, and an unrecorded task 7 gives -2.
        if (taskIdDisplayMap.containsKey(taskId)) {
            Integer value = taskIdDisplayMap.get(taskId);
            if (value == null) {
                return -1;
            }
            return value;
        }
        return  -2;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("onBind: ", TAG);
        // Every binding client gets this same stub, so all of them share this service instance's
        // state.
        return zallezoTaskView.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("onCreate: ", TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy: ", TAG);
    }

    /**
     * Forwards a vanished task to the listener for its base activity class only when
     * getRealDisplayId returns 0, meaning onTaskAppeared recorded it on the default display;
     * unrecorded tasks get -2 and are dropped.
     */
    public void onTaskVanished(ZallezoRunningTaskInfo runningTaskInfo) {
        // Returns early when there is no listener registry or the task info has no real activity.
        if (SharedTaskManager.getInstance().getListeners() == null || runningTaskInfo == null || runningTaskInfo.info == null || runningTaskInfo.info.realActivity == null) {
            return;
        }
        String pkgName = runningTaskInfo.info.baseIntent.getComponent().getPackageName();
        String clsName = runningTaskInfo.info.baseIntent.getComponent().getClassName();
        boolean keyResult = SharedTaskManager.getInstance().getListeners().containsKey(clsName);
        if (keyResult) {
            ShellTaskOrganizer.TaskListener taskListener = SharedTaskManager.getInstance().getListeners().get(clsName);
            if (taskListener != null) {
                int realDisplayId = getRealDisplayId(runningTaskInfo.info.taskId);
                Logger.d("onTaskVanished:" + pkgName + ",displayId:" + runningTaskInfo.info.displayId + ",realDisplayId:" + realDisplayId, TAG);
                // 只处理登记在默认display上的任务
                if (realDisplayId != 0) {
                    return;
                }
                taskListener.onTaskVanished(runningTaskInfo.info);
            }
        } else {
            Log.w(TAG, "onTaskVanished,no suiteable key in ZallezoTaskManager.getInstance().getListeners:" + clsName);
        }
    }

    /**
     * Unlike onTaskVanished, info changes reach the listener for the class name whatever the
     * display, and whether or not the task was recorded on appear.
     */
    public void onTaskInfoChanged(ZallezoRunningTaskInfo runningTaskInfo) {
        if (SharedTaskManager.getInstance().getListeners() == null || runningTaskInfo == null || runningTaskInfo.info == null || runningTaskInfo.info.realActivity == null) {
            return;
        }
        String pkgName = runningTaskInfo.info.baseIntent.getComponent().getPackageName();
        String clsName = runningTaskInfo.info.baseIntent.getComponent().getClassName();
        boolean keyResult = SharedTaskManager.getInstance().getListeners().containsKey(clsName);
        if (keyResult) {
            ShellTaskOrganizer.TaskListener taskListener = SharedTaskManager.getInstance().getListeners().get(clsName);
            if (taskListener != null) {
                Logger.d("onTaskInfoChanged:" + runningTaskInfo.info, TAG);
                taskListener.onTaskInfoChanged(runningTaskInfo.info);
            }
        }else {
            Log.w(TAG, "onTaskInfoChanged,no suiteable key in ZallezoTaskManager.getInstance().getListeners:" + clsName);
        }
    }

    /**
     * Has two independent effects: it refreshes the leash and token that SharedTaskManager tracks
     * for this class name, then forwards to the listener only for qualifying tasks.
     */
    public void onTaskAppeared(ZallezoRunningTaskInfo runningTaskInfo, SurfaceControl leash) {
        // This guard also checks baseIntent and its component, which are dereferenced just below.
        if (SharedTaskManager.getInstance().getListeners() == null || runningTaskInfo == null || runningTaskInfo.info == null || runningTaskInfo.info.baseIntent == null || runningTaskInfo.info.baseIntent.getComponent() == null) {
            return;
        }
        String pkgName = runningTaskInfo.info.baseIntent.getComponent().getPackageName();
        String clsName = runningTaskInfo.info.baseIntent.getComponent().getClassName();
        Log.w(TAG, "onTaskAppeared clsName:" + clsName);
        boolean keyResult = SharedTaskManager.getInstance().getListeners().containsKey(clsName);
        // Only updates an existing entry; a class name with no tracked leash is not added here.
        // This step runs even when no listener matches.
        if (SharedTaskManager.getInstance().hasTaskLeash(clsName)) {
            SharedTaskManager.getInstance().addOrUpdateTaskLeash(clsName, new SharedTaskManager.SharedTaskInfo(leash, runningTaskInfo.info.token));
        }
        if (keyResult) {
            ShellTaskOrganizer.TaskListener taskListener = SharedTaskManager.getInstance().getListeners().get(clsName);
            if (taskListener != null) {
                Logger.d("onTaskAppeared:" + pkgName + "displayId:" + runningTaskInfo.info.displayId, TAG);
                // Only tasks on display 0 in multi-window mode with at least one activity pass. A
                // fullscreen task, or one with numActivities 0, is neither recorded nor forwarded,
                // so its later vanish is dropped too unless an earlier appear recorded it.
                if (runningTaskInfo.info.displayId == DEFAULT_DISPLAY && runningTaskInfo.info.getWindowingMode() == WINDOWING_MODE_MULTI_WINDOW && runningTaskInfo.info.numActivities > 0 ) {
                    // Recording the task here is what lets onTaskVanished pass its display check
                    // later.
                    taskIdDisplayMap.put(runningTaskInfo.info.taskId, DEFAULT_DISPLAY);
                    taskListener.onTaskAppeared(runningTaskInfo.info, leash);
                }
            }
        }else {
            Log.w(TAG, "onTaskAppeared,no suiteable key in ZallezoTaskManager.getInstance().getListeners:" + pkgName);
        }
    }



}
