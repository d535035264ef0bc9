/*
 * Helpers that log the outcome of a platform invocation and report whether its outer return code
 * means success.
 */
package com.zallezo.sdk.multidisplay.utils;

import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;

public class Utils {
    /**
     * 检查返回是否成功
     * <p>日志输出请求与返回状态码
     *
     * @param tag           日志TAG
     * @param retMsg        返回值
     * @param invokeMethod  请求名字
     * @return 返回Boolean值
     */
    public static boolean checkInvokeResult(String tag, ZallezoPlatformRetMessage retMsg, String invokeMethod) {
        // Success depends only on the outer mCode equaling ResultConstant.OK; a null message or
        // any other code gives false, and the nested mRetMsg is never examined.
        if (null == retMsg){
            MDLogUtil.logDebug(tag , "-->invoke " + invokeMethod + " but return is null");
            return false;
        }
        else if (retMsg.mCode == ResultConstant.OK){
            MDLogUtil.logDebug(tag, "-->invoke " + invokeMethod + " success");
            return true;
        } else {
            MDLogUtil.logDebug(tag, "-->invoke " + invokeMethod + " fail:" + retMsg.mCode + "," + retMsg.mMsg);
            return false;
        }
    }

    /**
     * 打印请求返回值
     *
     * @param tag           日志TAG
     * @param retMsg        返回值
     * @param invokeMethod  请求名字
     */
    public static void logInvokeResult(String tag, ZallezoPlatformRetMessage retMsg, String invokeMethod) {
        if (null == retMsg){
            MDLogUtil.logDebug(tag , "-->invoke " + invokeMethod + " but return is null");
        } else {
            // When the nested result is present, its code, message and data are logged along with
            // the outer code and message; otherwise only the outer code and message are logged.
            if (null != retMsg .mRetMsg) {
                MDLogUtil.logDebug(tag, "-->invoke " + invokeMethod
                        + " ,retMessage.mCode:" + retMsg .mCode + ",retMessage.mMsg:" + retMsg .mMsg
                        + ",retMessage.mRetMsg.mCode:" + retMsg .mRetMsg.mCode + ",retMessage.mRetMsg.mMsg:" + retMsg .mRetMsg.mMsg
                        + ",retMessage.mRetMsg.mData:" + retMsg .mRetMsg.mData
                );
            }else{
                MDLogUtil.logDebug(tag, "-->invoke " + invokeMethod
                        + " ,retMessage.mCode:" + retMsg .mCode + ",retMessage.mMsg:" + retMsg .mMsg
                );
            }
        }
    }
}
