/*
 * Keeps a process-wide registry, keyed by string, of ShellTaskOrganizer task listeners and of task
 * surface leash and window-token pairs. A lazily created singleton holds two ConcurrentHashMaps;
 * callers store and look up entries under the same key, and each put replaces any earlier entry
 * for that key. Listener entries can be removed here, but leash entries can only be added or
 * replaced.
 */
package com.zallezo.taskview;

import android.view.SurfaceControl;
import android.window.WindowContainerToken;

import com.android.wm.shell.ShellTaskOrganizer;

import java.util.concurrent.ConcurrentHashMap;

public class SharedTaskManager {

    /**
     * volatile means a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed instance.
     */
    private static volatile SharedTaskManager manager = null;

    private ConcurrentHashMap<String, ShellTaskOrganizer.TaskListener> listenerMap;
    private ConcurrentHashMap<String, SharedTaskInfo> taskLeashMap;

    private SharedTaskManager() {
        listenerMap = new ConcurrentHashMap<>();
        taskLeashMap = new ConcurrentHashMap<>();
    }

    public static SharedTaskManager getInstance() {
        // The first check avoids taking the lock once the instance exists; the second, inside the
        // lock, stops two racing threads from each creating one.
        if (manager == null) {
            synchronized (SharedTaskManager.class) {
                if (manager == null) {
                    manager = new SharedTaskManager();
                }
            }
        }
        return manager;
    }

    /**
     * ConcurrentHashMap throws NullPointerException for a null key or value.
     */
    public void addOrUpdateTaskLeash(String key, SharedTaskInfo info) {
        taskLeashMap.put(key, info);
    }

    public void addTaskListener(String key, ShellTaskOrganizer.TaskListener listener) {
        listenerMap.put(key, listener);
    }

    /**
     * Returns the live map, so iteration reflects concurrent changes and any edits through it
     * alter the registry itself.
     */
    public ConcurrentHashMap<String, ShellTaskOrganizer.TaskListener> getListeners() {
        return listenerMap;
    }

    /**
     * Returns null when no entry exists for the key.
     */
    public SharedTaskInfo getTaskLeash(String key) {
        return taskLeashMap.get(key);
    }

    public boolean hasTaskLeash(String key) {
        return taskLeashMap.containsKey(key);
    }

    public void removeTaskListener(String key) {
        listenerMap.remove(key);
    }

    /**
     * Mutable holder: the setters change it in place, so an update through an instance from
     * getTaskLeash is seen by every holder of that entry.
     */
    public static class SharedTaskInfo {
        private SurfaceControl leash;
        private WindowContainerToken token;

        public SharedTaskInfo(SurfaceControl leash, WindowContainerToken token) {
            this.token = token;
            this.leash = leash;
        }

        public SurfaceControl getLeash() {
            return leash;
        }

        public WindowContainerToken getToken() {
            return token;
        }

        public void setLeash(SurfaceControl leash) {
            this.leash = leash;
        }

        public void setToken(WindowContainerToken token) {
            this.token = token;
        }
    }
}
