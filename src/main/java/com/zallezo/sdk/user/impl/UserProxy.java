/*
 * Client-side user account API: each method packs its request into a platform message for the
 * "user" service and the "userCenter" target, sends it through the shared platform API client, and
 * decodes the reply bytes into a string, a boolean or a protobuf bean. Account and third-party
 * events pushed back by the service arrive on two Binder stubs, which pass them on to listener
 * lists filled by registerCallback and registerThirdCallback. init must run first, because it
 * stores the Context used for caller keys and for starting the account screens. Most failures are
 * not thrown to callers; they turn into null, an empty string or false, plus a log line.
 */
package com.zallezo.sdk.user.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.user.IBindCallback;
import com.zallezo.sdk.user.IUserCallback;
import com.zallezo.sdk.user.bean.ConcurrentlyLoginBean;
import com.zallezo.sdk.user.bean.ConcurrentlyLogoutBean;
import com.zallezo.sdk.user.bean.ErgonomicsBean;
import com.zallezo.sdk.user.bean.FetchUserLabelBean;
import com.zallezo.sdk.user.bean.HistoryAccountBean;
import com.zallezo.sdk.user.bean.ThirdAccountBean;
import com.zallezo.sdk.user.bean.ThirdInfoReqBean;
import com.zallezo.sdk.user.bean.ThirdStatusBean;
import com.zallezo.sdk.user.bean.TokenBean;
import com.zallezo.sdk.user.bean.UserInfoBean;
import com.zallezo.sdk.user.bean.UserThirdEventBean;
import com.zallezo.sdk.user.callback.ILoginCallback;
import com.zallezo.sdk.user.callback.IThirdCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class UserProxy extends UserAPI {
    /**
     * Holder for the one shared instance; its create method is the only place the private
     * constructor is called, and getInstance delegates to it.
     */
    private static Singleton<UserProxy> instanceHolder = new Singleton<UserProxy>() {
        @Override
        @KeepName
        public UserProxy create() {
            return new UserProxy();
        }
    };

    /**
     * Set only by init; null until then. getCallerKey, getUserLabel, fetchUserLabel and the three
     * screen-launching methods read it.
     */
    private Context context;
    private final String TAG = "UserProxy1.0.6";
    /**
     * Listeners for login-state events relayed by userCallbackStub. The copy-on-write list lets
     * the stubs iterate while other threads register, at the cost of copying the array on every
     * add.
     */
    private final CopyOnWriteArrayList<ILoginCallback> loginCallbacks = new CopyOnWriteArrayList();
    /**
     * Listeners for third-party account events relayed by bindCallbackStub, with the same
     * concurrency behaviour as loginCallbacks.
     */
    private final CopyOnWriteArrayList<IThirdCallback> thirdCallbacks = new CopyOnWriteArrayList();

    private UserProxy() {
    }

    /**
     * Every message built in this class uses this alias as its service name, so changing it
     * redirects every request and callback registration.
     */
    @Override
    public final String getServiceAlias() {
        return "user";
    }

    public static UserProxy getInstance() {
        return instanceHolder.get();
    }

    /**
     * Builds the key that identifies this caller to the service, for example package
     * "com.example.app" gives "com.example.app_user". With no Context it falls back to the bare
     * "user".
     */
    public final String getCallerKey(Context context) {
        return context == null ? "user" : context.getPackageName() + "_user";
    }

    @Override
    public final void init(Context context, ApiReadyCallback readyCallback) throws IllegalStateException {
        LogHelper.d(TAG, "init start");
        // The parent init runs before the Context is stored, so if it throws IllegalStateException
        // the context field stays as it was.
        super.init(context, readyCallback);
        this.context = context;
        LogHelper.d(TAG, "init end");
    }

    /**
     * Binder object handed to the service by registerCallback. The service calls it for login,
     * logout, token, user-info and account-switch events, and each method fans the event out to
     * every ILoginCallback in loginCallbacks.
     */
    private IUserCallback.Stub userCallbackStub = new IUserCallback.Stub() {
        @Override
        public void onAccountSwitch(String lidForBind, String cidForBind) throws RemoteException {
            Log.d(TAG, "onAccountSwitch lid :" + lidForBind + " cid: " + cidForBind);
            // The loop walks a snapshot of the list, so a listener added during dispatch does not
            // cause a ConcurrentModificationException and is only reached from the next event on.
            // Null entries are skipped because add accepts null.
            for (ILoginCallback cb : loginCallbacks) {
                if (cb != null) {
                    cb.onAccountSwitch(lidForBind, cidForBind);
                }
            }
        }

        @Override
        public void onLogin() throws RemoteException {
            Log.d(TAG, "onLogin");
            for (ILoginCallback cb : loginCallbacks) {
                if (cb != null) {
                    cb.onLogin();
                }
            }
        }

        @Override
        public void onLogout() throws RemoteException {
            Log.d(TAG, "onLogout");
            for (ILoginCallback cb : loginCallbacks) {
                if (cb != null) {
                    cb.onLogout();
                }
            }
        }

        @Override
        public void onTokenChanged(String accessToken) throws RemoteException {
            Log.d(TAG, "onTokenChanged");
            for (ILoginCallback cb : loginCallbacks) {
                if (cb != null) {
                    cb.onTokenChanged(accessToken);
                }
            }
        }

        @Override
        public void onUserInfoChanged(UserInfoBean userInfoBean) throws RemoteException {
            Log.d(TAG, "onUserInfoChanged");
            for (ILoginCallback cb : loginCallbacks) {
                if (cb != null) {
                    cb.onUserInfoChanged(userInfoBean);
                }
            }
        }
    };

    /**
     * Binder object handed to the service by registerThirdCallback. It relays third-party login,
     * logout, account-switch and generic events to every IThirdCallback in thirdCallbacks.
     */
    private IBindCallback.Stub bindCallbackStub = new IBindCallback.Stub() {
        @Override
        public void onAccountSwitch(String lidForBind, String cidForBind) throws RemoteException {
            Log.d(TAG, "onAccountSwitch");
            for (IThirdCallback cb : thirdCallbacks) {
                if (cb != null) {
                    cb.onAccountSwitch(lidForBind, cidForBind);
                }
            }
        }

        @Override
        public void onLogin(String uidForBind) throws RemoteException {
            Log.d(TAG, "onLogin:uidForBind" + uidForBind);
            for (IThirdCallback cb : thirdCallbacks) {
                if (cb != null) {
                    cb.onLogin(uidForBind);
                }
            }
        }

        @Override
        public void onLogout(String uidForBind) throws RemoteException {
            Log.d(TAG, "onLogout uidForBind" + uidForBind);
            for (IThirdCallback cb : thirdCallbacks) {
                if (cb != null) {
                    cb.onLogout(uidForBind);
                }
            }
        }

        // action and data are passed through unchanged; this class gives no meaning to the action
        // codes.
        @Override
        public void onThirdEvent(int action, String data) throws RemoteException {
            Log.d(TAG, "onThirdEvent ");
            for (IThirdCallback cb : thirdCallbacks) {
                if (cb != null) {
                    cb.onThirdEvent(action, data);
                }
            }
        }
    };


    /**
     * Sends the key as a UTF string payload and returns the reply decoded as a string. Any non-OK
     * code, a missing reply body or a decoding IOException leaves the result as the initial empty
     * string.
     */
    @Override
    public final String getData(String key) {
        String data = "";
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "getData", MsgSerializationUtil.str2ByteArray(key), null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "getData");
        if (retMsg.mCode == ResultConstant.OK) {
            ServiceRetMessage retMsg2 = retMsg.mRetMsg;
            if (retMsg2 != null) {
                try {
                    data = MsgSerializationUtil.byteArray2str(retMsg2.mData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  expand data=" + data);
            } else {
                LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
            }
        }
        return data;
    }

    /**
     * Asks the service for the stored account history and decodes the reply with the protobuf
     * codec. The result is null on a non-OK code, a missing ServiceRetMessage, empty data or a
     * decode error, so callers must null-check.
     */
    @Override
    public final HistoryAccountBean getHistoryAccountList() {
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "getHistoryAccountList", null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "getHistoryAccountList");
        if (retMsg.mCode != ResultConstant.OK) {
            return null;
        }
        HistoryAccountBean historyAccountBean = null;

        ServiceRetMessage retMsg2 = retMsg.mRetMsg;
        if (retMsg2 != null) {

            try {
                // With no data bytes nothing is decoded, and the bean stays null rather than
                // becoming an empty HistoryAccountBean.
                if (retMsg2.mData != null) {
                    historyAccountBean = ProtobufProxy.create(HistoryAccountBean.class).decode(retMsg2.mData);
                }
                if (historyAccountBean != null) {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  historyAccountBean=" + historyAccountBean.toString());
                } else {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  historyAccountBean= 空");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
        }
        return historyAccountBean;
    }

    /**
     * The wire transaction is named "getTokenInfo" and the log label is "tokenBean", so neither
     * matches this method's name when searching logs or service code. Null results follow the same
     * rules as getHistoryAccountList.
     */
    @Override
    public final TokenBean getTokenExtendInfo() {
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "getTokenInfo", null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "tokenBean");
        if (retMsg.mCode != ResultConstant.OK) {
            return null;
        }
        TokenBean tokenBean = null;

        ServiceRetMessage retMsg2 = retMsg.mRetMsg;
        if (retMsg2 != null) {

            try {
                if (retMsg2.mData != null) {
                    tokenBean = ProtobufProxy.create(TokenBean.class).decode(retMsg2.mData);
                }
                if (tokenBean != null) {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  tokenBean=" + tokenBean.toString());
                } else {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  tokenBean= 空");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
        }
        return tokenBean;
    }

    /**
     * Returns the token string, or the empty string if the call fails or the reply cannot be
     * decoded; callers cannot tell "no token" from "call failed".
     */
    @Override
    public final String getToken() {
        String token = "";
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "getToken", null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "getToken");
        if (retMsg.mCode == ResultConstant.OK) {
            ServiceRetMessage retMsg2 = retMsg.mRetMsg;
            if (retMsg2 != null) {
                try {
                    token = MsgSerializationUtil.byteArray2str(retMsg2.mData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // the token itself is not written to the log
                LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  getToken=" + (TextUtils.isEmpty(token) ? "" : "***"));

            } else {
                LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
            }
        }
        return token;
    }

    /**
     * Fetches and decodes the current user's profile bean; null covers a failed call, an empty
     * reply and a decode error alike.
     */
    @Override
    public final UserInfoBean getUserInfo() {
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "getUserInfo", null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "getUserInfo");
        if (retMsg.mCode != ResultConstant.OK) {
            return null;
        }
        UserInfoBean userInfoBean = null;

        ServiceRetMessage retMsg2 = retMsg.mRetMsg;
        if (retMsg2 != null) {

            try {
                if (retMsg2.mData != null) {
                    userInfoBean = ProtobufProxy.create(UserInfoBean.class).decode(retMsg2.mData);
                }
                if (userInfoBean != null) {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  userInfo=" + userInfoBean.toString());
                } else {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  userInfo= 空");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
        }
        return userInfoBean;
    }

    /**
     * Reads a boolean reply. Any failure, including a non-OK code or a parse error, yields false,
     * so false means "not logged in or unknown".
     */
    @Override
    public final boolean hasLogin() {
        boolean hasLogin = false;
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "hasLogin", null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "hasLogin");
        if (retMsg.mCode != ResultConstant.OK) {
            return false;
        }

        ServiceRetMessage retMsg2 = retMsg.mRetMsg;
        if (retMsg2 != null) {
            try {
                hasLogin = MsgSerializationUtil.byteArray2boolean(retMsg2.mData);
            } catch (IOException e) {
                LogHelper.e(TAG, "-->return ServiceRetMessage：解析异常");
                e.printStackTrace();
            }
            LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  hasLogin=" + hasLogin);
        } else {
            LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
        }
        return hasLogin;
    }

    /**
     * Fetches ergonomics data as a protobuf bean, with the same null rules as getUserInfo.
     */
    @Override
    public final ErgonomicsBean getErgonomicsData() {
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "getErgonomicsData", null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "getErgonomicsData");
        if (retMsg.mCode != ResultConstant.OK) {
            return null;
        }
        ErgonomicsBean ergonomicsBean = null;

        ServiceRetMessage retMsg2 = retMsg.mRetMsg;
        if (retMsg2 != null) {

            try {
                if (retMsg2.mData != null) {
                    ergonomicsBean = ProtobufProxy.create(ErgonomicsBean.class).decode(retMsg2.mData);
                }
                if (ergonomicsBean != null) {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  ergonomicsBean=" + ergonomicsBean.toString());
                } else {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  ergonomicsBean= 空");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
        }
        return ergonomicsBean;
    }

    /**
     * Asks the service to log out and returns the service's boolean reply. A non-OK code, a
     * missing body or a decode error all give false.
     */
    @Override
    public final boolean logout() {
        boolean success = false;
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "logout", null, null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "logout");
        if (retMsg.mCode != ResultConstant.OK) {
            return false;
        }

        ServiceRetMessage retMsg2 = retMsg.mRetMsg;
        if (retMsg2 != null) {
            try {
                success = MsgSerializationUtil.byteArray2boolean(retMsg2.mData);
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  hasLogin=" + success);
        } else {
            LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
        }
        return success;
    }

    /**
     * Encodes the request bean, sends it as "bindThirdParty" and returns the reply as a string.
     * Null means encoding failed, the call was not OK, or the reply carried no data.
     */
    @Override
    public final String bindThirdParty(ThirdInfoReqBean thirdInfoReqBean) {
        String result = null;
        try {
            // Encoding sits inside the try, so an IOException from the codec skips the call
            // entirely and the method returns null.
            byte[] byteArray = ProtobufProxy.create(ThirdInfoReqBean.class).encode(thirdInfoReqBean);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "bindThirdParty", byteArray, null);
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
            logResult(retMsg, "bindThirdParty");
            if (retMsg.mCode != ResultConstant.OK) {
                return null;
            }

            ServiceRetMessage retMsg2 = retMsg.mRetMsg;
            if (retMsg2 != null) {
                result = retMsg2.mData != null ? MsgSerializationUtil.byteArray2str(retMsg2.mData) : null;
                LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage bindThirdParty result=" + result);
            } else {
                LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same request and reply shape as bindThirdParty, but sent as "unbindThirdParty".
     */
    @Override
    public final String unbindThirdParty(ThirdInfoReqBean thirdInfoReqBean) {
        String result = null;
        try {
            byte[] byteArray = ProtobufProxy.create(ThirdInfoReqBean.class).encode(thirdInfoReqBean);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "unbindThirdParty", byteArray, null);
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
            logResult(retMsg, "unbindThirdParty");
            if (retMsg.mCode != ResultConstant.OK) {
                return null;
            }

            ServiceRetMessage retMsg2 = retMsg.mRetMsg;
            if (retMsg2 != null) {
                result = retMsg2.mData != null ? MsgSerializationUtil.byteArray2str(retMsg2.mData) : null;
                LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage unbindThirdParty result=" + result);
            } else {
                LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Encodes a ConcurrentlyLogoutBean and returns the service's string reply, or null under the
     * same conditions as bindThirdParty.
     */
    @Override
    public final String modifyThirdPartyConcurrentlyLogout(ConcurrentlyLogoutBean concurrentlyLogoutBean) {
        String result = null;
        try {
            byte[] byteArray = ProtobufProxy.create(ConcurrentlyLogoutBean.class).encode(concurrentlyLogoutBean);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "modifyThirdPartyConcurrentlyLogout", byteArray, null);
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
            logResult(retMsg, "modifyThirdPartyConcurrentlyLogout");
            if (retMsg.mCode != ResultConstant.OK) {
                return null;
            }

            ServiceRetMessage retMsg2 = retMsg.mRetMsg;
            if (retMsg2 != null) {
                result = retMsg2.mData != null ? MsgSerializationUtil.byteArray2str(retMsg2.mData) : null;
                LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage modifyThirdPartyConcurrentlyLogout result=" + result);
            } else {
                LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Counterpart of modifyThirdPartyConcurrentlyLogout for the login setting; returns null on
     * encode failure, a non-OK code or an empty reply.
     */
    @Override
    public final String modifyThirdPartyConcurrentlyLogin(ConcurrentlyLoginBean concurrentlyLoginBean) {
        String result = null;
        try {
            byte[] byteArray = ProtobufProxy.create(ConcurrentlyLoginBean.class).encode(concurrentlyLoginBean);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "modifyThirdPartyConcurrentlyLogin", byteArray, null);
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
            logResult(retMsg, "modifyThirdPartyConcurrentlyLogin");
            if (retMsg.mCode != ResultConstant.OK) {
                return null;
            }

            ServiceRetMessage retMsg2 = retMsg.mRetMsg;
            if (retMsg2 != null) {
                result = retMsg2.mData != null ? MsgSerializationUtil.byteArray2str(retMsg2.mData) : null;
                LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage modifyThirdPartyConcurrentlyLogin result=" + result);
            } else {
                LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same flow as bindThirdParty, sent as "registerThirdParty"; the returned string is whatever
     * text the service sends back.
     */
    @Override
    public final String registerThirdParty(ThirdInfoReqBean thirdInfoReqBean) {
        String result = null;
        try {
            byte[] byteArray = ProtobufProxy.create(ThirdInfoReqBean.class).encode(thirdInfoReqBean);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "registerThirdParty", byteArray, null);
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
            logResult(retMsg, "registerThirdParty");
            if (retMsg.mCode != ResultConstant.OK) {
                return null;
            }

            ServiceRetMessage retMsg2 = retMsg.mRetMsg;
            if (retMsg2 != null) {
                result = retMsg2.mData != null ? MsgSerializationUtil.byteArray2str(retMsg2.mData) : null;
                LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage registerThirdParty result=" + result);
            } else {
                LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Checks the input locally before any IPC: a null bean or an empty thirdType returns null
     * without contacting the service.
     */
    @Override
    public final ThirdStatusBean checkThirdStatus(ThirdAccountBean thirdAccountBean) {
        if (null == thirdAccountBean) {
            LogHelper.e(TAG, "-->return checkThirdStatus thirdAccountBean is empty ");
            return null;
        }
        if (TextUtils.isEmpty(thirdAccountBean.thirdType)) {
            LogHelper.e(TAG, "-->return checkThirdStatus thirdType is empty ");
            return null;
        }
        ThirdStatusBean thirdStatusBean = null;
        try {
            byte[] byteArray = ProtobufProxy.create(ThirdAccountBean.class).encode(thirdAccountBean);
            // The transaction name is "getThirdStatus", not the method name. The reply is decoded
            // into a ThirdStatusBean, which is null when there is no data or the decode throws.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "getThirdStatus", byteArray, null);
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
            logResult(retMsg, "getThirdStatus");
            if (retMsg.mCode != ResultConstant.OK) {
                return null;
            }

            ServiceRetMessage retMsg2 = retMsg.mRetMsg;
            if (retMsg2 != null) {
                thirdStatusBean = retMsg2.mData != null ? ProtobufProxy.create(ThirdStatusBean.class).decode(retMsg2.mData) : null;
                if (thirdStatusBean != null) {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  thirdStatusBean=" + thirdStatusBean.toString());
                } else {
                    LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  thirdStatusBean= 空");
                }
            } else {
                LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return thirdStatusBean;
    }

    /**
     * Opens the account screen when already logged in, or the sign-in screen otherwise. The choice
     * comes from hasLogin(), a blocking service call, so this method should not run where a
     * synchronous IPC is unacceptable.
     */
    @Override
    public final void launchToLogin(boolean isBack) {
        LogHelper.d(TAG, "-->invoke launchToLogin");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (hasLogin()) {
            // FLAG_ACTIVITY_NEW_TASK is required because the stored Context need not be an
            // Activity, and starting an activity from a non-Activity context without it throws.
            intent.setData(Uri.parse("xc://account.carvendor.example/main")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setData(Uri.parse("xc://account.carvendor.example/signin"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the sign-in branch carries extras: the back flag from the caller, an entry code
            // of 1 and this app's caller key, so the sign-in screen can tell who opened it.
            intent.putExtra("is_back", isBack);
            intent.putExtra("EntryCode", 1);
            intent.putExtra("from_key", this.getCallerKey(context));
        }
        // A missing handler activity, or a NullPointerException if init never stored a Context, is
        // caught and printed rather than thrown to the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Like launchToLogin but targets the profile screen when logged in. When it falls back to
     * sign-in, from_key is the fixed "profile" rather than the caller key.
     */
    @Override
    public final void jumpToProfile() {
        LogHelper.d(TAG, "-->invoke jumpToProfile");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (hasLogin()) {
            intent.setData(Uri.parse("xc://account.carvendor.example/profile")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setData(Uri.parse("xc://account.carvendor.example/signin"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EntryCode", 1);
            intent.putExtra("from_key", "profile");
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Opens the QR sign-in screen without checking login state; any Exception, including a missing
     * handler activity, is only logged.
     */
    @Override
    public final void jumpToLoginQrDialog() {
        try {
            Log.d(TAG, "launchToLoginQrDialog called");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("xc://membercenter.carvendor.example/qrscan"));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            Log.d(TAG, "launchToLoginQrDialog : " + e.getMessage());
        }
    }

    /**
     * Fire-and-forget request; the reply is only logged and no data is returned.
     */
    @Override
    public final void refreshUserInfo() {
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "refreshUserInfo", null, null);
        logResult(ZallezoPlatformApiClient.getInstance().call(message), "refreshUserInfo");
    }

    /**
     * Sends this app's package name, or "user" when there is no Context or the name is empty, and
     * returns the label string. Returns an empty string when the call is not OK or the reply
     * cannot be decoded.
     */
    @Override
    public final String getUserLabel() {
        String packageName = "user";
        if (context != null) {
            packageName = context.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                packageName = "user";
            }
        }
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "getUserLabel"
                , MsgSerializationUtil.str2ByteArray(packageName), null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "getUserLabel");
        if (retMsg.mCode != ResultConstant.OK) {
            return "";
        }
        String userLabel = "";
        ServiceRetMessage retMsg2 = retMsg.mRetMsg;
        if (retMsg2 != null) {
            try {
                userLabel = MsgSerializationUtil.byteArray2str(retMsg2.mData);
            } catch (IOException e) {
                LogHelper.e(TAG, "-->return ServiceRetMessage：解析异常");
                e.printStackTrace();
            }
            LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  userLabel=" + userLabel);
        } else {
            LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
        }
        return userLabel;
    }

    /**
     * Encodes the request, sends it as "fetchUserLabel" and turns the reply, expected to be a JSON
     * object string, into a key-to-value map. Returns null on encode failure, a non-OK code, an
     * empty reply or JSON that does not parse.
     */
    @Override
    public final Map<String, Object> fetchUserLabel(FetchUserLabelBean fetchUserLabelBean) {
        String rc = null;
        try {
            Log.d(TAG, "fetchUserLabel called " + fetchUserLabelBean);
            // Fills in a missing package name on the caller's own bean, so the caller sees the
            // change after the call returns.
            if (fetchUserLabelBean != null && TextUtils.isEmpty(fetchUserLabelBean.packageName)) {
                fetchUserLabelBean.packageName = context == null ? "user" : context.getPackageName() ;
            }
            Log.d(TAG, "fetchUserLabel encode" + fetchUserLabelBean);
            byte[] byteArray = ProtobufProxy.create(FetchUserLabelBean.class).encode(fetchUserLabelBean);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "fetchUserLabel", byteArray, null);
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
            logResult(retMsg, "fetchUserLabel");
            if (retMsg.mCode != ResultConstant.OK) {
                return null;
            }
            ServiceRetMessage retMsg2 = retMsg.mRetMsg;
            if (retMsg2 != null) {
                rc = retMsg2.mData != null ? MsgSerializationUtil.byteArray2str(retMsg2.mData) : null;
                // Only non-empty replies are parsed. For example the reply {"a":1} gives a map
                // with key "a" and value 1.
                if (!TextUtils.isEmpty(rc)) {
                    try {
                        Map<String, Object> result = new HashMap<>();
                        JSONObject jsonObject = new JSONObject(rc);
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // opt keeps JSONObject's own value types, so values can be String,
                            // Number, Boolean, nested JSONObject or JSONArray, or JSONObject.NULL
                            // for JSON null.
                            result.put(key, jsonObject.opt(key));
                        }
                        return result;
                    } catch (Exception e) {
                        LogHelper.e(TAG, "---------->fetchUserLabel transfer result=" + e.getMessage());
                    }
                }
                LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage fetchUserLabel result=" + rc);
            } else {
                LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * One-way request: the bean is encoded and sent, and the outcome is only logged, so callers
     * get no signal of failure.
     */
    @Override
    public final void sendEventToThird(UserThirdEventBean userThirdEventBean) {
        try {
            Log.d(TAG, "sendEventToThird called " + userThirdEventBean);
            byte[] byteArray = ProtobufProxy.create(UserThirdEventBean.class).encode(userThirdEventBean);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter", "sendEventToThird", byteArray, null);
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
            logResult(retMsg, "sendEventToThird");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends thirdInfo as a string payload and returns the service's reply text. An empty string
     * means the call was not OK or the reply could not be decoded.
     */
    @Override
    public final String login(String thirdInfo) {
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter"
                , "login", MsgSerializationUtil.str2ByteArray(thirdInfo), null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "login");
        if (retMsg.mCode != ResultConstant.OK) {
            return "";
        }
        String data = "";
        ServiceRetMessage retMsg2 = retMsg.mRetMsg;
        if (retMsg2 != null) {
            try {
                data = MsgSerializationUtil.byteArray2str(retMsg2.mData);
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogHelper.d(TAG, "---------->ZallezoPlatformRetMessage  loginResult=" + data);
        } else {
            LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
        }
        return data;
    }

    /**
     * Logs the outcome of one call under the given name, handling a null reply as well as OK and
     * error codes. It only logs and never changes control flow.
     */
    private void logResult(ZallezoPlatformRetMessage retMsg, String transactionName) {
        if (retMsg == null) {
            LogHelper.d(TAG, "-->invoke " + transactionName + " but return is null");
        } else if (retMsg.mCode == ResultConstant.OK) {
            LogHelper.d(TAG, "-->invoke " + transactionName + " success");
        } else {
            LogHelper.d(TAG, "-->invoke " + transactionName + " fail:" + retMsg.mCode + "," + retMsg.mMsg);
        }
    }

    /**
     * Adds the listener locally, then registers userCallbackStub with the service. The same stub
     * is sent on every call, and a listener registered twice stays in the list twice and receives
     * each event twice.
     */
    @Override
    public final void registerCallback(ILoginCallback loginCallback) {
        // This message goes to the "init" target, and the caller key travels in the last
        // constructor argument instead of the request payload used by the userCenter calls.
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "init", "registerCallback", null, MsgSerializationUtil.str2ByteArray(this.getCallerKey(this.context)));
        Log.d(TAG, "backsize add before:" + this.loginCallbacks.size());
        // The listener is added before the registration call and stays in the list even if
        // registration fails, so it is notified once any later registration succeeds.
        this.loginCallbacks.add(loginCallback);
        Log.d(TAG, "backsize add after:" + this.loginCallbacks.size());
        // The stub's Binder is passed alongside the message so the service can call back into this
        // process.
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, this.userCallbackStub.asBinder());

        this.logResult(retMsg, "registerCallback");
    }

    /**
     * Third-party counterpart of registerCallback: it appends to thirdCallbacks and registers
     * bindCallbackStub, with the same duplicate and ordering rules.
     */
    @Override
    public final void registerThirdCallback(IThirdCallback thirdCallback) {
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "init", "registerThirdCallback", null, MsgSerializationUtil.str2ByteArray(this.getCallerKey(this.context)));
        Log.d(TAG, "backsize add before:" + this.thirdCallbacks.size());
        this.thirdCallbacks.add(thirdCallback);
        Log.d(TAG, "backsize add after:" + this.thirdCallbacks.size());
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, this.bindCallbackStub.asBinder());

        this.logResult(retMsg, "registerThirdCallback");
    }

    /**
     * Sends the reason string as payload and returns the service's reply text. Any non-OK code or
     * decode failure yields an empty string, and unlike getToken the result is not logged.
     */
    @Override
    public final String refreshToken(String refreshReason) {
        ZallezoPlatformMessage message = new ZallezoPlatformMessage(getServiceAlias(), "userCenter"
                , "refreshToken", MsgSerializationUtil.str2ByteArray(refreshReason), null);
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(message);
        logResult(retMsg, "refreshToken");
        if (retMsg.mCode != ResultConstant.OK) {
            return "";
        }
        String retData = "";
        ServiceRetMessage retMsg2 = retMsg.mRetMsg;
        if (retMsg2 != null) {
            try {
                retData = MsgSerializationUtil.byteArray2str(retMsg2.mData);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            LogHelper.e(TAG, "-->return ServiceRetMessage is null ");
        }
        return retData;
    }


}
