package com.zallezo.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.user.IUserCallback;
import com.zallezo.sdk.user.bean.UserInfoBean;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the core-service STAND-IN: the "user" service (account center). It keeps who is signed
 * in and the token it handed out; login signs the given account in with a fresh token, logout
 * signs it out, refreshToken hands out a new token, and the registered callbacks hear of each.
 */
public final class UserModule implements CoreService.Module {
    private volatile String userId;
    private volatile String token = "";
    private final List<IUserCallback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String method = message.mMethod;
        if ("init".equals(message.mMoudleName)) {
            if ("registerCallback".equals(method) && binder != null) {
                callbacks.add(IUserCallback.Stub.asInterface(binder));
                return Replies.ok(true);
            }
            if ("registerThirdCallback".equals(method) && binder != null) {
                return Replies.ok(true);
            }
            return Replies.unknown("init", method);
        }
        if (!"userCenter".equals(message.mMoudleName)) {
            return Replies.unknown(message.mMoudleName, method);
        }
        switch (method) {
            case "hasLogin":
                return Replies.ok(userId != null);
            case "getToken":
                return Replies.ok(token);
            case "getUserInfo":
                if (userId == null) {
                    return Replies.ok((byte[]) null);
                }
                UserInfoBean info = new UserInfoBean();
                info.setUserId(userId);
                return Replies.okBean(UserInfoBean.class, info);
            case "login":
                return Replies.ok(login(Replies.str(message.mMethodParam)));
            case "logout":
                return Replies.ok(logout());
            case "refreshToken":
                if (userId == null) {
                    return Replies.ok("");
                }
                token = UUID.randomUUID().toString();
                for (IUserCallback callback : callbacks) {
                    callback.onTokenChanged(token);
                }
                return Replies.ok(token);
            default:
                return Replies.unknown("userCenter", method);
        }
    }

    /**
     * Signs an account in; answers its user id, or "" for an empty account.
     */
    public String login(String account) throws RemoteException {
        if (account == null || account.isEmpty()) {
            return "";
        }
        userId = account;
        token = UUID.randomUUID().toString();
        UserInfoBean info = new UserInfoBean();
        info.setUserId(userId);
        for (IUserCallback callback : callbacks) {
            callback.onLogin();
            callback.onTokenChanged(token);
            callback.onUserInfoChanged(info);
        }
        return userId;
    }

    /**
     * Signs the account out; false when nobody was signed in.
     */
    public boolean logout() throws RemoteException {
        if (userId == null) {
            return false;
        }
        userId = null;
        token = "";
        for (IUserCallback callback : callbacks) {
            callback.onLogout();
        }
        return true;
    }
}
