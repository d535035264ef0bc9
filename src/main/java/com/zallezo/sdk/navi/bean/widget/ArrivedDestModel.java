/*
 * Holds the data for the prompt shown on arriving at the destination: a countdown, a remaining
 * count, a force-update flag and a parking-info flag, added to the widget mode inherited from
 * BaseWidgetModel. Each setter returns this, so values can be chained, for example new
 * ArrivedDestModel().setCountdown(5).setTotalCount(3).
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 到达终点提示信息
 */
@ProtobufClass
@KeepSDK
public class ArrivedDestModel extends BaseWidgetModel {
    /**
     * 倒计时
     */
    private int countdown;
    /**
     * 剩余次数
     */
    private int totalCount;
    /**
     * 需要强制更新
     */
    private boolean isForceUpdate;
   /**
     * 展示产品提供停车信息
     */
    private boolean isShowParkingInfo;

    public int getCountdown() {
        return countdown;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isShowParkingInfo() {
        return isShowParkingInfo;
    }

    public ArrivedDestModel setCountdown(int countdown) {
        this.countdown = countdown;
        return this;
    }

    public ArrivedDestModel setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
        return this;
    }

    public ArrivedDestModel setShowParkingInfo(boolean showParkingInfo) {
        this.isShowParkingInfo = showParkingInfo;
        return this;
    }

    public ArrivedDestModel setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    @Override
    public String toString() {
        // Fields never set print as 0 or false. The parent's text is wrapped as {base=...} after
        // this class's own fields.
        return "ArrivedDestModel{" +
                "countdown=" + countdown +
                ", totalCount=" + totalCount +
                ", isForceUpdate=" + isForceUpdate +
                ", isShowParkingInfo=" + isShowParkingInfo +
                ", " + "{base=" + super.toString() + "}; " +
                '}';
    }
}
