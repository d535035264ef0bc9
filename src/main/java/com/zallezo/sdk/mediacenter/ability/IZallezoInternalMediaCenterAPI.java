package com.zallezo.sdk.mediacenter.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 音乐中心客户端平台内部api接口
 */
@KeepSDK
public interface IZallezoInternalMediaCenterAPI extends IZallezoMediaCenterAPI {
    /**
     * Inherits every IZallezoMediaCenterAPI method and adds two sub-API accessors.
     */
    IZallezoWidgetAPI getWidgetApi();

    IZallezoVrInternalAPI getVrInternalApi();
}
