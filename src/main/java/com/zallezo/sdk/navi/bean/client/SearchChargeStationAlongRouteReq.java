/*
 * Request that carries no fields of its own; its no-argument constructor only runs NaviBaseModel's
 * constructor, so all state comes from the base.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class SearchChargeStationAlongRouteReq extends NaviBaseModel {

    public SearchChargeStationAlongRouteReq() {
        super();
    }
}
