package com.zallezo.sdk.mediacenter;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.bean.AbstractMusicPlaybackInfo;

/**
 * Data structure for providing media playback information
 * 提供媒体播放信息的数据结构
 */
@ProtobufClass
@KeepSDK
public class MusicPlaybackInfo extends AbstractMusicPlaybackInfo {

    /**
     * 获取MusicPlaybackInfo的MediaPartListId
     * <p>
     * 与歌单、榜单播放关联的listId
     * Id under which the collection/top list was played. For example:ChinaMusicTopListId
     * ，MyCollectionId,同一个MusicPlaybackInfo中的MediaPartInfo的MediaPartListId字段为同一个值。
     *
     * @return String
     */
    @Override
    public String getMediaPartListId() {
        // Entries under one playback info share this id. It is null, so compare it only after a
        // null check.
        return null;
    }

    /**
     * 获取音频媒体的ListMode
     *
     * @return int
     */
    @Override
    @SuppressLint("WrongConstant")
    public int getLoopMode() {
        return 0;
    }

    /**
     * 获取MusicPlaybackInfo的PlaybackStatus
     *
     * @see PlaybackStatus
     * @return int
     */
    @Override
    @SuppressLint("WrongConstant")
    public int getPlaybackStatus() {
        return 0;
    }

    /**
     * 获取MusicPlaybackInfo的媒体路径
     *
     * @return Uri
     */
    @Override
    public Uri getMediaPath() {
        return null;
    }

    /**
     * 获取MusicPlaybackInfo的音乐uuid
     *
     * @return String
     */
    @Override
    public String getUuid() {
        return null;
    }

    /**
     * 获取MusicPlaybackInfo的音乐名称
     *
     * @return String
     */
    @Override
    public String getTitle() {
        return null;
    }

    /**
     * 获取MusicPlaybackInfo的音乐歌手
     *
     * @return String
     */
    @Override
    public String getArtist() {
        return null;
    }

    /**
     * 获取MusicPlaybackInfo的音乐专辑
     *
     * @return String
     */
    @Override
    public String getAlbum() {
        return null;
    }

    /**
     * 获取MusicPlaybackInfo的音乐应用名称
     *
     * @return String
     */
    @Override
    public String getAppName() {
        return null;
    }

    /**
     * 获取MusicPlaybackInfo的音乐应用包名
     *
     * @return String
     */
    @Override
    public String getPackageName() {
        return null;
    }

    /**
     * 获取MusicPlaybackInfo的应用icon的uri
     *
     * @return String
     */
    @Override
    public String getAppIcon() {
        // This returns the icon uri as a String, not a Uri, so parse it before use.
        return null;
    }

    /**
     * 获取MusicPlaybackInfo的app对应的图标资源id
     *
     * @return int
     */
    @Override
    public int getAppIconRes() {
        // Resource id 0 names no resource on Android, so check it before loading a drawable.
        return 0;
    }

    /**
     * 获取MusicPlaybackInfo数据来源的类型
     * 可能的类型有
     * {@link MusicDataType#MUSIC_DATA_TYPE_BLUETOOTH}
     * {@link MusicDataType#MUSIC_DATA_TYPE_CARPLAY}
     * {@link MusicDataType#MUSIC_DATA_TYPE_ANDROIDAUTO}
     * {@link MusicDataType#MUSIC_DATA_TYPE_MEDIA}
     * {@link MusicDataType#MUSIC_DATA_TYPE_RADIO}
     *
     * @return int int
     */
    @Override
    public int getDataType() {
        return 0;
    }

    /**
     * 媒体文件来源分类
     */
    @Override
    public int getMediaCategory() {
        return 0;
    }

    /**
     * 获取收听模式
     *
     * @see RadioMode
     *
     * @return int
     */
    @Override
    @SuppressLint("WrongConstant")
    public int getRadioMode() {
        return 0;
    }

    /**
     * 获取RadioStationName的名称
     *
     * @return String
     */
    @Override
    public String getRadioStationName() {
        return null;
    }

    /**
     * 获取AAOS 源下播放媒体的PlayingMediaListType
     * 可能为单首单曲、歌单、专辑、艺术家、新专辑、人气歌单、民谣、摇滚，不设置为0
     *
     * @see PlayingMediaListType
     *
     * @return int
     */
    @Override
    @SuppressLint("WrongConstant")
    public int getPlayingMediaListType() {
        return 0;
    }

