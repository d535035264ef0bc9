/*
 * A Parcelable bean that holds display-settings values as plain fields with getters and setters,
 * written after the BaseBean header. It keeps its own deviceId field and overrides the device-id
 * accessors, so callers that use BaseBean methods see this class's value. The base class's private
 * device id is still written separately by super.writeToParcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package com.zallezo.sdk.multidisplay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.multidisplay.bean.base.BaseBean;

@ProtobufClass
public class SettingsBean extends BaseBean {
    
    public static final Parcelable.Creator<SettingsBean> CREATOR = new Parcelable.Creator<SettingsBean>() {
        public SettingsBean createFromParcel(Parcel in) {
            return new SettingsBean(in);
        }
    
        public SettingsBean[] newArray(int size) {
            return new SettingsBean[size];
        }
    };
    public int action; //操作类型
    public int deviceBrightness; //背光
    /**
     * This field is separate from BaseBean's private device id. Because the accessors below are
     * overridden, the base copy keeps its own value (0xFFF for a bean built with the no-arg
     * constructor), and both values go into the parcel.
     */
    public int deviceId; //deviceId
    public int deviceState; //屏幕状态
    public long lockDeviceTime;// 锁屏时间
    public int screenBrightnessLow;// 修改背光时，灭屏后是否设置低背光
    public String windowCode; //窗口信息
    /**
     * This still runs BaseBean(), which assigns a message id and timestamp and sets both flag
     * bits.
     */
    public SettingsBean() {
    }
    
    public SettingsBean(Parcel parcel) {
        // The base fields are read first, and then this class's fields follow in the same order
        // that writeToParcel uses.
        super(parcel);
        action = parcel.readInt();
        deviceBrightness = parcel.readInt();
        deviceId = parcel.readInt();
        deviceState = parcel.readInt();
        lockDeviceTime = parcel.readLong();
        screenBrightnessLow = parcel.readInt();
        windowCode = parcel.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public int getAction() {
        return action;
    }
    
    public int getDeviceBrightness() {
        return deviceBrightness;
    }
    
    /**
     * Code that calls getDeviceId through BaseBean, such as CommBean.equals-style comparisons,
     * reads this field.
     */
    @Override
    public int getDeviceId() {
        return deviceId;
    }
    
    public int getDeviceState() {
        return deviceState;
    }

    public long getLockDeviceTime() {
        return lockDeviceTime;
    }
    
    public int getScreenBrightnessLow() {
        return screenBrightnessLow;
    }
    
    public String getWindowCode() {
        return windowCode;
    }
    
    public void setAction(int action) {
        this.action = action;
    }
    
    public void setDeviceBrightness(int deviceBrightness) {
        this.deviceBrightness = deviceBrightness;
    }
    
    @Override
    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
    
    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public void setLockDeviceTime(long lockDeviceTime) {
        this.lockDeviceTime = lockDeviceTime;
    }
    
    public void setScreenBrightnessLow(int screenBrightnessLow) {
        this.screenBrightnessLow = screenBrightnessLow;
    }
    
    public void setWindowCode(String windowCode) {
        this.windowCode = windowCode;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor field for field. Only windowCode is a
        // string here, and the rest are fixed-width values.
        super.writeToParcel(parcel, i);
        parcel.writeInt(action);
        parcel.writeInt(deviceBrightness);
        parcel.writeInt(deviceId);
        parcel.writeInt(deviceState);
        parcel.writeLong(lockDeviceTime);
        parcel.writeInt(screenBrightnessLow);
        parcel.writeString(windowCode);
    }
}
