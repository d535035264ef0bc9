package com.zallezo.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.zallezo.sdk.analysis.bean.CarInfoResp;
import com.zallezo.sdk.analysis.bean.UserInfoResp;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the core-service STAND-IN: the "analysis" service, which hands the analytics SDK the car's
 * base info (ihuid, pcode, vin as JSON) and the signed-in user (JSON with "uid"). The real one reads
 * them from the car and the account service; this one keeps what setCarInfo / setUserInfo gave it.
 * A listener gets the current value as it registers (when there is one) and every later change.
 */
public final class AnalysisModule implements CoreService.Module {
    private final List<IZallezoPlatformCallback> carInfoListeners = new CopyOnWriteArrayList<>();
    private final List<IZallezoPlatformCallback> userInfoListeners = new CopyOnWriteArrayList<>();
    private volatile String carInfoJson;
    private volatile String userJson;

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String method = message.mMethod;
        if (!"analysis".equals(message.mMoudleName)) {
            return Replies.unknown(message.mMoudleName, method);
        }
        switch (method) {
            case "registerCarInfoListener": {
                if (binder == null) {
                    return Replies.fail(315, "listener is null");
                }
                IZallezoPlatformCallback listener = IZallezoPlatformCallback.Stub.asInterface(binder);
                carInfoListeners.add(listener);
                if (carInfoJson != null) {
                    sendCarInfo(listener, carInfoJson);
                }
                return Replies.ok(true);
            }
            case "registerUserInfoListener": {
                if (binder == null) {
                    return Replies.fail(315, "listener is null");
                }
                IZallezoPlatformCallback listener = IZallezoPlatformCallback.Stub.asInterface(binder);
                userInfoListeners.add(listener);
                if (userJson != null) {
                    sendUserInfo(listener, userJson);
                }
                return Replies.ok(true);
            }
            default:
                return Replies.unknown("analysis", method);
        }
    }

    /**
     * The car's base info changes (JSON with ihuid, pcode, vin): every car info listener is told.
     */
    public void setCarInfo(String json) throws RemoteException {
        carInfoJson = json;
        for (IZallezoPlatformCallback listener : carInfoListeners) {
            sendCarInfo(listener, json);
        }
    }

    /**
     * Another user signs in (JSON with "uid"): every user info listener is told.
     */
    public void setUserInfo(String json) throws RemoteException {
        userJson = json;
        for (IZallezoPlatformCallback listener : userInfoListeners) {
            sendUserInfo(listener, json);
        }
    }

    private static void sendCarInfo(IZallezoPlatformCallback listener, String json) throws RemoteException {
        send(listener, "registerCarInfoListener", CarInfoResp.class, new CarInfoResp(200, "success", json));
    }

    private static void sendUserInfo(IZallezoPlatformCallback listener, String json) throws RemoteException {
        send(listener, "registerUserInfoListener", UserInfoResp.class, new UserInfoResp(200, json));
    }

    private static <T> void send(IZallezoPlatformCallback listener, String method, Class<T> type, T value)
            throws RemoteException {
        try {
            listener.onCall(new ZallezoPlatformCallbackMessage(method, ProtobufProxy.create(type).encode(value), null));
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
    }
}
