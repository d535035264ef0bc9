/*
 * Builds analytics event maps for the media card and sends every one through the private track
 * method to SensorAPICompat. playState drops invalid and repeated states, remembers the last
 * accepted Media in mTrackMedia, and labels it as audio, video or other by package name.
 * traceClick and switchCardPage read that remembered media's app name, so they send "none" until
 * playState has accepted an item. collectData and switchFloatLyric also emit a click event through
 * traceClick.
 */
package com.zallezo.mediawidget.data.track

import android.os.Looper
import android.util.Log
import com.zallezo.dataprovider.compat.SensorAPICompat
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic

object TrackHelper {
    private const val TAG = "TrackHelper"

    /**
     * Single worker thread, so reports submitted from the main thread are sent one at a time in
     * submission order.
     */
    private val mThreadPool =
        Executors.newSingleThreadExecutor()
    /**
     * Last Media accepted by playState; used to drop repeats and to fill media_card_page_name.
     */
    private var mTrackMedia: Media? = null

    /**
     * Packages labelled as songs in playState; matching is exact membership, checked before
     * VIDEO_PKG_LIST.
     */
    private val AUDIO_PKG_LIST = listOf<String>(
        "com.zallezo.media.qq",
        "com.zallezo.media.netease",
        "com.zallezo.media.onlineradio",
        "com.zallezo.media",
        "com.jallatec.multimedia",
        "com.zallezo.local",
        "com.tencent.wecarflow",
        "com.ts.radio",
        "com.ts.mediacenter",
        "com.fce.onlinemedia"
    )

    private val VIDEO_PKG_LIST = listOf<String>(
        "com.zallezo.dlnavideo",
        "com.zallezo.dlnavideo.rear",
        "dc1e.gallery",
        "jallatec.gallery",
        "dc1e.gallery.rear",
        "jallatec.gallery.rear",
        "com.bilibili.bilithings",
        "com.arcvideo.car.video",
        "com.thunder.carplay",
        "cn.cmvideo.car.play"
    )

