/*
 * A Parcelable bean that describes a window operation: its source presentation, target app and
 * presentation, a command string, a priority and a message type, on top of the BaseBean header.
 * The Parcel constructor delegates to readFromParcel, which reads the base fields first and then
 * this class's fields in the order writeToParcel writes them. copy builds a new instance field by
 * field and deep-copies the extras bundle. The message type can be changed only through copy or
 * parceling.
 */
package com.zallezo.sdk.multidisplay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.multidisplay.bean.base.BaseBean;

@ProtobufClass
public class WindowOptBean extends BaseBean {

    public static Parcelable.Creator<WindowOptBean> CREATOR = new Parcelable.Creator<WindowOptBean>() {
        @Override
        public WindowOptBean createFromParcel(Parcel in) {
            return new WindowOptBean(in);
        }

        @Override
        public WindowOptBean[] newArray(int size) {
            return new WindowOptBean[size];
        }
    };

    /**
     * This is the default target, which readFromParcel overwrites with whatever the sender wrote.
     */
    private String toAppId = "zallezo.app.service.multi_display";
    private String toPresentationId;
    private String presentationId;
    private String operateCmd;
    private int priority = 1000;
    /**
     * The default type is TYPE_WINDOW (2).
     */
    private int msgType = MsgType.TYPE_WINDOW;

    @KeepSDK
    public static class MsgType {
        public static final int TYPE_CONNECTION = 1;
        public static final int TYPE_WINDOW = 2;
        public static final int TYPE_COMMUNICATION = 3;
        public static final int TYPE_UNKNOWN = 4;
    }
    
    /**
     * The copy gets a fresh message id, timestamp and flag bits from BaseBean() rather than the
     * source's values. The source's extras bundle must be non-null because deepCopy is called on
     * it.
     */
    public static WindowOptBean copy(WindowOptBean windowOptBean) {
        WindowOptBean target = new WindowOptBean();
        target.setAppId(windowOptBean.getAppId());
        target.setPresentationId(windowOptBean.getPresentationId());
        target.setDeviceId(windowOptBean.getDeviceId());
        target.setToAppId(windowOptBean.getToAppId());
        target.setToPresentationId(windowOptBean.getToPresentationId());
        target.setDataExt(windowOptBean.getDataExt().deepCopy());
        target.setOperateCmd(windowOptBean.getOperateCmd());
        target.setPriority(windowOptBean.getPriority());
        target.setMsgType(windowOptBean.getMsgType());
        return target;
    }

    public WindowOptBean() {
    }
    
    /**
     * The implicit BaseBean() constructor runs first and advances the shared message-id counter.
     * readFromParcel then overwrites the id, timestamp and flag with the parceled values.
     */
    public WindowOptBean(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * This setter is private, so outside code cannot change the type after construction, and
     * inside this class only copy uses it.
     */
    private void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getOperateCmd() {
        return this.operateCmd;
    }
    
    public String getPresentationId() {
        return this.presentationId;
    }

    public int getPriority() {
        return priority;
    }
    
    public String getToAppId() {
        return this.toAppId;
    }
    
    public String getToPresentationId() {
        return this.toPresentationId;
    }
    
    @Override
    public void readFromParcel(Parcel parcel) {
        // Reading the base header first matches the order in writeToParcel, because
        // super.writeToParcel writes first.
        super.readFromParcel(parcel);
        this.presentationId = parcel.readString();
        this.operateCmd = parcel.readString();
        this.toAppId = parcel.readString();
        this.toPresentationId = parcel.readString();
        this.priority = parcel.readInt();
        this.msgType = parcel.readInt();
    }
    
    public void setOperateCmd(String operateCmd) {
        this.operateCmd = operateCmd;
    }
    
    public void setPresentationId(String presentationId) {
        this.presentationId = presentationId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setToAppId(String toAppId) {
        this.toAppId = toAppId;
    }
    
    public void setToPresentationId(String toPresentationId) {
        this.toPresentationId = toPresentationId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The six fields follow the header in the order readFromParcel reads them. Both sides must
        // change together.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.presentationId);
        parcel.writeString(this.operateCmd);
        parcel.writeString(this.toAppId);
        parcel.writeString(this.toPresentationId);
        parcel.writeInt(priority);
        parcel.writeInt(msgType);
    }
}
