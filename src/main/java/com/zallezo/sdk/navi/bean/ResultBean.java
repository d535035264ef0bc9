/*
 * Carries the result of one navigation interface call: method name, function id, error code,
 * message, a raw byte payload and a callback id. It implements Android Parcelable so it can cross
 * process boundaries. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. It does not extend NaviBaseModel; it keeps its own errorCode, message and callbackId
 * fields.
 */
package com.zallezo.sdk.navi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 导航接口调用结果
 */
@ProtobufClass
@KeepSDK
public class ResultBean implements Parcelable {
    private String methodName;
    private int functionId;
    private int errorCode;
    private String message;
    /**
     * Opaque result bytes. The getter and setter share this array reference and make no copy.
     */
    private byte[] data;
    private int callbackId;

    public ResultBean() {
    }

    public ResultBean(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, int, int, string,
     * byte array, int. Changing the order on one side only would shift every later field.
     */
    public ResultBean(Parcel in) {
        methodName = in.readString();
        functionId = in.readInt();
        errorCode = in.readInt();
        message = in.readString();
        data = in.createByteArray();
        callbackId = in.readInt();
    }

    /**
     * Android requires this public static CREATOR field to rebuild the object from a Parcel. Both
     * methods delegate to the constructor or to plain array creation.
     */
    public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
        @Override
        public ResultBean createFromParcel(Parcel in) {
            return new ResultBean(in);
        }

        @Override
        public ResultBean[] newArray(int size) {
            return new ResultBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCallbackId() {
        return callbackId;
    }

    /**
     * Returns the stored array itself, so changes to it also change this bean's data.
     */
    public byte[] getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getFunctionId() {
        return functionId;
    }

    public String getMessage() {
        return message;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * @param callbackId 回调id
     */
    public void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
    }

    /**
     * @param data 返回结果
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * @param errorCode 0成功，否则失败
     */
    public void setErrorCode(int errorCode) {
        // Per its doc, 0 means success. Because 0 is also the default, an unset ResultBean reads
        // as success.
        this.errorCode = errorCode;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    /**
     * @param message 失败的原因
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @Override
    public String toString() {
        // Leaves out the data array and prints callbackId inside quotes.
        return "ResultBean{" +
                "methodName='" + methodName + '\'' +
                ", functionId=" + functionId +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", callbackId='" + callbackId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the wire layout that the Parcel constructor reads back. Adding
        // a field means adding it at the same position in both methods.
        dest.writeString(methodName);
        dest.writeInt(functionId);
        dest.writeInt(errorCode);
        dest.writeString(message);
        dest.writeByteArray(data);
        dest.writeInt(callbackId);
    }
}
