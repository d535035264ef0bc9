/*
 * Describes one media list within a tab. It carries identifying text, cover images, its
 * MediaPartInfo items, data and display type codes, and a PendingIntent. Every object getter
 * returns null, and both type codes return -1.
 */
package com.zallezo.sdk.mediacenter;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.bean.AbstractMediaPartListInfo;

import java.util.List;

/**
 * @desc: 媒体列表信息结构体，是{@link MediaPartTabInfo}的子集，可用于表示音乐列表、视频列表等信息。
 */
@ProtobufClass
@KeepSDK
public class MediaPartListInfo extends AbstractMediaPartListInfo {

    /**
     * 获取列表id
     *
     * @return String
     */
    @Override
    public String getMediaListId() {
        return null;
    }

    /**
     * 获取列表名称
     *
     * @return String
     */
    @Override
    public String getMediaListTitle() {
        return null;
    }

    /**
     * 获取列表封面
     *
     * @return Uri
     */
    @Override
    public Uri getArtwork() {
        return null;
    }


    /**
     * 获取列表副封面
     *
     * @return Uri
     */
    @Override
    public Uri getDeputyArtwork() {
        return null;
    }


    /**
     * 该媒体列表由哪些{@link MediaPartInfo} 构成
     *
     * @return List<MediaPartInfo>
     */
    @Override
    public List<MediaPartInfo> getMediaList() {
        // This returns null rather than an empty list, so code that iterates the items must check
        // for null first.
        return null;
    }

    /**
     * 获取列表使用的数据类型
     *
     * @return 由{@link MediaPartDataType} 定义的类型
     */
    @Override
    @SuppressLint("WrongConstant")
    @MediaPartDataType.SourceTypeUsage
    public int getMediaPartDataType() {
        // -1 matches no MediaPartDataType constant, since those start at 0. That is why the
        // WrongConstant lint check is suppressed, and a switch over the codes hits no case.
        return -1;
    }


    /**
     * 获取列表使用的展示类型
     *
     * @return 由{@link MediaPartDisplayType} 定义的类型
     */
    @Override
    @SuppressLint("WrongConstant")
    @MediaPartDisplayType.SourceTypeUsage
    public int getMediaPartDisplayType() {
        // As with the data type, -1 lies outside MediaPartDisplayType's 0 to 5 range. It cannot be
        // mistaken for a real layout such as banner, which is 0.
        return -1;
    }

    /**
     * 获取隐式跳转intent
     *
     * @return PendingIntent
     */
    @Override
    public PendingIntent getPendingIntent() {
        return null;
    }

}
