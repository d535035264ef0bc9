/*
 * Turns replies from platform calls into int, boolean and String values. Each getter first calls
 * extractData, which yields payload bytes only when the reply exists, its code equals
 * ResultConstant.OK and its data is non-empty, and otherwise logs why and yields null. The getter
 * then checks for empty bytes, converts with MsgSerializationUtil, and keeps its fallback (the
 * caller's def, false, or DeviceValue.UNKNOWN_STR) on empty data or a conversion error, logging
 * the final value each time.
 */
package com.zallezo.sdk.device;

import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.device.constant.DeviceValue;

public final class CommonUtils2 {

    public static String describeMessage( ZallezoPlatformMessage message) {
        // Builds the label used in every log line of this class; a null message gives an empty
        // label.
        return message == null ? "" : "module-" + message.mMoudleName + ",method-" + message.mMethod;
    }

    /**
     * int 结果解析
     */
    public static final int getIntValue( String desc, ZallezoPlatformRetMessage retMsg, int def) {
        byte[] data = extractData(desc, retMsg);
        // def survives any failure: a reply with a non-OK code and def -1 returns -1.
        int result = def;

        // A null from extractData counts as empty here, so a failed call logs both a debug and an
        // error line.
        if(! isEmptyData(desc, data)){
            try {
                result = MsgSerializationUtil.byteArray2int(data);
            } catch (Exception e) {
                DeviceLogger.logError("CommonUtils", desc + ",convert to int occur error ");
            }
        }
        DeviceLogger.debug("CommonUtils", desc + " return intValue-" + result);
        return  result;

    }

    /**
     * 判断byte[]是否为空
     */
    private static final boolean isEmptyData( String desc, byte[] data) {
        // True for a null array and for a zero-length array alike.
        boolean empty;
        if (data != null && data.length != 0) {
            empty = false;
        } else {
            DeviceLogger.logError("CommonUtils", desc + ",byteArray is empty");
            empty = true;
        }

        return empty;
    }


    /**
     * boolean 结果解析
     */
    public static final boolean getBooleanValue( String desc, ZallezoPlatformRetMessage retMsg) {
        byte[] value = extractData(desc, retMsg);
        // false is also the result for every failure, so a caller cannot tell a false payload from
        // a failed call.
        boolean result = false;

        if(!  isEmptyData(desc, value)){
            try {
                result = MsgSerializationUtil.byteArray2boolean(value);
            } catch (Exception e) {
                DeviceLogger.logError("CommonUtils", desc + ",convert to int occur error ");
            }
        }

        DeviceLogger.debug("CommonUtils", desc + " return boolValue-" + result);
        return  result;
    }

    public static final byte[] extractData(String desc, ZallezoPlatformRetMessage res) {
         byte[] bizData = null;
        if (res == null) {
            DeviceLogger.debug("CommonUtils", desc + " return null");
        }else if( res.mCode != ResultConstant.OK ) {
            DeviceLogger.debug("CommonUtils", desc + " return fail code=" + res.mCode + " message=" + res.mMsg);
        }else {
            ServiceRetMessage retData = res.mRetMsg;
            // A zero-length payload is treated the same as a missing one.
            if( retData != null && retData.mData != null && retData.mData.length != 0){
                bizData = retData.mData;
            }else {
                DeviceLogger.debug("CommonUtils", desc + " return data is null");
            }
        }
        return bizData;
    }

    /**
     * String 结果解析
     */
    public static final String getStringValue(String desc, ZallezoPlatformRetMessage retMsg) {
        // DeviceValue.UNKNOWN_STR is returned when the reply fails, is empty or cannot be decoded.
        String result = DeviceValue.UNKNOWN_STR;
        byte[] value = extractData(desc, retMsg);
        if(! isEmptyData(desc, value)){
            try {
                result = MsgSerializationUtil.byteArray2str(value);
            } catch (Exception e) {
                DeviceLogger.logError("CommonUtils", desc + ",convert to int occur error ");
            }
        }

        DeviceLogger.debug("CommonUtils", desc + " return strValue-" + result);
        return  result;
    }

}
