package com.zallezo.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.openapi.IDayNightChangeCallBack;
import com.zallezo.sdk.openapi.IFunPolicyListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the core-service STAND-IN: the "device" service. It holds the day/night state, the
 * driving limits and the device's identity values, and tells the registered binders when a state
 * changes. Identity values (VIN, IHU id, ...) are answered only once set with setValue; until then
 * a getter answers without data, as a car without them would.
 */
public final class DeviceModule implements CoreService.Module {
    private volatile int dayNight;
    private volatile int dayNightMode;
    private final List<IDayNightChangeCallBack> dayNightCallbacks = new CopyOnWriteArrayList<>();
    private final Map<Integer, Integer> joyLimitStates = new ConcurrentHashMap<>();
    private final Map<IBinder, Integer> joyLimitListeners = new ConcurrentHashMap<>();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String method = message.mMethod;
        switch (String.valueOf(message.mMoudleName)) {
            case "dayNight":
                switch (method) {
                    case "getDayNight":
                        return Replies.ok(dayNight);
                    case "getDayNightMode":
                        return Replies.ok(dayNightMode);
                    case "registerDayNightMode":
                        if (binder == null) {
                            return Replies.fail(315, "callback is null");
                        }
                        dayNightCallbacks.add(IDayNightChangeCallBack.Stub.asInterface(binder));
                        return Replies.ok(true);
                    case "unRegisterDayNightMode":
                        dayNightCallbacks.removeIf(cb -> cb.asBinder() == binder);
                        return Replies.ok(true);
                    default:
                        return Replies.unknown("dayNight", method);
                }
            case "driveFun": {
                int type = Replies.integer(message.mMethodParam, -1);
                switch (method) {
                    case "getState":
                        Integer state = joyLimitStates.get(type);
                        return Replies.ok(state == null ? 0 : state);
                    case "registerListener":
                        if (binder == null) {
                            return Replies.fail(315, "listener is null");
                        }
                        joyLimitListeners.put(binder, type);
                        return Replies.ok(true);
                    case "unRegisterListener":
                        return Replies.ok(binder != null && joyLimitListeners.remove(binder) != null);
                    default:
                        return Replies.unknown("driveFun", method);
                }
            }
            case "device":
                if (method.startsWith("get")) {
                    String value = values.get(method);
                    return value == null ? Replies.ok((byte[]) null) : Replies.ok(value);
                }
                return Replies.unknown("device", method);
            default:
                return Replies.unknown(message.mMoudleName, method);
        }
    }

    /**
     * Sets an identity value, by the getter that reads it (e.g. "getVIN").
     */
    public void setValue(String getter, String value) {
        values.put(getter, value);
    }

    /**
     * Day or night changes (e.g. at dusk): every registered callback is told.
     */
    public void setDayNight(int value) throws RemoteException {
        dayNight = value;
        for (IDayNightChangeCallBack callback : dayNightCallbacks) {
            callback.onDayNightChanged(value);
        }
    }

    /**
     * The user picks another day/night mode: every registered callback is told.
     */
    public void setDayNightMode(int mode) throws RemoteException {
        dayNightMode = mode;
        for (IDayNightChangeCallBack callback : dayNightCallbacks) {
            callback.onDayNightModeChange(mode);
        }
    }

    /**
     * A driving limit of one function type changes: its listeners are told.
     */
    public void setJoyLimitState(int type, int state) throws RemoteException {
        joyLimitStates.put(type, state);
        for (Map.Entry<IBinder, Integer> entry : joyLimitListeners.entrySet()) {
            if (entry.getValue() == type) {
                IFunPolicyListener.Stub.asInterface(entry.getKey()).onFunStateChanged(type, state);
            }
        }
    }
}
