/*
 * Keeps a registry of observers under "module_property" keys and acts as the binder callback that
 * feeds them. onCall decodes a protobuf Response and an int return type from each incoming
 * message. It then hands every property to each observer registered under that property's key
 * through the subclass's onDataChange. That call runs on the binder thread or is posted to the
 * main looper, depending on a constructor flag. Subclasses supply only the tag and the per-type
 * decoding in onDataChange.
 */
package com.zallezo.sdk.vehicle.base.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.ExceptionLogger;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.Response;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.Constants;
import com.zallezo.sdk.vehicle.base.utils.ProtobufHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * @desc Base Callback Manager
 */
public abstract class BaseCallbackManager<T> extends IZallezoPlatformCallback.Stub {
    /**
     * Set while the superclass is being built, so getTag runs before any subclass field is
     * assigned and must not depend on one.
     */
    protected String TAG = getTag();
    private final String spit = "_";
    /**
     * Maps each key to its observers in insertion order; every read and write goes through lock.
     */
    private final HashMap<String, List<T>> allCallback = new HashMap<>();
    private final Object lock = new Object();
    private boolean isConvert2MainThread;
    /**
     * Bound to the main looper, so posted dispatches run on the main thread whatever thread onCall
     * arrives on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only turns the per-dispatch debug lines in onCall on or off; registration logging is
     * unaffected.
     */
    private boolean mLogFlag = true;

    public BaseCallbackManager() {
        this(true);
    }

    /**
     * This form leaves mLogFlag true; the no-argument constructor passes true, so main-thread
     * dispatch is the default.
     */
    public BaseCallbackManager(boolean isConvert2MainThread) {
        this.isConvert2MainThread = isConvert2MainThread;
        LogHelper.d(TAG, "set isConvert2MainThread : " + isConvert2MainThread);
    }

    public BaseCallbackManager(boolean isConvert2MainThread , boolean logFlag) {
        this.isConvert2MainThread = isConvert2MainThread;
        LogHelper.d(TAG, "set isConvert2MainThread : " + isConvert2MainThread);
        this.mLogFlag = logFlag;
    }

    /**
     * Called once per registered observer per response property. returnType is the number decoded
     * from the message's method parameter.
     */
    public abstract void onDataChange(T calback, ResponseProperty property, int returnType);

    public abstract String getTag();

    public int getInvalidZone() {
        return Constants.INVALID_ZONE;
    }

    /**
     * For example, "CarFunction" and "isFunctionSupport" give "CarFunction_isFunctionSupport".
     */
    private String getKey(String moduleName, String property) {
        return moduleName + spit + property;
    }

    /**
     * Splits on every underscore: "CarSensor_getSensorValue" gives two parts, but a module or
     * property that itself holds "_" gives more.
     */
    public String[] getKeyInfo(String key) {
        return key.split(spit);
    }

    /**
     * Returns false when the callback is newly added and true when an equal one was already
     * registered. The caller can use the result to tell a first registration from a repeat.
     */
    private boolean addChangeCallback(String key, T callback) {
        LogHelper.i(TAG, "to add ChangeCallback, key:" + key + ",callback:" + callback);
        synchronized (lock) {
            List<T> callbackList = allCallback.get(key);
            if (callbackList == null) {
                callbackList = new ArrayList<>();
                allCallback.put(key, callbackList);
            }
            if (!callbackList.contains(callback)) {
                LogHelper.d(TAG, "added ChangeCallback, key:" + key + ",callback:" + callback);
                callbackList.add(callback);
                return false;
            } else {
                LogHelper.d(TAG, "do not add the ChangeCallback because it has already been added, " +
                        "key: " + key + ",callback: " + callback);
                return true;
            }
        }
    }

    public boolean addChangeCallback(String moduleName, String property, T callback) {
        return addChangeCallback(getKey(moduleName, property), callback);
    }

