/*
 * Static converters between byte arrays and either a String (through MsgSerializationUtil) or
 * SeatMemoryNameParams (through a protobuf proxy). Each one catches any exception, logs it through
 * ExceptionLogger and returns null, so callers must check for null instead of catching.
 */
package com.zallezo.sdk.car.utils;

import logging.ExceptionLogger;

import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.car.impl.module.userprofile.SeatMemoryNameParams;

public class UserProfileUtils {

    private static final String TAG = "UserProfileUtils";
    public static String byteArray2String(byte[] byteArray) {
        try {
            return MsgSerializationUtil.byteArray2str(byteArray);
        } catch (Exception e) {
            ExceptionLogger.logError(e, new StringBuilder("byte[] convert to long error:"), TAG);
        }
        return null;
    }

    public static byte[] getByteBySeatMemoryNameParams(SeatMemoryNameParams params) {
        byte[] data = null;
        try {
            // The proxy for SeatMemoryNameParams is created on every call; data stays null if
            // encoding throws.
            data = ProtobufProxy.create(SeatMemoryNameParams.class).encode(params);
        } catch (Exception e) {
            ExceptionLogger.logError(e, new StringBuilder("CommonStringParams convert to byte[] error:"), TAG);
        }
        return data;
    }

    public static SeatMemoryNameParams getSeatMemoryNameParamsByByte(byte[] data) {
        SeatMemoryNameParams params = null;
        try {
            // params stays null when the bytes cannot be decoded, including malformed input.
            params = ProtobufProxy.create(SeatMemoryNameParams.class).decode(data);
        } catch (Exception e) {
            ExceptionLogger.logError(e, new StringBuilder("byte[] convert to CommonStringParams error:"), TAG);
        }
        return params;
    }
}
