/*
 * Client side of app startup policy. Each method builds a ZallezoPlatformMessage from the
 * RouterConstant route names, with the request data as first payload and this app's own package
 * name as second. It sends the message through the ZallezoPlatformApiClient singleton, lets
 * PolicyResultChecker vet the reply, and only then decodes mRetMsg.mData. Checking and
 * unregistering are blocking calls; registering uses asyncCall and a callback stub that decodes
 * each pushed AppPolicyInfoList for the observer. Failures are logged and turned into null or
 * false rather than thrown.
 */
package com.zallezo.sdk.policy.impl;

import android.app.Application;
import android.os.RemoteException;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.policy.ApplicationProvider;
import com.zallezo.sdk.policy.PolicyLog;
import com.zallezo.sdk.policy.PolicyResultChecker;
import com.zallezo.sdk.policy.ability.IAppPolicy;
import com.zallezo.sdk.policy.bean.AppPolicyInfo;
import com.zallezo.sdk.policy.bean.AppPolicyInfoList;
import com.zallezo.sdk.policy.constant.RouterConstant;
import com.zallezo.sdk.policy.observers.StartupStateObserver;

import java.util.List;

public final class AppPolicyImpl implements IAppPolicy {

    private static final String TAG = "AppPolicyImpl";

    @Override
    public final AppPolicyInfo checkStartup(String pkg) {
        PolicyLog.debug(TAG, "checkStartup pkg=" + pkg);

        // ApplicationProvider must already hold the Application; the next line dereferences it
        // without a check.
        Application application = ApplicationProvider.getApplication();
        String packageName = application.getPackageName();
        ZallezoPlatformMessage request = new ZallezoPlatformMessage(RouterConstant.SERVICE_NAME,
                RouterConstant.AppPolicyModule.MODULE_NAME,
                RouterConstant.AppPolicyModule.CHECK_STARTUP,
                MsgSerializationUtil.str2ByteArray(pkg),MsgSerializationUtil.str2ByteArray(packageName));

        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(request);
        // mRetMsg is read only after the checker accepts the reply; a rejected reply falls through
        // to the final null.
        if (PolicyResultChecker.checkResult(request, retMsg)) {
            try {
                return ProtobufProxy.create(AppPolicyInfo.class).decode(retMsg.mRetMsg.mData);
            } catch (ProtocolBufferException e) {
                PolicyLog.debug(TAG,
                        ProxyLogHelper.printErrorAndBuild(e, "module:").append(request.mMoudleName).append(" method:")
                                .append(request.mMethod).append(" data serialization exception:")
                                .toString());
                // Null is returned both for a rejected reply and for undecodable data, so callers
                // cannot tell the two apart.
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                PolicyLog.debug(TAG, "module:" + request.mMoudleName + " method:" + request.mMethod
                        + " Protobuf decode exception:");
                return null;
            }
        }
        return null;
    }

    @Override
    public final boolean registerStartupStateObserver(List<String> pkgList, StartupStateObserver observer) {
        PolicyLog.debug(TAG, "registerStartupStateObserver");
        Application application = ApplicationProvider.getApplication();
        String packageName = application.getPackageName();
        ZallezoPlatformMessage request = new ZallezoPlatformMessage(RouterConstant.SERVICE_NAME,
                RouterConstant.AppPolicyModule.MODULE_NAME,
                RouterConstant.AppPolicyModule.REGISTER_STARTUP_STATE_OBSERVER,
                MsgSerializationUtil.strArray2ByteArray(pkgList),MsgSerializationUtil.str2ByteArray(packageName));
        // The stub's onCall handles each message the service pushes back; the returned retMsg is
        // only the registration reply checked below.
        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().asyncCall(request, new IZallezoPlatformCallback.Stub() {

            @Override
            public void onCall(ZallezoPlatformCallbackMessage msg) throws RemoteException {
                try {
                    AppPolicyInfoList appPolicyInfoList =  ProtobufProxy.create(AppPolicyInfoList.class).decode(msg.mMethodParam);
                    // A null observer still registers; pushes are then decoded and dropped.
                    if(observer!=null) {
                        observer.onStateChange(appPolicyInfoList.getAppPolicyInfoList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The try also covers the boolean decode; any exception there ends in the false below.
        try {
            if (PolicyResultChecker.checkResult(request, retMsg)) {
                boolean result = MsgSerializationUtil.byteArray2boolean(retMsg.mRetMsg.mData);

                PolicyLog.debug(TAG, "registerStartupStateObserver ret=" + result);

                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PolicyLog.debug(TAG, "registerStartupStateObserver ret=" + false);
        return false;
    }

    @Override
    public final boolean unregisterStartupStateObserver() {
        Application application = ApplicationProvider.getApplication();
        String packageName = application.getPackageName();
        // No package list is taken, so the first payload is null and only the caller's package
        // name goes with the request.
        ZallezoPlatformMessage request = new ZallezoPlatformMessage(RouterConstant.SERVICE_NAME,
                RouterConstant.AppPolicyModule.MODULE_NAME,
                RouterConstant.AppPolicyModule.UNREGISTER_STARTUP_STATE_OBSERVER,
                null,MsgSerializationUtil.str2ByteArray(packageName));

        ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(request);
        if (PolicyResultChecker.checkResult(request, retMsg)) {
            try {
                boolean result = MsgSerializationUtil.byteArray2boolean(retMsg.mRetMsg.mData);
                PolicyLog.debug(TAG, "unregisterStartupStateObserver result=" + result);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                PolicyLog.debug(TAG, "module:" + request.mMoudleName + " method:" + request.mMethod
                        + " data serialization exception:");
                return false;
            }
        }
        return false;
    }
}
