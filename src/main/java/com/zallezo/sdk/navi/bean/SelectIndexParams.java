/*
 * Selects one item in a list by index, and says whether choosing it should open the next screen or
 * stay on the current one.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/***
 * 选择列表项参数
 */
@ProtobufClass
@KeepSDK
public class SelectIndexParams extends NaviBaseModel{

    /**
     * Defaults to 0. The setter stores any int without a bounds check.
     */
    private int index;              //指定（上一级）列表中的第几项
    /**
     * Defaults to false, so an unset object does not move to the next screen.
     */
    private boolean enterNext;                  //是否进入下一级画面

    public int getIndex() {
        return index;
    }

    public boolean isEnterNext() {
        return enterNext;
    }

    /**
     * 进入下一级呈现的结果列表页面资源可能与之前所指定的上一级画面不一致；（如选择结果大于n个，进入“多结果列表”、结果唯一，进入POI详情等）**
     * @param enterNext
     */
    public void setEnterNext(boolean enterNext) {
        this.enterNext = enterNext;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "SelectIndexParams{" +
                "index=" + index +
                ", enterNext=" + enterNext +
                '}';
    }
}
