/*
 * Holds what the widget shows and does for one media item: texts, cover, lyric, play status and
 * mode, which controls are supported or visible, and the PendingIntents to send. Every constructor
 * parameter has a default, so callers can name only the fields they set. copyMedia rebuilds a
 * plain Media through the constructor, while clone copies fields and keeps the runtime class. In
 * both cases the copy shares the same intent and string objects. shortInfo and toString give log
 * text at two levels of detail.
 */
package com.zallezo.mediawidget.data

import android.app.PendingIntent

/**
 * Most properties are nullable yet default to an empty string, zero, false or -1, so readers must
 * handle both null and these defaults. Properties declared val can only be set here; changing them
 * needs a new instance.
 */
open class Media(
    var name: String? = "",
    var subTitle: String? = "",
    var duration: Long? = 0,
    var placeHolderRes: Int? = 0,
    var cover: String? = "",
    var path: String? = "",
    val frequency: String? = "",
    var pendingIntent: PendingIntent? = null,
    var playerIntent: PendingIntent? = null,
    val posInList: Int? = -1,
    val playStatus: Int = -1,
    var lyric: String? = "",
    val isSupportModeSwitch: Boolean = false,
    val playMode: Int? = -1,
    val isSupportCollect: Boolean = false,
    val isCollected: Boolean = false,
    var uuid: String? = "",
    val mediaListId: String? = "", // 对应播放列表的 id
    var mediaType: Int = -1,
    val collectType: Int? = -1,
    var appPackageName: String = "",
    var albumName: String? = "",
    var appName: String? = "",
    var appIcon: String? = "",
    val playlistType: Int? = 0,
    var folderName: String? = "",
    var isModeSwitchVisible: Boolean? = false, // 播放模式/小图标 是否可见
    var isCollectVisible: Boolean? = false, // 收藏(加锁)/大图标 是否可见
    var isSupportPlayPre: Boolean = true,
    var isSupportPlayPause: Boolean = true,
    var isSupportPlayNext: Boolean = true,
    var isRecommendVisible: Boolean? = false, // 大卡片是否可见
    var hasBanners: Boolean? = false, // 是否有轮播图
    var isPlayListVisible: Boolean? = true, // 播放列表是否可见
    var playListTitle: String? = "", // 播放列表的标题
    var isLyricVisible: Boolean? = false, //是否显示歌词
    var buttonText: String? = "", //播放主界面显示的文字内容
    var buttonAction: String? = "", //播放主按钮事件
    var appIconRes: Int? = 0,
    var isCollectAlbum: Boolean = false,
    var isCallPhone: Boolean = false,
    var isAlbumInfo: Boolean = false,
    var isDelVisible: Boolean = false,
    var switchToMv: Boolean = false,
    var isAddAlbum: Boolean = false,
    var isAddFavoritePlaylist: Boolean = false
) : Cloneable {
    fun copyMedia(): Media {
        // Arguments are positional and follow the constructor's order. A parameter inserted
        // mid-list shifts every later value, and between parameters of the same type it still
        // compiles while mixing them up. A parameter added at the end is left out and gets its
        // default. The result is always a plain Media, even when called on a subclass.
        return Media(
            name, subTitle, duration, placeHolderRes, cover, path, frequency, pendingIntent, playerIntent,
            posInList, playStatus, lyric, isSupportModeSwitch, playMode, isSupportCollect, isCollected, uuid,
            mediaListId, mediaType, collectType, appPackageName, albumName, appName, appIcon, playlistType,
            folderName, isModeSwitchVisible, isCollectVisible, isSupportPlayPre, isSupportPlayPause,
            isSupportPlayNext, isRecommendVisible, hasBanners, isPlayListVisible, playListTitle, isLyricVisible,
            buttonText, buttonAction, appIconRes, isCollectAlbum, isCallPhone, isAlbumInfo, isDelVisible,
            switchToMv, isAddAlbum, isAddFavoritePlaylist
        )
    }

    // Field-by-field copy of the same class (a subclass stays that subclass).
    public override fun clone(): Media {
        // Because the class implements Cloneable, Object.clone does not throw here, and the cast
        // holds since the copy has this object's class.
        return super.clone() as Media
    }

    fun shortInfo(): String {
        // Keeps only four fields, for short log lines.
        return "Media(name:$name,duration:$duration,playStatus:$playStatus,uuid:$uuid)"
    }


    override fun toString(): String {
        // pendingIntent, playerIntent, lyric and several other fields are not printed.
        return "Media(name:'$name', " +
                "subTitle:'$subTitle', " +
                "duration:$duration, " +
                "path:$path," +
                "freq:$frequency," +
                "folderName:$folderName, " +
                "playStatus:$playStatus, " +
                "isSupportModeSwitch:$isSupportModeSwitch, " +
                "playMode:$playMode, " +
                "isSupportCollect:$isSupportCollect, " +
                "isCollected:$isCollected, " +
                "uuid:$uuid, " +
                "mediaListId:$mediaListId, " +
                "mediaType:$mediaType, " +
                "appPackageName:$appPackageName, " +
                "albumName:$albumName, " +
                "smallVisible:$isModeSwitchVisible, " +
                "$isCollectVisible, " +
                "isSupportPlayAction:$isSupportPlayPre,$isSupportPlayPause,$isSupportPlayNext, " +
                "buttonText:$buttonText," +
                "BigCardVisible:$isRecommendVisible,$isPlayListVisible,$isLyricVisible," +
                "hasBanners:$hasBanners, " +
                "cover:'$cover'," +
                "iconRes:$appIconRes," +
                "appIcon: '$appIcon')"
    }
}
