/*
 * Keeps a registry of listeners grouped by callback key and serves as the binder stub the platform
 * calls with change messages. Registration and removal edit the map under one lock; each incoming
 * message is decoded to a key, and every listener under an equal key gets its own dispatcher
 * posted to a background handler, so listener code runs off the binder thread and outside the
 * lock. One instance is created lazily through the nested holder.
 */
package com.zallezo.sdk.device.callback;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;

import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.device.DeviceLogger;
import com.zallezo.sdk.device.bean.CallbackKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * vehicle service callbackManager,include all callback
 */
public class DeviceCallbackManager extends IZallezoPlatformCallback.Stub {
    private final String TAG = "DeviceCallbackManager";
    /**
     * Maps each key to its listeners, each listener at most once per key; all reads and writes go
     * through lock.
     */
    private final HashMap<CallbackKey, Set<ICallback>> allCallback = new HashMap<>();
    /**
     * Runs dispatchers in posting order on one looper thread, so deliveries are serialized.
     */
    private final Handler calbackHandler;
    private final Object lock = new Object();

    private DeviceCallbackManager() {
        // getLooper blocks until the new thread has prepared its looper and returns null only if
        // the thread is not alive, in which case deliveries fall back to the main thread.
        HandlerThread handlerThread = new HandlerThread("dealCallback");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        if (looper == null) {
            DeviceLogger.logInfo("dealCallback looper is null ,so use main looper");
            looper = Looper.getMainLooper();
        }
        calbackHandler = new Handler(looper);
    }

    public static DeviceCallbackManager getInstance() {
        return DeviceCallbackManager.InstanceHolder.get();
    }

    /**
     * add ChangeCallback
     *
     * @param key      Since you want to monitor, you must give a
     *                 mark. This key value is used as the identification. You shall provide a key value when calling
     *                 it, and you must use the same key value when deregistering or when calling back
     *                 the key required by the callback
     * @param callback callback to add
     * @return true if the callback was already added for the key, otherwise false
     */
    public boolean addChangeCallback(CallbackKey key, ICallback callback) {
        // A null callback or key is logged and returns false without registering anything.
        if (callback == null) {
            DeviceLogger.logError(TAG, "addChangeCallback but callback is null");
            return false;
        }
        if (key == null) {
            DeviceLogger.logError(TAG, "addChangeCallback but CallbackKey is null");
            return false;
        }
        DeviceLogger.logInfo("to add ChangeCallback, key:" + key + ",callback:" + callback);
        synchronized (lock) {
            Set<ICallback> callbackset = allCallback.get(key);
            if (callbackset == null) {
                callbackset = new HashSet<>();
                allCallback.put(key, callbackset);
            }

            // Duplicates are detected by the listener's own equals; e.g. adding the same instance
            // twice leaves one entry and returns true the second time.
            if (!callbackset.contains(callback)) {
                DeviceLogger.debug(TAG, "added ChangeCallback, key:" + key + ",callback:" + callback);
                callbackset.add(callback);
                return false;
            } else {
                DeviceLogger.debug(TAG, "do not add the ChangeCallback because it already added, key: " + key + ",callback: " + callback);
                return true;
            }
        }
    }

    @Override
    public void onCall(ZallezoPlatformCallbackMessage msg) throws RemoteException {
        try {
            final Object lock = this.lock;
            if (msg == null) {
                DeviceLogger.logError(TAG, "receive msg is null");
                return;
            }
            byte[] attachParam = msg.mAttachParam;
            // Without attached parameters there is no key to route by, so the message is dropped.
            if (attachParam == null || attachParam.length == 0) {
                DeviceLogger.logError(TAG, "receive mAttachParam is empty");
                return;
            }
            CallbackKey key = ProtobufProxy.create(CallbackKey.class).decode(msg.mAttachParam);
            if (key == null) {
                DeviceLogger.logError(TAG, "receive mAttachParam convert CallbackKey is null");
                return;
            }
            byte[] valueStream = msg.mMethodParam;

            // Holding the lock while iterating keeps add or remove calls on other threads from
            // changing the map or a set mid-loop; only posting happens here, listeners run later
            // on the handler thread.
            synchronized (lock) {
                Set<Map.Entry<CallbackKey, Set<ICallback>>> registeredCallback = allCallback.entrySet();
                if (registeredCallback.size() == 0) {
                    DeviceLogger.logError(TAG, "receive key " + key + ",but registeredCallback is empty");
                    return;
                }
                for (Map.Entry<CallbackKey, Set<ICallback>> entry : registeredCallback) {
                    if (key.equals(entry.getKey())) {
                        Set<ICallback> value = entry.getValue();
                        if (value != null && value.size() != 0) {
                            for (ICallback callback : value) {
                                // Each listener gets its own dispatcher sharing the same payload
                                // bytes, so each decodes them independently and one failure does
                                // not block the rest.
                                calbackHandler.post(new CallbackDispatcher(callback, key, valueStream));
                            }
                            continue;
                        }
                        DeviceLogger.logError(TAG, "receive key " + key + ",but value is empty");
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, including a failed key decode, is logged and swallowed so nothing is
            // thrown back to the remote caller.
            DeviceLogger.logError(TAG, "notify callback error");
            ex.printStackTrace();
        }
    }

    /**
     * remove event callback
     *
     * @param key      deregister key
     * @param callback callback to remove
     * @return true if no callback is left for the key, otherwise false
     */
    public boolean removeCallback(CallbackKey key, ICallback callback) {
        // Removes the listener if present, then drops the key when its set is empty or absent;
        // e.g. removing the only listener returns true, removing one of two returns false.
        synchronized (lock) {
            Set<ICallback> callbackset = allCallback.get(key);
            DeviceLogger.logInfo("to remove ChangeCallback, key:" + key + ",callback:" + callback);
            if (callbackset != null) {
                DeviceLogger.logInfo("removed ChangeCallback, key:" + key + ",callback:" + callback);
                callbackset.remove(callback);
            }
            if (callbackset == null || callbackset.size() == 0) {
                DeviceLogger.logInfo("after removed ChangeCallback, no callback, remove key");
                allCallback.remove(key);
                return true;
            }
            return false;
        }
    }

    /**
     * The holder's static field is initialized on the first get() call, giving one lazily created
     * instance under class-initialization guarantees.
     */
    public static final class InstanceHolder {
        private static final DeviceCallbackManager INSTANCE = new DeviceCallbackManager();

        public static DeviceCallbackManager get() {
            return INSTANCE;
        }
    }
}
