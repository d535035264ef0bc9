package com.zallezo.sdk.mediacenter;

import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * @desc: 媒体信息集合，用于媒体卡片的Music模式
 */
@ProtobufClass
@KeepSDK
public class MediaPartGather {

    /**
     * 获取媒体的id
     *
     * @return String
     */
    public String getUuid() {
        // A null uuid cannot identify the item, so match items only after a null check.
        return null;
    }

    /**
     * 获取音频的名称
     *
     * @return String
     */
    public String getTitle() {
        return null;
    }


    /**
     * 获取音频的描述
     *
     * @return String
     */
    public String getDescription() {
        return null;
    }

    /**
     * 获取音频的子标题标题
     *
     * @return String
     */
    public String getSubtitle() {
        return null;
    }


    /**
     * 获取正在播放的列表id
     *
     * @return String
     */
    public String getPlayingMediaListId() {
        return null;
    }

    /**
     * 获取音频的歌词
     *
     * @return String
     */
    public String getLyricContent() {
        return null;
    }

    /**
     * 获取音频的MediaPath
     *
     * @return Uri
     */
    public Uri getMediaPath() {
        return null;
    }

    /**
     * 获取音频的CoverIcon
     *
     * @return Uri
     */
    public Uri getArtwork() {
        return null;
    }


    /**
     * @return int
     * @desc: 用来区分媒体类型的常量，可以是
     * {@link MediaPartDataType#PART_TYPE_MUSIC},
     * {@link MediaPartDataType#PART_TYPE_LIST},
     * {@link MediaPartDataType#PART_TYPE_FUNC},
     * {@link MediaPartDataType#PART_TYPE_BANNER},
     * {@link MediaPartDataType#PART_TYPE_X}
     */
    @MediaPartDataType.SourceTypeUsage
    public int getSourceType() {
        // 0 equals PART_TYPE_MUSIC, so an unset source type reads as music. SourceTypeUsage lists
        // no values and is dropped after compilation, so nothing enforces the range.
        return 0;
    }

}
