/*
 * Captures a request's result slot, the request itself and the reply binder, and forwards each
 * onDataReply call to InnerCommDataCallbackWrapper.dispatchDataReply along with the reply's
 * domain, device id and data.
 */
package com.zallezo.sdk.multidisplay.communication;

import com.zallezo.sdk.multidisplay.bean.CommBean;
import com.zallezo.sdk.multidisplay.contract.ICommDataReplyAsync;
import com.zallezo.sdk.multidisplay.contract.IInnerCommDataReply;

/**
 * The reply that onDataEventRequireResultAsync hands to the app's callback: the app's answer goes
 * on through dispatchDataReply with the one-element result slot, the request and the caller's
 * reply binder.
 */
final class AsyncDataReplyAdapter implements ICommDataReplyAsync {
    /**
     * Held by reference, so anything dispatchDataReply stores in it is visible to the code that
     * created this adapter.
     */
    final CommBean[] result;
    final CommBean source;
    final IInnerCommDataReply reply;

    AsyncDataReplyAdapter(CommBean[] result, CommBean source, IInnerCommDataReply reply) {
        this.result = result;
        this.source = source;
        this.reply = reply;
    }

    @Override
    public final void onDataReply(String domainReply, int deviceIdReply, CommBean dataReply) {
        InnerCommDataCallbackWrapper.dispatchDataReply(this.result, this.source, this.reply, domainReply, deviceIdReply, dataReply);
    }
}
