package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * <p>任务回调接口，用于将任务结果反馈给上层应用</p>
 *
 * @see BaseCallback
 */
@KeepSDK
public interface OperationCallback {
    /**
     * 返回操作事件
     *
     * @param operation 操作事件内容
     */
    void onOperationEvent(String operation);
}
