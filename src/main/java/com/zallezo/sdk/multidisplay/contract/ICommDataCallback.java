package com.zallezo.sdk.multidisplay.contract;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.bean.CommBean;

/**
 * Receives an event name, a sender id and an optional CommBean. Which method runs depends on
 * whether the sender wants no reply, a result returned directly, or a result sent later through a
 * callback.
 */
@KeepSDK
public interface ICommDataCallback {

    /**
     * 普通事件，无需回复
     *
     * @param event    事件名
     * @param sender   事件发送者
     * @param recBean  事件数据
     */
    @KeepName
    void onDataEvent(String event, int sender, CommBean recBean);

    /**
     * 需要同步返回结果的事件
     *
     * @param event    事件名
     * @param sender   事件发送者
     * @param recBean  事件数据
     * @return 回复的事件数据
     */
    @KeepName
    CommBean onDataEventRequireResult(String event, int sender, CommBean recBean);

    /**
     * 需要异步回复结果的事件，通过 callback 回复
     *
     * @param event    事件名
     * @param sender   事件发送者
     * @param recBean  事件数据
     * @param callback 事件回调对象
     */
    @KeepName
    void onDataEventRequireResultAsync(String event, int sender, CommBean recBean, ICommDataReplyAsync callback);
}
