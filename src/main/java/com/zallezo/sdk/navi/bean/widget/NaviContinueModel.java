/*
 * Holds a PoiInfo and a need-navigation flag as a widget model; both are plain fields read and
 * written through accessors, and toString nests the base model's text.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.PoiInfo;

@ProtobufClass
@KeepSDK
public class NaviContinueModel extends BaseWidgetModel {

    /**
     * Stored by reference as given; null until setPoiInfo is called, and toString then prints
     * "null".
     */
    private PoiInfo poiInfo;
    /**
     * Starts false until setNeedNavigation is called.
     */
    private boolean bNeedNavigation;

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public boolean isNeedNavigation() {
        return bNeedNavigation;
    }

    public void setNeedNavigation(boolean needNavigation) {
        this.bNeedNavigation = needNavigation;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    @Override
    public String toString() {
        return "NaviContinueModel{" +
                "poiInfo=" + poiInfo +
                ", bNeedNavigation=" + bNeedNavigation +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}
