/*
 * Asks the navigation service to plan a route to a destination. The destination is set only
 * through the one-argument constructor, while strategy and action can be changed afterwards with
 * their setters.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.PoiInfo;

/**
 * A navi request: NaviRoutePlan.
 */
@ProtobufClass
@KeepSDK
public class NaviRoutePlan extends NaviBaseModel {

    /** the destination */
    private PoiInfo poiInfo;
    /** the route strategy; -1 leaves it to the navigation app */
    private int strategy;
    /** what to do with the route: 0 plan it */
    private int action;

    /**
     * Leaves poiInfo null and both ints at 0; a strategy of 0 is not the -1 that leaves the choice
     * to the navigation app.
     */
    public NaviRoutePlan() {
    }

    public NaviRoutePlan(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    /**
     * There is no setter, so a request built with the no-argument constructor always returns null
     * here.
     */
    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
