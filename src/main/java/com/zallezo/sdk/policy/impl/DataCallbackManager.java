/*
 * Keeps per-key lists of ValueCallback and acts as the binder callback stub for value pushes.
 * onCall uses the incoming method name as the key and posts one DataCallbackRunnable per
 * registered callback to the main looper. recoverRegister replays each stored key and callback
 * through PolicyBase.registerCallback on a background HandlerThread; PolicyProxy triggers it after
 * a successful reconnect. Map access goes through this object's monitor.
 */
package com.zallezo.sdk.policy.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.policy.PolicyBase;
import com.zallezo.sdk.policy.PolicyLog;
import com.zallezo.sdk.policy.ValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多Value数据变更监听器管理器
 */

public class DataCallbackManager extends IZallezoPlatformCallback.Stub {
    public String TAG = "DataCallbackManager";
    /**
     * <key, 数据变更监听器列表>
     */
    private final HashMap<String, List<ValueCallback>> allCallback = new HashMap<>();
    /**
     * Callbacks run on the main thread, and every callback for one message receives the same byte
     * array.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PolicyBase baseModule;
    /**
     * Runs the replayed registrations on the HandlerThread started in the constructor, away from
     * the caller and the main thread.
     */
    private final Handler recoverRegisteredHandler;

    public DataCallbackManager( PolicyBase base) {
        if (base == null) {
            throw new IllegalStateException("baseModule must be not null");
        }
        this.baseModule = base;
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        recoverRegisteredHandler = new Handler(handlerThread.getLooper());
    }


    /**
     * True when the key has no list or an empty one; removeCallback leaves empty lists in place,
     * so both cases occur.
     */
    private synchronized boolean isNoCallback(String key) {
        List<ValueCallback> list = allCallback.get(key);
        return list == null || list.size() <= 0;
    }

    /**
     * Only updates the local map and does not contact the service. Returns true when an equal
     * callback is already listed and nothing changes, false once the callback has been appended.
     */
    public synchronized boolean addChangeCallback(final String key, ValueCallback callback) {
        PolicyLog.info(TAG, "to add ChangeCallback, key:" + key + ",callback:" + callback);
        List<ValueCallback> list = allCallback.get(key);
        if (null == list) {
            list = new ArrayList<>();
            allCallback.put(key, list);
        }
        if (list.contains(callback)) {
            PolicyLog.debug(TAG, "do not add the ChangeCallback because it has already been added, "
                    + "key: " + key + ",callback: " + callback);
            return true;
        }

            PolicyLog.debug(TAG, "added ChangeCallback, key:" + key + ",callback:" + callback);
            list.add(callback);

        return false;
    }

    @Override
    public void onCall(ZallezoPlatformCallbackMessage msg) throws RemoteException {
        if (msg == null) {
            PolicyLog.debug(TAG, " msg is null");
            return;
        }
        byte[] data = msg.mMethodParam;
        String method = msg.mMethod;
        // The method name is the map key, so callbacks must be added under the same name the
        // service sends back.
        if (TextUtils.isEmpty(method)) {
            PolicyLog.debug(TAG, " method is empty");
            return;
        }

        if (data == null) {
            PolicyLog.debug(TAG, " msg.mAttachParam is null");
            return;
        }

        // Posting happens under the lock, so add or remove cannot change the list mid-iteration;
        // the callbacks themselves run later, outside it.
        synchronized (this) {
            List<ValueCallback> list = allCallback.get(method);
            if (list != null && list.size() > 0) {
                for (ValueCallback callback : list) {
                    handler.post(new DataCallbackRunnable(callback, data));
                }
            }
        }
    }

    public void recoverRegister() {
        synchronized (this) {
            for (final String key : allCallback.keySet()) {
                List<ValueCallback> emitterList = allCallback.get(key);
                if (emitterList != null && emitterList.size() > 0) {
                    for (final ValueCallback callback : emitterList) {
                        // Each pair is posted as its own runnable, so the remote registration
                        // happens after this lock is released, one at a time on the background
                        // thread.
                        recoverRegisteredHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                boolean res = baseModule.registerCallback(key, callback, null);
                                PolicyLog.info(TAG, "recover " + key + "addObserver:" + callback + ",result:" + res);
                            }
                        });
                    }
                } else {
                    PolicyLog.info(TAG, "recover " + key + "but observer is empty");
                }
            }
        }
    }

    public synchronized void removeCallback(String key, ValueCallback callback) {
        List<ValueCallback> list = allCallback.get(key);
        PolicyLog.info(TAG, "to remove ChangeCallback, key:" + key + ",callback:" + callback);
        if (list != null) {
            PolicyLog.info(TAG, "removed ChangeCallback, key:" + key + ",callback:" + callback);
            // Removes one equal entry; the key's list stays in the map even when it becomes empty.
            list.remove(callback);
        }
    }
}
