package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.MediaPartInfo;

import java.util.List;

/**
 * One list section of a media part tab, as returned by AbstractMediaPartTabInfo.getMediaPartList.
 * Display type picks the layout, and data type picks whether new data replaces old data or flows
 * after it.
 */
@KeepSDK
public abstract class AbstractMediaPartListInfo {

    /**
     * 获取部件标题
     * <p>
     * 图文列表First横:大标题
     */
    public abstract String getMediaListTitle();

    /**
     * 获取PendingIntent
     */
    public abstract PendingIntent getPendingIntent();

    /**
     * 获取媒体列表部件
     */
    public abstract List<MediaPartInfo> getMediaList();

    /**
     * 获取部件ID
     */
    public abstract String getMediaListId();

    /**
     * 获取部件主图
     * <p>
     * 图文列表First横:主图 <p>
     * 列表图文竖:拼接图
     */
    public abstract Uri getArtwork();

    /**
     * 获取部件子图
     * <p>
     * 图文列表First横:子图
     */
    public abstract Uri getDeputyArtwork();

    /**
     * 此部分的列表展示类型
     * <p>
     * 1 --- mediaPartDisplayType_listDetails,  列表图文竖
     * 2 --- mediaPartDisplayType_navBar        导航竖
     */
    public abstract int getMediaPartDisplayType();

    /**
     * 此部分的列表数据类型
     * <p>
     * 1 --- mediaPartDataType_updateDisplace, 数据替换型
     * 2 --- mediaPartDataType_flowRow,        流式
     */
    public abstract int getMediaPartDataType();
}
