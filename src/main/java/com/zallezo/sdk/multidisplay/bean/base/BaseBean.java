/*
 * An abstract Parcelable header shared by the message beans: message id, app id, device id,
 * timestamp, two flag bits and an extras bundle. The no-arg constructor takes the next id from a
 * static counter, stamps the current time, and marks the bean as a one-way request. Subclasses
 * call super.writeToParcel first and read the base fields first, so the header always leads the
 * parcel stream. The flag bits are set and tested through the paired setters and is-methods.
 */
package com.zallezo.sdk.multidisplay.bean.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CallSuper;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.bean.TextBuilders;

@KeepSDK
public abstract class BaseBean implements Parcelable {

    /**
     * This counter is shared by every bean in the process and cycles through ids 1 to 65536.
     */
    public static int sMsgId = 0;
    private String appId;
    private int msgId;
    private Bundle dataExt = new Bundle();
    /**
     * The default device id 0xFFF prints in toString as binary 111111111111.
     */
    private int deviceId = 0xFFF;
    private long timestamp;
    /**
     * These are instance fields used as bit masks: request is bit 1 and one-way is bit 2.
     */
    public int FLAG_MSG_TYPE_REQUEST = 1, FLAG_MSG_TYPE_ONE_WAY = 1 << 1;
    private int flag;
    
    public BaseBean() {
        // The counter resets only after it reaches 65536. From 65535 the next id is 65536, and the
        // id after that wraps to 1.
        if (sMsgId >= 65536) {
            sMsgId = 0;
        }
        sMsgId++;
        setMsgId(sMsgId);
        setDataExt(new Bundle());
        timestamp = System.currentTimeMillis();
        // After these two calls the flag value is 3, with both bits set.
        setOneWay(true);
        setTypeRequest(true);

    }
    
    public BaseBean(Parcel parcel) {
        // This dispatches to readFromParcel, so a subclass that overrides it controls what this
        // constructor reads.
        readFromParcel(parcel);
    }
    
    private String dataExt2Str(Bundle bundle) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : bundle.keySet()) {
            stringBuilder.append(key).append("=").append(bundle.get(key)).append("\n");
        }
        if (bundle.size() != 0) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("\n"));
        }
        return stringBuilder.toString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getAppId() {
        return appId;
    }

    public Bundle getDataExt() {
        return dataExt;
    }
    
    public int getDeviceId() {
        return deviceId;
    }
    
    public int getMsgId() {
        return msgId;
    }
    
    public long getTimestamp() {
        return timestamp;
    }
    
    public boolean isOneWay() {
        // With flag 3 the result is true, and with flag 1 it is false.
        return (flag & FLAG_MSG_TYPE_ONE_WAY) != 0;
    }
    
    public boolean isTypeRequest() {
        return (flag & FLAG_MSG_TYPE_REQUEST) != 0;
    }
    
    public void readFromParcel(Parcel parcel) {
        // The read order must match writeToParcel: msgId, appId, deviceId, timestamp, flag, and
        // then the bundle.
        this.msgId = parcel.readInt();
        this.appId = parcel.readString();
        this.deviceId = parcel.readInt();
        this.timestamp = parcel.readLong();
        this.flag = parcel.readInt();
        this.dataExt = parcel.readBundle();
    }
    
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDataExt(Bundle bundle) {
        this.dataExt = bundle;
    }
    
    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
    
    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
    
    /**
     * Setting the bit ORs in 2, and clearing it ANDs with ~2, so the request bit is left
     * untouched.
     */
    public void setOneWay(boolean oneWay) {
        if (oneWay) {
            flag |= FLAG_MSG_TYPE_ONE_WAY;
        } else {
            flag &= ~FLAG_MSG_TYPE_ONE_WAY;
        }
    }
    
    public void setTypeRequest(boolean request) {
        if (request) {
            flag |= FLAG_MSG_TYPE_REQUEST;
        } else {
            flag &= ~FLAG_MSG_TYPE_REQUEST;
        }
    }
    
    @Override
    public String toString() {
        // The base part that subclasses append to their own toString output. The device id is
        // shown in binary.
        return TextBuilders.start("msgId=")
                .append(msgId).append(", appId='").append(appId)
                .append('\'').append(", deviceId=").append(Integer.toBinaryString(deviceId))
                .append(", dataExt=").append(dataExt)
                .append(", timestamp=").append(timestamp).append(", flag=")
                .append(flag).toString();
    }
    
    @CallSuper
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Subclasses must call this before writing their own fields, because every reader expects
        // the header first.
        parcel.writeInt(msgId);
        parcel.writeString(appId);
        parcel.writeInt(deviceId);
        parcel.writeLong(timestamp);
        parcel.writeInt(flag);
        parcel.writeBundle(this.dataExt);
    }
}
