/*
 * Request record naming which banner to fetch by bannerId, along with a cp value.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class ControllerGetBannerRequest {
    /**
     * 横屏图或竖屏图 (1:横屏，2:竖屏)
     */
    public int cp;

    /**
     * Banner id（由媒体中心提供)
     */
    public int bannerId;
}
