/*
 * Binder stub that carries an app's ICommDataCallback into the platform service and forwards each
 * incoming event to it. On the two result-returning paths it patches the reply bean in place: an
 * empty domainName or dataId is filled from the request, the request's uuid is always copied over,
 * and the reply is marked one-way. The asynchronous path gives the app an AsyncDataReplyAdapter.
 * dispatchDataReply, called from CallbackAdapter.onDataReply, applies the same patching before it
 * passes the reply to the remote IInnerCommDataReply.
 */
package com.zallezo.sdk.multidisplay.communication;

import android.os.RemoteException;
import android.text.TextUtils;

import com.zallezo.sdk.multidisplay.bean.CommBean;
import com.zallezo.sdk.multidisplay.contract.ICommDataCallback;
import com.zallezo.sdk.multidisplay.contract.ICommDataReplyAsync;
import com.zallezo.sdk.multidisplay.contract.IInnerCommDataCallback;
import com.zallezo.sdk.multidisplay.contract.IInnerCommDataReply;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

public class InnerCommDataCallbackWrapper extends IInnerCommDataCallback.Stub {

    private static final String TAG = "InnerCommDataCallbackWr";

    /**
     * May be null; each handler then returns at once, and the synchronous result path returns
     * null.
     */
    private ICommDataCallback commDataCallback;

    public InnerCommDataCallbackWrapper(ICommDataCallback dataCallback) {
        this.commDataCallback = dataCallback;
    }

    /**
     * result[0] is set to dataReply even when it is null. Example: request domainName "nav",
     * dataId "d1", uuid u, and reply domainName "", dataId "d9", give domainName "nav", dataId
     * "d9", uuid u and one-way true. That same patched object is what reply.onDataReply receives.
     */
    private static void handleDataReplyAsync(final CommBean[] result, final CommBean source, final IInnerCommDataReply reply, final String
            domainReply, final int deviceIdReply, final CommBean dataReply) {

        result[0] = dataReply;

        if (null != dataReply) {
            if (TextUtils.isEmpty(dataReply.domainName)) {
                result[0].domainName = source.domainName;
            }
            if (TextUtils.isEmpty(result[0].dataId)) {
                result[0].dataId = source.dataId;
            }
            result[0].uuid = source.uuid;
            result[0].setOneWay(true);
        }
        try {
            MDLogUtil.logDebug(TAG, "onDataEventRequireResultAsync:onDataReply" + "->domainReply=" + domainReply + ", deviceIdReply=" + deviceIdReply + ", dataReply=" + dataReply);
            reply.onDataReply(domainReply, deviceIdReply, dataReply);
        } catch (RemoteException e) {
            MDLogUtil.logError(TAG, "onDataEventRequireResultAsync:RemoteException:" + e);
            e.printStackTrace();
        }
    }

    public static void dispatchDataReply(CommBean[] result, CommBean source, IInnerCommDataReply reply, String domainReply, int deviceIdReply, CommBean dataReply) {
        handleDataReplyAsync(result, source, reply, domainReply, deviceIdReply, dataReply);
    }

    @Override
    public void onDataEvent(String domain, int deviceId, CommBean data) throws RemoteException {
        if (commDataCallback == null) {
            return;
        }
        MDLogUtil.logDebug(TAG, "onDataEvent->domainName=" + domain + ", deviceId=" + deviceId + ", data=" + data);
        commDataCallback.onDataEvent(domain, deviceId, data);
    }

    @Override
    public CommBean onDataEventRequireResult(String domain, int deviceId, CommBean data) throws RemoteException {
        if (commDataCallback == null) {
            return null;
        }
        MDLogUtil.logDebug(TAG, "onDataEventRequireResult->domainName=" + domain + ", deviceId=" + deviceId + ", data=" + data);

        // A null from the app is returned unchanged; only a non-null result is patched.
        CommBean result = this.commDataCallback.onDataEventRequireResult(domain, deviceId, data);
        if (null != result) {
            if (TextUtils.isEmpty(result.domainName)) {
                result.domainName = data.domainName;
            }
            if (TextUtils.isEmpty(result.dataId)) {
                result.dataId = data.dataId;
            }
            // uuid is overwritten even when the app set one.
            result.uuid = data.uuid;
            result.setOneWay(true);
        }
        MDLogUtil.logDebug(TAG, "onDataEventRequireResult:return->result=" + result);

        return result;
    }

    @Override
    public void onDataEventRequireResultAsync(String domain, int deviceId, CommBean data, IInnerCommDataReply result) throws RemoteException {
        if (commDataCallback == null) {
            return;
        }
        MDLogUtil.logDebug(TAG, "onDataEventRequireResultAsync->domainName=" + domain + ", deviceId=" + deviceId + ", data=" + data + ", reply=" + result);

        // The one-element array receives the reply bean.
        ICommDataReplyAsync asyncAdapter = new AsyncDataReplyAdapter(new CommBean[]{null}, data, result);
        // Returns as soon as the app callback returns; the reply is not awaited here.
        commDataCallback.onDataEventRequireResultAsync(domain, deviceId, data, asyncAdapter);
    }
}
