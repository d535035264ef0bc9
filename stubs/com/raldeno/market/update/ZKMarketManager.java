/*
 * Stand-in for the app market's client SDK (com.raldeno.market.update.ZKMarketManager), which
 * talks to the market app over IPC; neither is served. This one keeps the download tasks in
 * memory: the market is ready when its package is installed, pause/resume change a task's state,
 * removal drops it and tells the listeners.
 */
package com.raldeno.market.update;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZKMarketManager {
    public static final String MARKET_PACKAGE = "com.raldeno.market";
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_PAUSED = 6;

    public interface AppTaskInfoChangeListener {
        void onAppTaskAdd(AppTaskInfo info);

        void onAppTaskInfoChanged(AppTaskInfo info);

        void onAppTaskRemove(AppTaskInfo info);
    }

    public interface AppCheckUpdateCallback {
        boolean onAppUpdate(boolean update, AppInfo info);
    }

    private static final ZKMarketManager INSTANCE = new ZKMarketManager();
    private final List<AppTaskInfo> tasks = new CopyOnWriteArrayList<>();
    private final List<AppTaskInfoChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static ZKMarketManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, MarketTaskManager.OnInitCallback callback) {
        boolean ready;
        try {
            context.getPackageManager().getPackageInfo(MARKET_PACKAGE, 0);
            ready = true;
        } catch (PackageManager.NameNotFoundException e) {
            ready = false;
        }
        callback.onInit(ready);
    }

    public void addTaskInfoChangedListener(AppTaskInfoChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** The market's side: a task starts. */
    public void addTask(AppTaskInfo info) {
        tasks.add(info);
        for (AppTaskInfoChangeListener l : listeners) l.onAppTaskAdd(info);
    }

    public List<AppTaskInfo> getAllTasks() {
        return new ArrayList<>(tasks);
    }

    public List<AppTaskInfo> getAppTaskInfoList() {
        return getAllTasks();
    }

    public void pauseDownload(String id) {
        setState(id, STATE_PAUSED);
    }

    public void resumeDownload(String id) {
        setState(id, STATE_DOWNLOADING);
    }

    public void removeDownload(String id) {
        for (AppTaskInfo info : tasks) {
            if (info.id.equals(id)) {
                tasks.remove(info);
                for (AppTaskInfoChangeListener l : listeners) l.onAppTaskRemove(info);
            }
        }
    }

    public void checkAppUpdate(Context context, String packageName, AppCheckUpdateCallback callback) {
        AppTaskInfo found = null;
        for (AppTaskInfo info : tasks) {
            if (info.packageName.equals(packageName)) found = info;
        }
        callback.onAppUpdate(found != null, found == null ? null : new AppInfo(packageName));
    }

    private void setState(String id, int state) {
        for (AppTaskInfo info : tasks) {
            if (info.id.equals(id)) {
                info.state = state;
                for (AppTaskInfoChangeListener l : listeners) l.onAppTaskInfoChanged(info);
            }
        }
    }
}
