/*
 * Builds ZallezoPlatformMessage requests addressed to the service alias from VrProxy, sends them
 * through ZallezoPlatformApiClient and decodes typed values from the replies. The buildMsg
 * overloads differ only in how the payload is made: none, an object through toProtobuf, or an int
 * through MsgSerializationUtil. Each get...FromRetMessage helper first logs the outcome with
 * getMethodResult, then decodes mRetMsg.mData whenever it is present. When the reply is missing or
 * decoding throws, the helper returns a fixed default instead. The getMethodResultFrom... helpers
 * send a message and reduce the reply to a success flag.
 */
package com.zallezo.sdk.vr;

import android.os.IBinder;

import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vr.impl.VrProxy;

import java.io.IOException;

/**
 * Holds static helpers only and no state.
 */
public class Utils {
    /**
     * Same as the other overloads but with no raw payload.
     */
    public static ZallezoPlatformMessage buildMsg(String methodName, String messageBody) {
        return new ZallezoPlatformMessage(VrProxy.get().getServiceAlias(),
                methodName, messageBody, null, null);
    }

    /**
     * rawClass chooses the encoding in toProtobuf. A null class or value yields a null payload
     * instead of an error.
     */
    public static <T> ZallezoPlatformMessage buildMsg(String methodName, String messageBody, Class<T> rawClass, T rawData) {
        return new ZallezoPlatformMessage(VrProxy.get().getServiceAlias(),
                methodName, messageBody, toProtobuf(rawClass, rawData), null);
    }

    /**
     * The int is encoded with int2ByteArray, the counterpart of the byteArray2int used when
     * reading int replies.
     */
    public static <T> ZallezoPlatformMessage buildMsg(String methodName, String messageBody, int rawData) {
        return new ZallezoPlatformMessage(VrProxy.get().getServiceAlias(),
                methodName, messageBody, MsgSerializationUtil.int2ByteArray(rawData), null);
    }

    /**
     * 从返回消息中解析boolean
     */
    public static boolean getBooleanFromRetMessage(String tag, ZallezoPlatformRetMessage retMessage,
                                                   String methodName) {
        // Only logs success or failure; the decoding below does not depend on this result.
        getMethodResult(tag, retMessage, methodName);
        // false is returned when the reply or its mRetMsg is null or when decoding throws.
        boolean value = false;
        try {
            ServiceRetMessage serviceRetMessage = retMessage == null ? null : retMessage.mRetMsg;
            if (serviceRetMessage != null) {
                value = MsgSerializationUtil.byteArray2boolean(serviceRetMessage.mData);
            }
            LogHelper.d(tag, "---------->" + methodName + ", value=" + value);
        } catch (ProtocolBufferException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 从返回消息中解析int
     */
    public static int getIntFromRetMessage(String tag, ZallezoPlatformRetMessage retMessage,
                                           String methodName) {
        getMethodResult(tag, retMessage, methodName);
        // Integer.MIN_VALUE is returned when the reply or its mRetMsg is null or decoding throws,
        // so those cases stay distinct from a decoded 0.
        int value = Integer.MIN_VALUE;
        try {
            ServiceRetMessage serviceRetMessage = retMessage == null ? null : retMessage.mRetMsg;
            if (serviceRetMessage != null) {
                value = MsgSerializationUtil.byteArray2int(serviceRetMessage.mData);
            }
            LogHelper.d(tag, "---------->" + methodName + ", value=" + value);
        } catch (ProtocolBufferException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Success requires a non-null reply whose mCode equals ResultConstant.OK. A null reply and a
     * non-OK code each log their own message and return false.
     */
    public static boolean getMethodResult(String tag, ZallezoPlatformRetMessage ret, String method) {
        if (ret != null) {
            if (ret.mCode == ResultConstant.OK) {
                LogHelper.d(tag, "-->invoke " + method + " success");
                return true;
            } else {
                LogHelper.d(tag, "-->invoke " + method + " fail:" + ret.mCode + "," + ret.mMsg);
            }
        } else {
            LogHelper.d(tag, "-->invoke " + method + " but return is null");
        }
        return false;
    }

    /**
     * 异步方式调用
     */
    public static boolean getMethodResultFromAsyncBinderCall(String tag, ZallezoPlatformMessage zallezoPlatformMessage,
                                                             IBinder callback) {
        // The callback binder is handed to the service with the message, and the result reflects
        // only the code in the immediate reply.
        ZallezoPlatformRetMessage ret = ZallezoPlatformApiClient.getInstance()
                .asyncBinderCall(zallezoPlatformMessage, callback);
        // The method name for the log is taken from the message itself, so callers do not pass it
        // separately.
        return getMethodResult(tag, ret, zallezoPlatformMessage.mMethod);
    }

    public static boolean getMethodResultFromCall(String tag, ZallezoPlatformMessage zallezoPlatformMessage) {
        ZallezoPlatformRetMessage ret = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        return getMethodResult(tag, ret, zallezoPlatformMessage.mMethod);
    }

    /**
     * 从返回消息中解析String
     */
    public static String getStringFromRetMessage(String tag, ZallezoPlatformRetMessage retMessage,
                                                 String methodName) {
        getMethodResult(tag, retMessage, methodName);
        // null is returned when the reply or its mRetMsg is null or when decoding throws.
        String value = null;
        try {
            ServiceRetMessage serviceRetMessage = retMessage == null ? null : retMessage.mRetMsg;
            if (serviceRetMessage != null) {
                value = MsgSerializationUtil.byteArray2str(serviceRetMessage.mData);
            }
            LogHelper.d(tag, "---------->" + methodName + ", value=" + value);
        } catch (ProtocolBufferException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns null for a null class or value, or when protobuf encoding throws IOException, and
     * buildMsg passes that null on as the payload.
     */
    public static <T> byte[] toProtobuf(Class<T> tag, T raw) {
        if (tag == null || raw == null) {
            return null;
        }
        byte[] data;
        // Classes are compared exactly, so only String and String[] use MsgSerializationUtil's
        // string encoders. Every other class is encoded by a ProtobufProxy codec created for that
        // class.
        if (tag == String.class) {
            data = MsgSerializationUtil.str2ByteArray((String) raw);
        } else if (tag == String[].class) {
            data = MsgSerializationUtil.strArray2ByteArray((String[]) raw);
        } else {
            try {
                data = ProtobufProxy.create(tag).encode(raw);
            } catch (IOException e) {
                e.printStackTrace();
                data = null;
            }
        }
        return data;
    }
}
