package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * <p>任务回调接口，用于将任务结果反馈给上层应用</p>
 *
 * @param <T> 返回的数据类型
 * @see OperationCallback
 */
@KeepSDK
public interface BaseCallback<T> {
    /**
     * 返回成功的执行结果
     *
     * @param result 成功执行结果
     */
    void onSucceed(T result);

    /**
     * 用于返回错误
     *
     * @param errCode 错误代码
     * @param errMsg  错误描述/信息
     */
    void onError(int errCode, String errMsg);
}
