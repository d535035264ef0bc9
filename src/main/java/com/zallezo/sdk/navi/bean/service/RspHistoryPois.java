/*
 * Wraps a list of past destination POIs in a NaviBaseModel. The list is read and replaced directly
 * through its getter and setter, and toString appends the base model's own text.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史目的地列表
 */
@ProtobufClass
@KeepSDK
public class RspHistoryPois extends NaviBaseModel {

    /**
     * Starts as an empty list, so getPoiList returns non-null on a new object until setPoiList
     * replaces it, possibly with null.
     */
    private List<PoiInfo> poiList = new ArrayList<>();

    public RspHistoryPois(NaviBaseModel model) {}

    public RspHistoryPois() {}

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    @Override
    public String toString() {
        return "RspHistoryPois{" +
                "poiList=" + poiList +
                "; {base=" + super.toString() + "}; " +
                '}';
    }
}
