package com.zallezo.sdk.multidisplay.contract;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.bean.CommBean;

/**
 * Passed to onDataEventRequireResultAsync. Call onDataReply when the asynchronous result is ready.
 */
@KeepSDK
public interface ICommDataReplyAsync {

    /**
     * 用于异步回复事件结果
     * @param event 传进来的event
     * @param sender 发送方
     * @param recBean 回复的Bean（当没有回复的数据时，可以传入null）
     */
    @KeepName
    void onDataReply(String event, int sender, CommBean recBean);
}
