package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.MediaPartListInfo;

import java.util.List;

/**
 * 部件视图 TAB项描述
 */
@KeepSDK
public abstract class AbstractMediaPartTabInfo {

    /**
     * 唯一ID
     */
    public abstract int getTabId();

    /**
     * 获取Tab标题
     */
    public abstract String getTabTitle();

    /**
     * Tab点击事件
     */
    public abstract PendingIntent getPendingIntent();

    /**
     * Tab子项目
     */
    public abstract List<MediaPartListInfo> getMediaPartList();
}
