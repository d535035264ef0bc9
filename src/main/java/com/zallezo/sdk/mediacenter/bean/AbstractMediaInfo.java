package com.zallezo.sdk.mediacenter.bean;

import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 媒体对象
 */
@KeepSDK
public abstract class AbstractMediaInfo {

    /**
     * 获取音源介质ID
     *
     * @return 介质ID
     */
    public abstract String getMediaId();

    /**
     * 获取信源类型
     *
     * @return 信源类型
     */
    public abstract int getSourceType();

    /**
     * 获取信源所有者的CP
     *
     * @return CP
     */
    public abstract String getMediaCp();

    /**
     * 获取音源路径
     *
     * @return 音源路径的Uri
     */
    public abstract Uri getMediaPath();

    /**
     * 获取音源标题
     *
     * @return 音源标题
     */
    public abstract String getTitle();

    /**
     * 获取所属专辑
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return 所属专辑
     */
    public abstract String getAlbum();

    /**
     * 获取所属专辑中该音源的索引号
     * <ul>
     *   <li>该字段的值应为[0, +∞)</li>
     *   <li>当该值小于0时，则该音源不属于任何专辑</li>
     *   <li>当返回{@link AudioItem#NO_SONG_INDEX}时，就是这首歌没有指定歌曲索引</li>
     * </ul>
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return 所属专辑中该音源的索引号
     */
    public abstract int getAlbumIndex();

    /**
     * 获取所属专辑的创作歌手
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return 所属专辑的创作歌手
     */
    public abstract String getArtist();

    /**
     * 获取音源作者
     *
     * @return 音源作者
     */
    public abstract String getAuthor();

    /**
     * 获取配有字幕的音源时，音源所带的字幕文件的Uri
     *
     * @return 字幕文件的Uri
     */
    public abstract Uri getLyric();

    /**
     * 获取带有歌词的音源时，音源的歌词
     *
     * @return 音源的歌词
     */
    public abstract String getLyricContent();

    /**
     * 获取音源描述
     *
     * @return 音源描述
     */
    public abstract String getDescription();

    /**
     * 获取音源长度（单位：毫秒）
     *
     * @return 音源长度（单位：毫秒）
     */
    public abstract long getDuration();

    /**
     * 获取配有封面的音源时，封面的Uri
     *
     * @return 封面的Uri
     */
    public abstract Uri getArtwork();

    /**
     * 获取配有副标题的音源时的副标题
     *
     * @return 副标题
     */
    public abstract String getSubtitle();

    /**
     * 获取音源的年份
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return 年份
     */
    public abstract String getYear();

    /**
     * 获取音源的作曲者
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return 作曲者
     */
    public abstract String getComposer();

    /**
     * 获取配有评分的音源的评分（int或float）
     *
     * @return 评分
     */
    public abstract String getRating();

    /**
     * 获取该音源所属{@link MediaList}的ID
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return {@link MediaList}的ID
     */
    public abstract String getPlayingMediaListId();

    /**
     * 获取音源在音源组中的次序
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return 次序号（索引号）
     */
    public abstract int getPlayingItemPositionInQueue();

    /**
     * 获取该音源所属{@link MediaList}的类型
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return {@link MediaList}的类型
     */
    public abstract int getPlayingMediaListType();

    /**
     * 该音源所属广播电台的频率
     * <p>
     * 如：{@code FM 88.8 MHz} -> {@code 088800000}<br>
     * 如：{@code AM 666 kHz} -> {@code 000666000}
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return 电台频率
     */
    public abstract String getRadioFrequency();

    /**
     * 该音源所属广播电台的名称
     * <p>
     * 仅当{@link #getSourceType()}的返回值与{@link AudioSourceType#APP}
     * 相等时才有意义
     *
     * @return 电台名称
     */
    public abstract String getRadioStationName();

    /**
     * 获取该音源的UUID
     *
     * @return 音源的UUID
     */
    public abstract String getUuid();


    /**
     * The collected state is an int, not a boolean, so it is read as a flag value. Pair it with
     * getSupportCollect, since a collected value only means something for items that can be
     * collected.
     */
    public abstract int getCollected();

    /**
     * 获取vip属性
     * <p>
     * VIP 歌曲标识 muscle_type
     * <p>
     * 1 - VIP音乐, 2 - SVIP 音乐, 3 - 臻品母带 ，null 或 0 -非VIP
     */
    public abstract int getVip();


    /**
     * Tells as an int flag whether this item can be collected at all. Check it before offering or
     * sending a collect control for the item.
     */
    public abstract int getSupportCollect();

    /**
     * 获取目标设备类型
     */
    public abstract String getTargetType();

    /**
     * 媒体类型信息
     */
    public abstract String getCategoryStr();
    /**
     * Sub-category text paired with getCategoryStr. Both are free strings rather than numeric type
     * codes, so compare them as text. Neither is tied to the source type checks noted on the album
     * and radio getters.
     */
    public abstract String getSubCategoryStr();

}
