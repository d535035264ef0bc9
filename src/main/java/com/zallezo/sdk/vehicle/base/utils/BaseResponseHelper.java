/*
 * Turns a platform reply into a typed value T. convert2Data is the entry point: a zero mCode sends
 * the inner ServiceRetMessage to handleSuccessData, which decodes its bytes as a Response and
 * hands the first ResponseProperty to the subclass's getResponseValue. Every failure goes to
 * getDataWhenReturnError with a code instead. getFunctionStatus maps an integer, read by the
 * subclass's getFunctionStateValue, onto a FunctionState. Subclasses supply the decoding, the
 * failure values and the log tag.
 */
package com.zallezo.sdk.vehicle.base.utils;

import logging.ExceptionLogger;

import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.agreement.bean.Response;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.StringBuilderHelper;

import java.util.List;

abstract public class BaseResponseHelper<T> {
    /**
     * Filled by calling getTag() while this base class is being built, before any subclass field
     * is set, so getTag must return a constant or literal and not read instance state.
     */
    private final String TAG = getTag();

    /**
     * Every failure path returns getDataWhenReturnError: -9 for a null message, a null Response or
     * an empty property list, and -8 when anything in the try block throws.
     */
    private T handleSuccessData(ServiceRetMessage retMessage) {
        T result = null;
        if (retMessage == null) {
            LogHelper.e(TAG, "response in ServiceRetMessage is null");
            return getDataWhenReturnError(-9);
        }
        try {
            // Any exception from this decoding or from getResponseValue below lands in the catch
            // and yields code -8.
            Response response = ProtobufProxy.create(Response.class).decode(retMessage.mData);

            if (response == null) {
                result = getDataWhenReturnError(-9);
                LogHelper.e(TAG,"ServiceRetMessage.mData convert Response is null");
                return result;
            }
            LogHelper.i(TAG, "ResponseProperty :" + response);
            List<ResponseProperty> responseProperties =response.getProperties();
            // A null list and an empty list are treated the same, as code -9.
            if (responseProperties == null || responseProperties.size() == 0) {
                LogHelper.e(TAG, "Response.properties is empty");
                result = getDataWhenReturnError(-9);
            } else {
                // Only the first property is read; any further properties are ignored.
                result = getResponseValue(responseProperties.get(0));
            }

        } catch (Exception e) {
            result = getDataWhenReturnError(-8);
       ExceptionLogger.logError(e, StringBuilderHelper.newBuilder("ServiceRetMessage.mData decode to ResponseProperty error:"), TAG);
        }
        return result;
    }

    /**
     * Subclass hook that turns the first ResponseProperty of a successful reply into T; called
     * only from handleSuccessData, inside its try block.
     */
    abstract public T getResponseValue(ResponseProperty response);

    /**
     * Subclass hook for the value returned on failure. code is the platform's nonzero mCode, -9
     * for missing or empty data, or -8 for a decode exception; every shown subclass except
     * IntHelper ignores it and returns a fixed value.
     */
    abstract public T getDataWhenReturnError(int code);

    /**
     * Subclass hook that reads the raw state integer from a property's bytes, returning null when
     * it cannot; getFunctionStatus uses it.
     */
    abstract public Integer getFunctionStateValue(byte[] bys);

    /**
     * Picks the FunctionState whose ordinal equals the integer; null or unmatched input gives
     * FunctionState.error, so error also stands for read failures. For example, an integer equal
     * to FunctionState.notactive.ordinal() returns notactive.
     */
    public FunctionState getFunctionStatus(ResponseProperty response) {
        FunctionState result = FunctionState.error;
        int functionStateValue;
        Integer temp = getFunctionStateValue(response.getValue());
        if (temp == null) {
            LogHelper.e(TAG, response + ",getRealValue is null");
            return result;
        }
        functionStateValue = temp;

        // Matching is by ordinal, so the sender's numbering must follow the enum's declaration
        // order; reordering FunctionState changes the mapping.
        if (FunctionState.active.ordinal() == functionStateValue) {
            result = FunctionState.active;
        } else if (FunctionState.notactive.ordinal() == functionStateValue) {
            result = FunctionState.notactive;
        } else if (FunctionState.notavailable.ordinal() == functionStateValue) {
            result = FunctionState.notavailable;
        } else if (FunctionState.error.ordinal() == functionStateValue) {
            result = FunctionState.error;
        } else {
            LogHelper.e(TAG, response + ",getFunctionStatus return  unknown value:" + functionStateValue);
        }
        return result;
    }


    /**
     * A null retMessage gives the -9 failure value, mCode 0 decodes the payload, and any other
     * mCode is passed to getDataWhenReturnError. With IntHelper a reply with mCode 5 returns 5;
     * with FloatHelper it returns -1f.
     */
    public T convert2Data(ZallezoPlatformRetMessage retMessage) {
        T result = null;
        if (retMessage == null) {
            LogHelper.e(TAG, "response ZallezoPlatformRetMessage is null");
            return getDataWhenReturnError(-9);
        }
        if (retMessage.mCode == 0) {
            result = handleSuccessData(retMessage.mRetMsg);
        } else {
            result = getDataWhenReturnError(retMessage.mCode);
            LogHelper.e(TAG, android.car.StringConcat.newBuilderWithInt("response code:", retMessage.mCode, ",msg:").append(retMessage.mMsg).toString());
        }

        return result;
    }

    /**
     * Runs from the TAG field initializer during base construction.
     */
    public abstract String getTag();

    /**
     * Returns the first element; an empty list throws IndexOutOfBoundsException and a null list a
     * NullPointerException.
     */
    public ResponseProperty getSingleProperty(List<ResponseProperty> properties){
        return  properties.get(0);
    }
}