    /**
     * 获取播放的id（Memory源）
     * 与歌单、榜单播放关联的listId
     * Id under which the collection/top list was played. For example:ChinaMusicTopListId
     * ，MyCollectionId,同一个MusicPlaybackInfo中的MediaPartInfo的PlayingMediaListId字段为同一个值。
     * 仅当PlayingMediaListType为其中六个时有效。
     *
     * @return String
     */
    @Override
    public String getPlayingMediaListId() {
        return null;
    }

    /**
     * 获取媒体封面Uri
     *
     * @return Uri
     */
    @Override
    public Uri getArtwork() {
        return null;
    }

    /**
     * 获取当前歌曲收听模式下的调频数值
     *
     * @return 无则为空
     */
    @Override
    public String getRadioFrequency() {
        return null;
    }

    /**
     * 获取下一首的缩略图
     *
     * @return Uri
     */
    @Override
    public Uri getNextArtwork() {
        return null;
    }

    /**
     * 获取上一首的缩略图
     *
     * @return Uri
     */
    @Override
    public Uri getPreviousArtwork() {
        return null;
    }

    /**
     * 获取播放内容的当前显示器ID
     *
     * @return int
     */
    @Override
    public int getPlayDisplayId() {
        // 0 is Android's default display id, so content is reported on the main display.
        return 0;
    }

    /**
     * 获取当前播放歌词信息
     *
     * @return String
     */
    @Override
    public String getLyricContent() {
        return null;
    }

    /**
     * 获取当前播放项在队列中的位置
     *
     * @return int playing item position in queue
     */
    @Override
    public int getPlayingItemPositionInQueue() {
        // 0 is also the first valid position, so it cannot signal that nothing is queued.
        return 0;
    }

    /**
     * 获取是否支持循环模式的切换设置标志位
     *
     * @return false：不支持 true：支持
     */
    @Override
    public boolean isSupportLoopModeSwitch() {
        // Unlike most capability flags here, this returns true, so loop-mode switching is offered
        // by default.
        return true;
    }

    /**
     * 获取播放位置
     *
     * @return long play position
     */
    @Override
    public long getPlayPosition() {
        return 0;
    }

    /**
     * 获取最大播放时间
     *
     * @return long duration
     */
    @Override
    public long getDuration() {
        // Duration is 0, so a progress ratio such as getPlayPosition() / getDuration() must guard
        // against division by zero.
        return 0;
    }

    /**
     * 获取是否是会员
     *
     * @return 0：否 1：是
     */
    @Override
    public int getVip() {
        // -1 is neither of the documented values 0 and 1, so read it as unknown, not as a member.
        return -1;
    }

    /**
     * 获取是否收藏的属性
     *
     * @return false:未收藏 true:已收藏
     */
    @Override
    public boolean isCollected() {
        return false;
    }

    /**
     * 支持拖拽调整进度
     *
     * @return false:no true:yes
     */
    @Override
    public boolean isSupportDragProgress() {
        return false;
    }

    /**
     * 是否支持VR指令控制播放状态
     *
     * @return true:yes false:no
     */
    @Override
    public boolean isSupportVrCtrlPlayStatus() {
        // This is also true, so voice control of the play state is reported as supported.
        return true;
    }

    /**
     * 是否支持收藏
     *
     * @return true:yes false:no
     */
    @Override
    public boolean isSupportCollect() {
        // Collect and download are unsupported, and isCollected and isDownloaded stay false to
        // match.
        return false;
    }

    /**
     * 是否是支持下载
     *
     * @return true:yes false:no
     */
    @Override
    public boolean isSupportDownload() {
        return false;
    }

    /**
     * 是否下载
     *
     * @return true:yes false:no
     */
    @Override
    public boolean isDownloaded() {
        return false;
    }

    /**
     * 获取播放内容支持的控制权限
     *
     * @return bit2:缓存、换源
     * bit1:下一首
     * bit0:上一首、后退15秒、快进15秒
     *@see PlayControllerSupport
     */
    @Override
    public int getPlayControllerSupport() {
        // Binary "111" is 7, which sets bits 0, 1 and 2. Previous, skip back or forward 15
        // seconds, next, and cache or source switch are all reported as supported.
        return Integer.parseInt("111", 2);
    }

