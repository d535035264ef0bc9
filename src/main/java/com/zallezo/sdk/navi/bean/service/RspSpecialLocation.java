/*
 * Wraps a list of SpecialLocation points as a navigation response model, exposed through a getter
 * and setter.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.SpecialLocation;

import java.util.ArrayList;
import java.util.List;

@ProtobufClass
@KeepSDK
public class RspSpecialLocation extends NaviBaseModel {

    /**
     * Initialized to an empty list so a fresh instance never returns null here; the setter stores
     * the given reference as is, so a null argument makes the getter return null and toString
     * print "null".
     */
    private List<SpecialLocation> poiList = new ArrayList<>();

    public List<SpecialLocation> getPoiList() {
        return poiList;
    }

    public void setPoiList(final List<SpecialLocation> poiList) {
        this.poiList = poiList;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RspSpecialLocation{");
        builder.append("poiList=");
        builder.append(poiList);
        builder.append('}');
        return builder.toString();
    }
}
