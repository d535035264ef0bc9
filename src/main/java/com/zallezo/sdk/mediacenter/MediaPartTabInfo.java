package com.zallezo.sdk.mediacenter;

import android.app.PendingIntent;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.bean.AbstractMediaPartTabInfo;

import java.util.List;

/**
 * @desc: 媒体页签结构体，是AppCenter的子集，可用于表示音乐、视频、播客等媒体类型
 *        其子集为媒体列表，具体媒体items参考{@link MediaPartListInfo#getMediaList()}
 */
@ProtobufClass
@KeepSDK
public class MediaPartTabInfo extends AbstractMediaPartTabInfo {

    /**
     * 获取控制器Page id
     * {@link MediaPartTabType#MEDIA_PART_MUSIC},
     * {@link MediaPartTabType#MEDIA_PART_VIDEO},
     * {@link MediaPartTabType#MEDIA_PART_NEWS},
     * {@link MediaPartTabType#MEDIA_PART_PODCASTS},
     * {@link MediaPartTabType#MEDIA_PART_RECOMEND},
     *
     * @return int
     */
    @Override
    public @MediaPartTabType.SourceTypeUsage int getTabId() {
        // 0 is MEDIA_PART_RECOMEND, so an unset tab id cannot be told apart from the recommend
        // tab.
        return 0;
    }

    /**
     * 获取媒体页签的名称
     * ex：“音乐”、“视频”
     *
     * @return String
     */
    @Override
    public String getTabTitle() {
        return null;
    }

    /**
     * 该媒体页签全部数据
     *
     * @return List<MediaPartListInfo>
     */
    @Override
    public List<MediaPartListInfo> getMediaPartList() {
        // This is null rather than an empty list, so guard before iterating or reading its size.
        return null;
    }


    /**
     * 获取隐式跳转intent
     *
     * @return PendingIntent
     */
    @Override
    public PendingIntent getPendingIntent() {
        // The intent is null, so check it before sending.
        return null;
    }

}