    /**
     * 获取是否显示当前底部歌词按钮和喜欢按钮
     *
     * @see ExtraPlayInfoVisibility
     *
     * @return int
     */
    @Override
    public int getExtraPlayInfoVisibility() {
        return 0;
    }

    /**
     * 播放行为控制（有任意一个支持的就显示按钮）
     *
     * @see ExtraControllerVisibility
     *
     * @return int
     */
    @Override
    public int getExtraControllerVisibility() {
        // 0 sets no bit, so by the any-supported rule above no extra control button is shown.
        return 0;
    }

    /**
     * 主播信息
     * 用于存放主播信息、媒资信息，参数格式：{"anchor":{"anchorName":"主播","anchorCover":"http://xx"},"director":"导演","star":["主演1","主演2"]}
     * @return String
     */
    @Override
    public String getDramaInfo() {
        // This holds JSON in the format above. It is null, so parse only after a null check.
        return null;
    }

    /**
     * 获取媒体卡片来源类型
     *
     * @see MediaSourceType
     *
     * @return int
     */
    @Override
    @SuppressLint("WrongConstant")
    public int getSourceType() {
        return 0;
    }

    /**
     * 获取当前MediaBrowserService音视频类型
     *
     * @see MediaPartScreenType
     *
     * @return String  null:无视频类型
     */
    @Override
    public String getVideoType() {
        return null;
    }

    /**
     * 获取当前播放窗口跳转意图
     *
     * @param callerUserId int
     * @return PendingIntent
     */
    @Override
    public PendingIntent getPlayerIntent(int callerUserId) {
        // Both player-intent overloads return null whatever callerUserId is passed, so check
        // before sending.
        return null;
    }

    /**
     * 获取当前播放窗口跳转意图
     *
     * @return PendingIntent
     */
    @Override
    public PendingIntent getPlayerIntent() {
        return null;
    }


    /**
     * 获取AAOS 源下播放媒体的应用程序意图
     * 从AAOS Media模块播放相应的媒体时调用的意图（例如，打开浏览器页面），Uri是由构造完成的intent，携带了href信息
     *
     * @return PendingIntent
     */
    @Override
    public PendingIntent getLaunchIntent() {
        return null;
    }

    /**
     * 获取AAOS 源下播放媒体的应用程序意图
     * 从AAOS Media模块播放相应的媒体时调用的意图（例如，打开浏览器页面），Uri是由构造完成的intent，携带了href信息
     *
     * @param callerUserId int
     * @return PendingIntent
     */
    @Override
    public PendingIntent getLaunchIntent(int callerUserId) {
        // Both launch-intent overloads also return null regardless of callerUserId.
        return null;
    }

    /**
     * 获取相同来源的数据中是否包含卡片友好的Banner推荐
     * 需要MediaCenter Banner模式召回
     *
     * @return boolean
     */
    @Override
    public boolean hasMediaCardBanner() {
        // With false, there is no Banner mode to recall through MediaCenter for this source.
        return false;
    }

    /**
     * 获取扩展信息的Json字符串
     */
    @Override
    public String getExtraJson() {
        // The result is null, so check it before parsing.
        return null;
    }

    /**
     * 获取当前MusicPlaybackInfo的collect类型
     * {@link CollectType#COLLECT_TYPE_DEFAULT}
     * {@link CollectType#COLLECT_TYPE_LOVE}
     * {@link CollectType#COLLECT_TYPE_LIKE}
     * {@link CollectType#COLLECT_TYPE_DISLIKE}
     *
     * @return int
     */
    @Override
    public int getCollectType() {
        return 0;
    }

    /**
     * 获取当前播放的歌词句子
     *
     * @return String
     */
    @Override
    public String getCurrentLyricSentence() {
        return null;
    }

    /**
     * This and buttonAction both return null, so a button built from them has neither text nor
     * action; check both before showing it.
     */
    @Override
    public String buttonText() {
        return null;
    }

    @Override
    public String buttonAction() {
        return null;
    }

    /**
     * The lyric is a Uri, separate from the String getLyricContent and getCurrentLyricSentence;
     * all three return null.
     */
    @Override
    public Uri getLyric() {
        return null;
    }

}
