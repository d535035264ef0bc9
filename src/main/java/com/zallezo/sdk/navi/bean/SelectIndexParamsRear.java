/*
 * Same list selection as SelectIndexParams, plus a RearTargetParams that names the device type the
 * selection is for.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 后装/仪表导航选择列表项参数
 */
@ProtobufClass
@KeepSDK
public class SelectIndexParamsRear extends NaviBaseModel {

    /**
     * Defaults to 0 and is not range-checked.
     */
    private int index;                                              //指定（上一级）列表中的第几项
    private boolean enterNext;                                      //是否进入下一级画面(充电是在电量不足警戒页面以及长按列表选项中（结果列表页/列表页）有效；)
    /**
     * Created when the object is built, so getTarget is non-null until setTarget replaces it.
     */
    private RearTargetParams target = new RearTargetParams();  //目标设备类型

    public int getIndex() {
        return index;
    }

    public RearTargetParams getTarget() {
        return target;
    }

    public boolean isEnterNext() {
        return enterNext;
    }

    /**
     * @param enterNext 进入下一级呈现的结果列表页面资源可能与之前所指定的上一级画面不一致；（如选择结果大于n个，进入“多结果列表”、结果唯一，进入POI详情等
     */
    public void setEnterNext(boolean enterNext) {
        this.enterNext = enterNext;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTarget(RearTargetParams target) {
        // Stores the reference as given, null included.
        this.target = target;
    }

    @Override
    public String toString() {
        // Includes the target's own toString after index and enterNext.
        return "SelectIndexParams{" +
                "index=" + index +
                ", enterNext=" + enterNext +
                ", target=" + target +
                '}';
    }


}
