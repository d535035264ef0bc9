/*
 * Tracks, per service name, the callbacks waiting for that service, the last status the core
 * reported and the set of services the core says it offers, and turns each change into callback
 * notifications. The remote core calls in through serviceCallback on binder threads, while
 * ZallezoConnectCoreService calls registerCallback, resetServices and notifyInitError. All three
 * collections are guarded by this object's monitor. Every notification is posted as a
 * ServiceStatusNotifier to one handler thread, so callbacks run off the caller's and the binder
 * thread, in posting order. After a non-empty availability list arrives it sends message 800 to
 * the listener's main handler so registered services get initialised.
 */
package com.zallezo.sdk.base.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.constant.Constant;
import com.zallezo.sdk.base.internal.IServiceCallback;
import com.zallezo.sdk.base.utils.CheckUtils;
import com.zallezo.sdk.base.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ServiceConnectManager {
    //service callback
    private volatile HashMap<String, List<ApiReadyCallback>> callbacks = new HashMap<>();
    //service status
    private volatile HashMap<String, Integer> statusMap = new HashMap<>();
    //available service
    private volatile HashSet<String> availableServices = new HashSet<>();

    /**
     * Started in the constructor; its looper runs every ServiceStatusNotifier posted by
     * notifyCallback.
     */
    private HandlerThread notifyThread = new HandlerThread("notifyApiChange");
    private Handler notifyHandler;

    private volatile CoreServiceListener coreListener;


    public ServiceConnectManager() {
        notifyThread.start();
        notifyHandler = new Handler(notifyThread.getLooper());
    }

    /**
     * Must be set before the first availability report, otherwise message 800 is not sent and
     * registered services are not initialised from that report.
     */
    public final void setCoreListener(CoreServiceListener listener) {
        this.coreListener = listener;
    }


    private IServiceCallback serviceCallback = new IServiceCallback.Stub() {

        @Override
        public void getAvailableServices(List<String> availableServices) throws RemoteException {
            // A null or empty list is only logged: no availability is recorded and no init is
            // triggered.
            if (availableServices != null && availableServices.size() > 0) {
                synchronized (ServiceConnectManager.this) {
                    // Adds to earlier reports rather than replacing them, so a service once listed
                    // stays available until resetServices.
                    ServiceConnectManager.this.availableServices.addAll(availableServices);
                    Set<String> serviceSet = callbacks.keySet();

                    if (callbacks.size() > 0) {
                        for (String service : serviceSet) {
                            // Here availableServices is the parameter, not the field, so a
                            // registered service missing from this particular report gets 305 even
                            // if an earlier report listed it.
                            if (!availableServices.contains(service)) {
                                setServiceNotAvailable(service);
                            }
                        }
                    }
                }
                // Sent outside the lock; 800 makes the main handler init the registered services
                // that are available.
                if (coreListener != null) {
                    coreListener.getMainHandler().sendEmptyMessage(800);
                }

            } else {
                LogHelper.i("ServiceConnectManager", "getAvailableServices return format error");
            }
        }

        @Override
        public void onConnected(String serviceName) throws RemoteException {
            // Repeated connects of the same service notify only once, because setServiceStatus
            // skips an unchanged code.
            setServiceStatus(serviceName, Constant.CODE_SERVICE_CONNECTED);
            LogHelper.d("ServiceConnectManager", serviceName + "connected");

        }

        @Override
        public void onDisconnected(String serviceName, int reason) throws RemoteException {
            // The reason is stored and delivered as the status code, so callbacks see whatever
            // code the core passed.
            setServiceStatus(serviceName, reason);
            LogHelper.d("ServiceConnectManager",
                    serviceName + " disconnected,reason:" + reason);
        }
    };


    public final IServiceCallback getServiceCallback() {
        return serviceCallback;
    }


    /**
     * Forgets statuses and availability but keeps registered callbacks, so after the core
     * reconnects and reports availability the same services are initialised again; with isNotify
     * each registered callback gets 303.
     */
    public final void resetServices(boolean isNotify) {
        synchronized (this) {
            statusMap.clear();
            availableServices.clear();
            if (isNotify) {
                synchronized (this) {
                    if (callbacks.size() > 0) {
                        Set<Map.Entry<String, List<ApiReadyCallback>>> entries =
                                callbacks.entrySet();
                        for (Map.Entry<String, List<ApiReadyCallback>> entry : entries) {
                            List<ApiReadyCallback> callbackList = entry.getValue();
                            if (callbackList != null && callbackList.size() > 0) {
                                for (ApiReadyCallback callback : callbackList) {
                                    notifyCallback(entry.getKey(),
                                            Constant.CODE_CORE_SERVICE_DISCONNECT, callback);
                                }
                            }
                        }
                    }
                }
            }
        }


    }


    /**
     * True for any name that was ever registered, even if all its callbacks were since removed.
     */
    public final synchronized boolean isRegistered(String serviceName) {
        return callbacks.get(serviceName) != null;
    }


    //get the intersection of callbackMap and availableService
    public final String[] getRegisteredServices() {

        // Returns null when nothing is registered and every registered name while no availability
        // list is held; e.g. registered a and b with available b and c yields only b, with nothing
        // available yields a and b in map order.
        synchronized (this) {
            if (callbacks.size() <= 0) {
                LogHelper.d("ServiceConnectManager", "getRegisterServices but" +
                        " callbackMap is empty");
                return null;
            }

            if (availableServices == null
                    || availableServices.size() <= 0) {
                LogHelper.e("ServiceConnectManager", "getRegisterServices but" +
                        " availableService is empty");
                return callbacks.keySet().toArray(new String[]{});
            }
            Set<String> set = callbacks.keySet();
            //get the intersection of callbackMap and availableService
            List<String> serviceToInit = new ArrayList<>();
            for (String serviceAlias : set) {
                if (availableServices.contains(serviceAlias)) {
                    serviceToInit.add(serviceAlias);
                }
            }

            return serviceToInit.toArray(new String[]{});
        }
    }


    /**
     * Returns true only when the caller should ask the core to init the service now: availability
     * is known, the service is offered and no status is recorded for it. In each false case the
     * callback is still stored, and it gets an immediate status when one is known.
     */
    public final boolean registerCallback(String serviceName,
                                          ApiReadyCallback apiReadyCallback) throws IllegalStateException {
        CheckUtils.checkMainThread();
        synchronized (this) {
            List<ApiReadyCallback> list = callbacks.get(serviceName);
            if (list == null) {
                list = new ArrayList<>();
                list.add(apiReadyCallback);
            }

            // The same callback instance is never stored twice under one name.
            if (!list.contains(apiReadyCallback)) {
                list.add(apiReadyCallback);
            } else {
                LogHelper.d("ServiceConnectManager", serviceName + " initService " +
                        "but callback-" + apiReadyCallback.hashCode() + " is already added");
            }

            // Stored before any early return, so deferred and unavailable registrations are still
            // picked up by later availability reports and resets.
            callbacks.put(serviceName, list);
            int serviceAvailableStatus = getServiceAvailableStatus(serviceName);
            // -1 means no list yet; message 800 will init this service once the list arrives.
            if (serviceAvailableStatus == -1) {
                //available services not received yet
                LogHelper.d("ServiceConnectManager", serviceName +
                        " init but not getServiceAvailable, after getServiceAvailable will auto init");
                return false;
            }

            //not available for this service
            if (serviceAvailableStatus == Constant.CODE_SERVICE_NOT_AVAILABLE) {
                // 305 is delivered asynchronously and nothing is recorded in statusMap.
                notifyCallback(serviceName, serviceAvailableStatus, apiReadyCallback);
                return false;
            }
            Integer connectStatus;

            if (TextUtils.isEmpty(serviceName)) {
                LogHelper.e("ServiceConnectManager", "getServiceConnectStatus " +
                        "but serviceAlias is empty");
                connectStatus = null;
            } else {
                synchronized (this) {
                    connectStatus = statusMap.get(serviceName);
                }
            }

            // A known status, e.g. 311 from an earlier registration, is replayed to just this
            // callback instead of calling init again.
            if (connectStatus != null) {
                notifyCallback(serviceName, connectStatus, apiReadyCallback);
                return false;
            }

            return true;
        }

    }


    /**
     * Only removes the callback; the name stays a key, so isRegistered stays true. Unknown names
     * are ignored.
     */
    public final void unregisterCallback(String serviceName, ApiReadyCallback apiReadyCallback) {
        synchronized (this) {
            List<ApiReadyCallback> list = callbacks.get(serviceName);
            if (list != null && list.size() > 0) {
                list.remove(apiReadyCallback);
            }
        }

    }


    /**
     * Sends 312 to every callback of each name; null or empty input does nothing. statusMap is
     * left unchanged, so a later registerCallback for the name may return true again.
     */
    public final void notifyInitError(String[] services) {
        synchronized (this) {
            if (services == null || services.length <= 0) {
                return;
            }
            for (String service : services) {
                notifyCallbacks(service, Constant.CODE_SERVICE_INIT_ERROR);
            }
        }
    }


    private synchronized void notifyCallbacks(String serviceName, int serviceStatus) {
        List<ApiReadyCallback> apiReadyCallbacks = callbacks.get(serviceName);
        if (apiReadyCallbacks != null && apiReadyCallbacks.size() > 0) {
            for (ApiReadyCallback callback : apiReadyCallbacks) {
                notifyCallback(serviceName, serviceStatus, callback);
            }
        }
    }

    /**
     * A null callback is ignored; otherwise delivery happens later on the notify thread, so this
     * returns before the callback runs.
     */
    public final synchronized void notifyCallback(final String serviceName, final int serviceStatus,
                                                  final ApiReadyCallback callback) {
        if (callback != null) {
            notifyHandler.post(new ServiceStatusNotifier(serviceName, serviceStatus, callback));
        }
    }


    /**
     * Returns 306 for a listed service, 305 for an unlisted or empty name, and -1 when no
     * availability list is held, such as before the first report or after resetServices.
     */
    public final int getServiceAvailableStatus(final String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            LogHelper.e("ServiceConnectManager", "getServiceAvailableStatus" +
                    " but serviceAlias is empty");
            return Constant.CODE_SERVICE_NOT_AVAILABLE;
        }

        int res;
        synchronized (this) {
            if (availableServices.size() > 0) {
                if (availableServices.contains(serviceName)) {
                    res = Constant.CODE_SERVICE_AVAILABLE;
                } else {
                    res = Constant.CODE_SERVICE_NOT_AVAILABLE;
                    LogHelper.i("ServiceConnectManager",
                            "availableService:" + availableServices);
                }
            } else {
                res = -1;
            }
        }

        return res;
    }


    private synchronized void setServiceNotAvailable(String service) {
        notifyCallbacks(service, Constant.CODE_SERVICE_NOT_AVAILABLE);
    }

    /**
     * Stores and notifies only when the code differs from the stored one; e.g. stored 311 then 311
     * again does nothing, while 311 then 317 stores 317 and notifies all callbacks of the service.
     */
    private synchronized void setServiceStatus(String serviceName, int status) {
        synchronized (this) {
            boolean needUpdate = true;
            Integer serviceStatus = statusMap.get(serviceName);
            if (serviceStatus != null) {
                if (serviceStatus == status) {
                    needUpdate = false;
                }
            }
            if (needUpdate) {
                statusMap.put(serviceName, status);
            }

            if (needUpdate) {
                notifyCallbacks(serviceName, status);
            }
        }
    }

    /**
     * Supplies the handler that receives message 800 after each non-empty availability report.
     */
    public interface CoreServiceListener {

        Handler getMainHandler();
    }

}