    /**
     * Hands back the map's own key view, so it follows later adds and removes; lock is held only
     * while the view is fetched.
     */
    public Set<String> getKeys() {
        synchronized (lock) {
            return allCallback.keySet();
        }
    }

    private boolean isNoCallback(String key) {
        synchronized (lock) {
            List<T> callbackList = allCallback.get(key);
            // True for a key never registered as well as for one whose list has emptied.
            return callbackList == null || callbackList.size() <= 0;
        }
    }

    public boolean isNoCallback(String moduleName, String property) {
        return isNoCallback(getKey(moduleName, property));
    }

    /**
     * Removes by equals. The key is also dropped once its list is empty, so isNoCallback and
     * getKeys no longer see it.
     */
    private void removeCallback(String key, T callback) {
        synchronized (lock) {
            List<T> callbackList = allCallback.get(key);
            LogHelper.i(TAG, "to remove ChangeCallback, key:" + key + ",callback:" + callback);
            if (callbackList != null) {
                LogHelper.i(TAG, "removed ChangeCallback, key:" + key + ",callback:" + callback);
                callbackList.remove(callback);
            }
            if (callbackList == null || callbackList.size() == 0) {
                LogHelper.i(TAG, "after removed ChangeCallback, no callback, remove key");
                allCallback.remove(key);
            }
        }
    }

    public void removeCallback(String moduleName, String property, T callback) {
        removeCallback(getKey(moduleName, property), callback);
    }

    @Override
    public void onCall(ZallezoPlatformCallbackMessage msg) throws RemoteException {
        try {
            // The attach parameter carries the encoded Response, and the method parameter carries
            // the return type as bytes.
            Response response = ProtobufProxy.create(Response.class).decode(msg.mAttachParam);
            Integer returnType = ProtobufHelper.byteArray2Int(msg.mMethodParam);
            // A message with either part missing is logged and dropped without any dispatch.
            if (response == null) {
                LogHelper.e(TAG, "ZallezoPlatformCallbackMessage decode Response is nul");
                return;
            }
            if (returnType == null) {
                LogHelper.e(TAG, "ZallezoPlatformCallbackMessage decode returnType is nul");
                return;
            }
            List<ResponseProperty> properties = response.getProperties();
            // Each property is routed only by its own module and property name; properties nobody
            // registered for are skipped.
            for (ResponseProperty item : properties) {
                String key = getKey(item.getModuleName(), item.getPropertyName());
                // Direct calls run while the lock is held; a copy of the list is iterated, so a
                // callback that adds or removes callbacks on this manager does not end dispatch.
                synchronized (lock) {
                    List<T> callbackList = allCallback.get(key);
                    if (callbackList != null) {
                        for (T itemCallback : new ArrayList<>(callbackList)) {
                            if (mLogFlag) {
                                LogHelper.d(TAG, "call out, key:" + key + ",callback:" + itemCallback + "," + returnType + "," + item + "," + "isConvert2MainThread:" + isConvert2MainThread);
                            }
                            // Direct path: onDataChange runs on the calling binder thread, in list
                            // order, before the next observer.
                            if (!isConvert2MainThread) {
                                onDataChange(itemCallback, item, returnType);
                                if (mLogFlag) {
                                    LogHelper.d(TAG, "key:" + key + ",callback:" + itemCallback + "," + returnType + " onDataChange end");
                                }
                                continue;
                            }
                            // The runnable captures this observer and property, so it still runs
                            // after the lock is released, even if the observer unregisters first.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mLogFlag) {
                                        LogHelper.d(TAG, "call in, key:" + key + ",callback:" + itemCallback + "," + returnType + "," + item);
                                    }
                                    onDataChange(itemCallback, item, returnType);
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Decode failures land here, and so does an exception thrown by a direct onDataChange,
            // which ends dispatch for the rest of this message.
            ExceptionLogger.logException(e, new StringBuilder("ZallezoPlatformCallbackMessage decode Response error:"), TAG);
        }
    }
}
