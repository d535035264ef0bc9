/*
 * Integer codes, numbered 1 to 5, that name kinds of callback. The constant names echo interface
 * and method names but the constants are only int values.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class CallbackType {
    /**
     * 语义结果
     */
    public static final int vrSemanticDataListener = 2;
    /**
     * tts播报
     */
    public static final int  VrTtsResultListener = 4;
    /**
     * vr切换
     */
    public static final int VrTypeChangeListener = 3;
    /**
     * 媒体中心数据更新
     */
    public static final int getMultiMediaListEx = 1;

    public static final int GETTOKEN = 5;
}
