/*
 * Static wrappers around ProtobufProxy and MsgSerializationUtil that convert between byte arrays
 * and ints, longs, floats, booleans, strings and the CommonParams, CommonFloatParams and
 * CommonBooleanParams messages. Each one catches any exception, logs it through ExceptionLogger
 * under this class's tag and returns null instead of throwing, so every caller has to treat null
 * as a failed conversion. The response helpers rely on this: their null checks turn these nulls
 * into their own failure values.
 */
package com.zallezo.sdk.vehicle.base.utils;

import logging.ExceptionLogger;

import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.vehicle.agreement.bean.CommonBooleanParams;
import com.zallezo.sdk.vehicle.agreement.bean.CommonFloatParams;
import com.zallezo.sdk.vehicle.agreement.bean.CommonParams;
import com.zallezo.sdk.vehicle.StringBuilderHelper;

public class ProtobufHelper {
    private static final String TAG = "ProtobufHelper";

    /**
     * Encodes an integer-valued CommonParams message; returns null if encoding throws.
     */
    public static byte[] getCommonParamsBytes(CommonParams params){
        byte[] bytes = null;
        try {
            bytes = ProtobufProxy.create(CommonParams.class).encode(params);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("CommonParams convert to byte[] error:"), TAG);
        }
        return bytes;
    }

    /**
     * Overload for the float-valued message; which overload runs depends on the static type of the
     * argument.
     */
    public static byte[] getCommonParamsBytes(CommonFloatParams params){
        byte[] bytes = null;
        try {
            bytes = ProtobufProxy.create(CommonFloatParams.class).encode(params);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("CommonFloatParams convert to byte[] error:"), TAG);
        }
        return bytes;
    }
    /**
     * Serializes a boolean with MsgSerializationUtil; null if that throws.
     */
    public static byte[] bool2ByteArray(boolean param){
        byte[] bytes = null;
        try {
            bytes = MsgSerializationUtil.boolean2ByteArray(param);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("boolean convert to byte[] error:"), TAG);
        }
        return bytes;
    }
    /**
     * Reads a boolean with MsgSerializationUtil; null on failure, which BooleanHelper turns into
     * false.
     */
    public static Boolean byteArray2Bool(byte[] param){
        Boolean result =null;
        try {
            result = MsgSerializationUtil.byteArray2boolean(param);
        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("byte[] convert to boolean error:"), TAG);
        }
        return result;
    }
    /**
     * Null on failure, which FloatHelper turns into -1f.
     */
    public static Float byteArray2Float(byte[] param){
        Float result =null;
        try {
            result = MsgSerializationUtil.byteArray2float(param);
        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("byte[] convert to float error:"), TAG);
        }
        return result;
    }
    /**
     * Used by BooleanHelper, FloatHelper and IntHelper as their state reader, and by IntHelper for
     * values as well; null on failure.
     */
    public static Integer byteArray2Int(byte[] param){
        Integer result =null;
        try {
            result = MsgSerializationUtil.byteArray2int(param);
        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("byte[] convert to int error:"), TAG);
        }
        return result;
    }
    /**
     * Returns a boxed Long, or null when the conversion throws.
     */
    public static Long byteArray2Long(byte[] param){
        Long result =null;
        try {
            result = MsgSerializationUtil.byteArray2long(param);
        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("byte[] convert to long error:"), TAG);
        }
        return result;
    }
    /**
     * Returns null when the conversion throws.
     */
    public static String byteArray2Str(byte[] param){
        String result =null;
        try {
            result = MsgSerializationUtil.byteArray2str(param);
        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("byte[] convert to String error:"), TAG);
        }
        return result;
    }

    /**
     * Serializes a float with MsgSerializationUtil; null if that throws.
     */
    public static byte[] float2ByteArray(float param){
        byte[] bytes = null;
        try {
            bytes = MsgSerializationUtil.float2ByteArray(param);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("float convert to byte[] error:"), TAG);
        }
        return bytes;
    }
    /**
     * Encodes a CommonBooleanParams message to bytes; null if encoding throws.
     */
    public static byte[] getCommonBooleanParams(CommonBooleanParams params){
        byte[] bytes = null;
        try {
            bytes = ProtobufProxy.create(CommonBooleanParams.class).encode(params);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("CommonBooleanParams convert to byte[] error:"), TAG);
        }
        return bytes;
    }
    /**
     * Decodes bytes into CommonFloatParams for FunctionFloatHelper's value and zone reads; null on
     * failure.
     */
    public static CommonFloatParams getCommonFloatParams(byte[] bys){
        CommonFloatParams setParams = null;
        try {
            setParams = ProtobufProxy.create(CommonFloatParams.class).decode(bys);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("byte[] convert to CommonFloatParams error:"), TAG);
        }
        return setParams;
    }
    /**
     * Decodes bytes into CommonParams. FunctionIntHelper, FunctionStateHelper and
     * FunctionFloatHelper's state reader use it, and each maps null to its own failure result.
     */
    public static CommonParams getCommonSetParams(byte[] bys){
        CommonParams setParams = null;
        try {
            setParams = ProtobufProxy.create(CommonParams.class).decode(bys);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("byte[] convert to CommonParams error:"), TAG);
        }
        return setParams;
    }

    /**
     * Serializes an int with MsgSerializationUtil; null if that throws.
     */
    public static byte[] int2ByteArray(int param){
        byte[] bytes = null;
        try {
            bytes = MsgSerializationUtil.int2ByteArray(param);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("int convert to byte[] error:"), TAG);
        }
        return bytes;
    }

    /**
     * Serializes a long with MsgSerializationUtil; null if that throws.
     */
    public static byte[] long2ByteArray(long param){
        byte[] bytes = null;
        try {
            bytes = MsgSerializationUtil.long2ByteArray(param);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("long convert to byte[] error:"), TAG);
        }
        return bytes;
    }

    /**
     * Serializes a String with MsgSerializationUtil; null if that throws.
     */
    public static byte[] str2ByteArray(String param){
        byte[] bytes = null;
        try {
            bytes = MsgSerializationUtil.str2ByteArray(param);

        } catch (Exception e) {
        ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("String convert to byte[] error:"), TAG);
        }
        return bytes;
    }
}
