/*
 * Wraps a list of RspNaviFacility. The public field starts as an empty list, so it is non-null
 * until a caller reassigns it.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

import java.util.ArrayList;

@ProtobufClass
@KeepSDK
public class RspNaviFacilityList extends NaviBaseModel {
    public ArrayList<RspNaviFacility> rspNaviFacilities = new ArrayList<>();
}
