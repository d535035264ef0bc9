/*
 * Describes a destination chosen for navigation: the target POI, an action code, a route strategy,
 * the via points and the model that started the request. It extends NaviBaseModel directly, so it
 * carries no widget mode.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地选择模型
 */
@ProtobufClass
@KeepSDK
public class DestChangedModel extends NaviBaseModel {

    /**
     * 目的地信息
     */
    private PoiInfo poiInfo;
    /**
     * 行为 导航/替换导航
     */
    private int action;
    /**
     * 路线策略，默认 -1
     */
    private int strategy = -1;
    /**
     * 途径点
     */
    private List<PoiInfo> viaPoiInfos = new ArrayList<>();
    /**
     * 发起navi 对象
     */
    private NaviBaseModel invokeModel;

    /**
     * Leaves poiInfo and invokeModel null, action at 0 and strategy at its default of -1.
     */
    public DestChangedModel() {
    }

    public DestChangedModel(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public int getAction() {
        return action;
    }

    public NaviBaseModel getInvokeModel() {
        return invokeModel;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public int getStrategy() {
        return strategy;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this model. It starts as an empty
     * list but is null if setViaPoiInfos(null) was called.
     */
    public List<PoiInfo> getViaPoiInfos() {
        return viaPoiInfos;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setInvokeModel(NaviBaseModel invokeModel) {
        this.invokeModel = invokeModel;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * Stores the given list reference as is, replacing the default empty list.
     */
    public void setViaPoiInfos(List<PoiInfo> viaPoiInfos) {
        this.viaPoiInfos = viaPoiInfos;
    }

    @Override
    public String toString() {
        return "DestChangedModel{" +
                "poiInfo=" + poiInfo +
                ", action=" + action +
                ", strategy=" + strategy +
                ", viaPoiInfos=" + viaPoiInfos +
                ", invokeModel=" + invokeModel +
                ", " + "{base=" + super.toString() + "}; " +
                '}';
    }
}
