package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * A navi request: UserFavoritePoiEdit2.
 */
@ProtobufClass
@KeepSDK
public class UserFavoritePoiEdit2 extends NaviBaseModel {
}
