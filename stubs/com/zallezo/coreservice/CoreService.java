package com.zallezo.coreservice;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.zallezo.sdk.base.internal.IServiceCallback;
import com.zallezo.sdk.base.internal.IZallezoCoreService;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN for the car platform's core service (app com.zallezo.coreservice, bound as
 * com.zallezo.coreservice.CoreService through IZallezoCoreService). The real one is a host program
 * of the car; this one runs in the test process: it tells the SDKs which services it serves, inits
 * them, and hands each call to the module registered under the call's service alias, which
 * answers from its own state. Other SDK parts add their modules with {@link #register}.
 */
public final class CoreService extends IZallezoCoreService.Stub {

    public static final ComponentName COMPONENT =
            new ComponentName("com.zallezo.coreservice", "com.zallezo.coreservice.CoreService");

    private static final CoreService INSTANCE = new CoreService();

    /**
     * One platform service: answers the calls made with its alias.
     */
    public interface Module {
        /**
         * @param binder the caller's callback binder of an async call, or null for a plain call
         */
        ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException;
    }

    private final Map<String, Module> modules = new ConcurrentHashMap<>();
    private final List<IServiceCallback> serviceCallbacks = new CopyOnWriteArrayList<>();
    private final Set<String> initialized = ConcurrentHashMap.newKeySet();

    private CoreService() {
        register("device", new DeviceModule());
        // The car's device service runs from boot (every app of the car asks it for the car's
        // identity), so its calls are answered before this app's own init of it comes through.
        initialized.add("device");
        register("policy", new PolicyModule());
        register("user", new UserModule());
        register("vr", new VrModule());
        register("navi", new NaviModule());
        register("car", new CarModule());
        register("analysis", new AnalysisModule());
        register(VehicleModule.ALIAS, new VehicleModule());
    }

    public static CoreService get() {
        return INSTANCE;
    }

    /**
     * The intent ZallezoConnectCoreService binds with.
     */
    public static Intent bindIntent() {
        return new Intent().setComponent(COMPONENT);
    }

    public void register(String alias, Module module) {
        modules.put(alias, module);
    }

    @SuppressWarnings("unchecked")
    public <T extends Module> T module(String alias) {
        return (T) modules.get(alias);
    }

    /**
     * Whether a client has inited the service of this alias.
     */
    public boolean isInitialized(String alias) {
        return initialized.contains(alias);
    }

    @Override
    public void init(String[] aliases) throws RemoteException {
        if (aliases == null) {
            return;
        }
        for (String alias : aliases) {
            boolean served = alias != null && modules.containsKey(alias);
            if (served) {
                initialized.add(alias);
            }
            for (IServiceCallback callback : serviceCallbacks) {
                if (served) {
                    callback.onConnected(alias);
                } else {
                    callback.onDisconnected(alias, 310);
                }
            }
        }
    }

    @Override
    public void addRemoteServiceCallback(IServiceCallback callback) throws RemoteException {
        if (callback == null) {
            return;
        }
        serviceCallbacks.add(callback);
        callback.getAvailableServices(new ArrayList<>(modules.keySet()));
    }

    @Override
    public void removeRemoteServiceCallback(IServiceCallback callback) {
        serviceCallbacks.remove(callback);
    }

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message) throws RemoteException {
        return dispatch(message, null);
    }

    @Override
    public ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callback)
            throws RemoteException {
        return dispatch(message, callback == null ? null : callback.asBinder());
    }

    @Override
    public ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder callback)
            throws RemoteException {
        return dispatch(message, callback);
    }

    private ZallezoPlatformRetMessage dispatch(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        if (message == null) {
            return Replies.fail(313, "message is null");
        }
        Module module = modules.get(message.mServiceName);
        if (module == null) {
            return Replies.fail(310, "service not found: " + message.mServiceName);
        }
        if (!initialized.contains(message.mServiceName)) {
            return Replies.fail(316, "service not inited: " + message.mServiceName);
        }
        return module.call(message, binder);
    }
}
