package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.MediaPartBannerGather;
import com.zallezo.sdk.mediacenter.MediaPartFuncGather;
import com.zallezo.sdk.mediacenter.MediaPartGather;

/**
 * 控制应用Part项数据抽象
 */
@KeepSDK
public abstract class AbstractMediaPartInfo {
    /**
     * 获取列表部件
     */
    public abstract MediaPartGather getMediaPartGather();

    /**
     * 获取功能部件
     */
    public abstract MediaPartFuncGather getMediaPartFuncGather();

    /**
     * 获取Banner部件
     */
    public abstract MediaPartBannerGather getMediaPartBannerGather();
}
