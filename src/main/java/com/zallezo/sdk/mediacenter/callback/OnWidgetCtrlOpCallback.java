package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 多模态控制操作回调
 */
@KeepSDK
public interface OnWidgetCtrlOpCallback {
    /**
     *  多模态语音操作回调
     *
     * @param opCode 操作码
     * @param testJson 语音输出的文本
     */
    @KeepName
    void onWidgetCtrlOp(int opCode, String testJson);
}