    /**
     * 主线程中调用时切换到后台线程上报
     */
    private fun track(eventName: String, params: Map<String, Any>) {
        // On the main thread the report is queued on mThreadPool and this returns at once; on any
        // other thread it runs inline on the caller.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mThreadPool.submit(Runnable { SensorAPICompat.track(eventName, params) })
        } else {
            com.zallezo.dataprovider.compat.SensorAPICompat.track(eventName, params)
        }
    }

    @JvmStatic
    fun trackKtvSwitch(eventName: String, params: Map<String, Any>) {
        track(eventName, params)
    }

    /**
     * 收藏歌曲
     */
    fun collectData(media: Media, collect: Boolean) {
        val collectType = if (collect) "收藏" else "取消收藏"
        // The click event goes out before the collect event; traceClick catches its own errors, so
        // a failure there does not stop the collect report.
        if (collect) {
            traceClick("MusicCard", "00001", "收藏", "按钮")
        } else {
            traceClick("MusicCard", "00002", "取消收藏", "按钮")
        }
        try {
            val map = mapOf(
                "multimedia_content_id" to (media.uuid ?: "none"),
                "multimedia_content_name" to (media.name ?: "none"),
                "collect_type" to collectType
            )
            track("launcher_desk_Multimedia_collect_song", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 音乐播放暂停
     */
    fun playState(media: Media) {
        try {
            // Rejected before any comparison or store, so mTrackMedia keeps the previous media.
            if (media.mediaType == -1) {
                LogHelper.printLog(2, "playState 无效数据:" + media.mediaType, TAG)
                return
            }
            val state = media.playStatus
            if (state == 0x03 || state == 0x06) {
                LogHelper.printLog(2, "playState 无效数据:" + state, TAG)
                return
            }
            // Drops a repeat of the last accepted item: same uuid, compared case-sensitively, and
            // same playStatus; two null uuids count as equal.
            if (mTrackMedia != null && media.uuid.equals(
                    mTrackMedia?.uuid,
                    false
                ) && state == mTrackMedia?.playStatus
            ) {
                Log.d(
                    TAG,
                    "playState数据uuid&playStatus重复>" + media.name + ";" + media.uuid + ";" + state
                )
                return
            }
            // A second repeat check on cover plus playStatus catches an item with a new uuid but
            // the same cover and state.
            if (mTrackMedia != null && media.cover.equals(
                    mTrackMedia?.cover,
                    false
                ) && state == mTrackMedia?.playStatus
            ) {
                Log.d(
                    TAG,
                    "playState数据cover&playStatus重复>" + media.cover + ";" + media.mediaType + ";" + state
                )
                return
            }
            // Stored after the filters but before the map is built, so later calls are compared
            // with this item even if building the map throws.
            mTrackMedia = media
            // States 1, 11 and 12 send the play event; any other state that got this far, for
            // example 2, sends the pause event.
            val isPlay = state == 1
                    || state == 11
                    || state == 12
            // For example com.tencent.wecarflow gives 歌曲, com.zallezo.dlnavideo gives 视频, and an
            // unlisted package with appName X gives other_X.
            val mediaType =
                if (AUDIO_PKG_LIST.contains(media.appPackageName)) "歌曲" else if (VIDEO_PKG_LIST.contains(
                        media.appPackageName
                    )
                ) "视频" else "other_" + media.appName
            // Null fields fall back to none, 0, -1 or 87.5; the session id joins uuid and the
            // current milliseconds, so uuid abc at time 1700 gives abc1700.
            val map = mapOf(
                "Multimedia_album_name" to (media.albumName ?: "none"),
                "Multimedia_artist_name" to (media.subTitle ?: "none"),
                "multimedia_content_duration" to (media.duration ?: 0L),
                "multimedia_content_id" to (media.uuid ?: "none"),
                "multimedia_content_name" to (media.name ?: "none"),
                "multimedia_content_type" to mediaType,
                "multimedia_content_subtype" to "none",
                "Multimedia_cycle_mode" to (media.playMode ?: -1).toString(),
                "multimedia_frequency" to (media.frequency ?: "87.5"),
                "multimedia_list_id" to (media.mediaListId ?: "none"),
                "multimedia_content_operation_type" to 9,
                "multimedia_content_play_type" to "页面按键",
                "multimedia_content_play_source" to (media.mediaListId ?: "none"),
                "multimedia_content_app_type" to (media.appName ?: "none"),
                "Multimedia_session_id" to (media.uuid + System.currentTimeMillis()),
                "multimedia_station_name" to "none",
                "Multimedia_duration" to (MediaCenterRepository.progressLiveData.value
                    ?: 0L)
            )

            if (isPlay) {
                track("launcher_desk_Multimedia_play", map)
            } else {
                track("launcher_desk_Multimedia_pause", map)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 切换卡片页
     */
    fun switchCardPage(
        pageName: String?,
        id:String?,
        name:String?,
        type:String?,
    ) {
        try {
            // Same map shape as traceClick but sent as a page-view event; null arguments fall back
            // to their parameter names.
            val map = mapOf(
                "app_name" to "Widget",
                "media_card_page_name" to (mTrackMedia?.appName ?: "none"),
                "tab_page_name" to (pageName ?: "pageName"),
                "content_id_list" to (id ?: "id"),
                "content_name_list" to (name ?: "name"),
                "content_type_list" to (type ?: "type"),
            )
            track("launcher_desk_Multimedia_pages_view", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 悬浮歌词开关
     */
    fun switchFloatLyric(status: Boolean) {
        try {
            // If this track call throws, the following click event is skipped.
            track(
                "launcher_desk_Multimedia_lyric_switch",
                mapOf("switch_status" to status)
            )
            traceClick("MusicCard", "00007", "悬浮歌词", "按钮")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 切换音乐源
     * source_name 播放源名称
     */
    fun switchMediaSource(source: MediaAppInfo) {
        try {
            // The same map is reported under two event names, in this order.
            val params = mapOf("source_name" to source.name)
            track("launcher_desk_Multimedia_change", params)
            track("launcher_desk_mini_media_source_open",params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 点击多媒体卡片元素
     */
    fun traceClick(pageName: String?, id: String?, name: String?, type: String?) {
        try {
            // A null argument is sent as its parameter name, for example a null id becomes id,
            // while media_card_page_name comes from mTrackMedia.
            val remap = mapOf(
                "app_name" to "Widget",
                "media_card_page_name" to (mTrackMedia?.appName ?: "none"),
                "tab_page_name" to (pageName ?: "pageName"),
                "content_id_list" to (id ?: "id"),
                "content_name_list" to (name ?: "name"),
                "content_type_list" to (type ?: "type"),
            )
            LogHelper.printLog(1, "traceClick>>$remap.", "Track")
            track("launcher_desk_Multimedia_click", remap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
