/*
 * Hosts a looping pager of bottom-card pages for the current media source and passes incoming
 * player updates on to those pages. updateMedia compares the incoming Media with the previous one
 * to decide whether the source changed. If it did, the method releases the old pages and builds a
 * new page list from the media type, app name or package name. It then restores the pager and
 * indicator positions saved for that package. Every call then pushes the media, play controller,
 * pending playlist and lyric to each page. The other interface methods each loop over the
 * adapter's pages and call the matching method on those that implement it.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IBottomPageController
import com.zallezo.mediawidget.base.IListPlayerController
import com.zallezo.mediawidget.base.ILyricView
import com.zallezo.mediawidget.base.IMediaView
import com.zallezo.mediawidget.base.IPlayListView
import com.zallezo.mediawidget.base.IProgressView
import com.zallezo.mediawidget.base.IRecommendView
import com.zallezo.mediawidget.base.IUsbView
import com.zallezo.mediawidget.data.COMMON_MUSIC
import com.zallezo.mediawidget.data.COMMON_VIDEO
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.Playlist
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.ui.adapter.LoopPageAdapter
import com.zallezo.mediawidget.ui.empty.BottomEmptyView
import com.zallezo.mediawidget.ui.empty.VideoEmptyView
import com.zallezo.mediawidget.ui.view.LoopViewPager
import com.zallezo.mediawidget.ui.view.PagerIndicator
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.PackageUtils
import java.lang.ref.SoftReference
import kotlin.math.max

/**
 * Implements the media, lyric, playlist, USB and progress view interfaces itself, so callers deal
 * with one object while the pages inside it change with the source.
 */
class CardBottom(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), IMediaView<Media>, ILyricView, IPlayListView, IUsbView,
    IProgressView {
    /**
     * Its adapter is only ever mPageAdapter. Setting pageKey to a package name lets it keep a
     * position per package in pageIndices.
     */
    val mViewPager: LoopViewPager
    /**
     * Bound to mViewPager in init. It keeps its own per-package positions in pagePositions,
     * separate from the pager's pageIndices.
     */
    val mPageIndicator: PagerIndicator
    /**
     * A single adapter instance reused across sources: updateMedia swaps its views list rather
     * than creating a new adapter, and every loop in this class reads pages from it by index.
     */
    val mPageAdapter: LoopPageAdapter
    /**
     * Media from the last updateMedia call; its appName, mediaType and playStatus decide whether
     * the next call keeps the existing pages. It is null before the first call, so that call
     * always rebuilds.
     */
    var mCurrentMedia: Media? = null
    /**
     * Set only by setPlayController, and read by updateMedia for every playlist page, so
     * setPlayController has to run before updateMedia reaches such a page. Because the reference
     * is soft, get() can return null, and then pages are left without a controller.
     */
    lateinit var mPlayControllerRef: SoftReference<IListPlayerController>
    /**
     * Last mount state passed to updateUsbState; it is written after the pages have been told.
     */
    var mUsbState = 0
    /**
     * Both animators are recreated on each attach and have their listeners removed on detach.
     */
    var mShowAnimator: ValueAnimator? = null
    /**
     * Runs from the full card height down to 0 and, unlike the show animator, has this view set as
     * its target.
     */
    var mHideAnimator: ValueAnimator? = null
    /**
     * Kept in a field so the same instance can be removed and re-added when the view is attached
     * again.
     */
    private lateinit var mPageChangeListener: ViewPager.OnPageChangeListener

    /**
     * 待下发给子卡片的播放列表
     */
    var mLyricListList: ArrayList<Media>? = null

    /**
     * Inflating with attachToRoot true makes this view the parent of the pager and indicator that
     * requireViewById looks up next. The adapter starts with an empty list until the first
     * updateMedia.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_card_bottom, this, true)
        mViewPager = requireViewById(R.id.card_bottom_vp)
        mPageIndicator = requireViewById(R.id.card_bottom_page_indicator)
        mPageIndicator.bindViewPager(mViewPager)
        mPageAdapter = LoopPageAdapter(ArrayList())
        mViewPager.setAdapter(mPageAdapter)
        // Keeps up to five pages on each side of the current one alive, which covers every page of
        // the longest lists built in updateMedia.
        mViewPager.offscreenPageLimit = 5
        mPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only pages implementing IBottomPageController are told they are shown; other pages
            // are ignored.
            override fun onPageSelected(position: Int) {
                val currChild = getPageView(position)
                if (currChild is IBottomPageController) {
                    currChild.onPageShow()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        mViewPager.addOnPageChangeListener(mPageChangeListener)
    }

    /**
     * Counts entries in the adapter's view list, not the pager's attached children.
     * onConfigurationChanged falls back to the real children when this count is 0.
     */
    private fun getViewPagerChildCount(): Int {
        return mPageAdapter.count
    }

    // The play-list form of updateMedia
    override fun <M : Media> bindMedia(media: M) {
        // The type parameter only widens the accepted argument; every subtype takes the same path.
        updateMedia(media)
    }

    /**
     * Works in two stages: a rebuild stage, skipped when isSameApp stays true, and an update stage
     * that always walks the current pages. Callers can therefore call it on every media change,
     * and pages are recreated only when the source differs.
     */
    override fun updateMedia(media: Media) {
        LogHelper.printLog(Log.VERBOSE, "<<updateMedia: $media", TAG)
        val bindMedia = media

        // isSameApp becomes true only when appName matches (TextUtils.equals, so two nulls match)
        // and mediaType matches. For mediaType 1 or 2, neither the new nor the old playStatus may
        // be 3.
        var isSameApp = false
        if (mCurrentMedia != null) {
            if (TextUtils.equals(bindMedia.appName, mCurrentMedia!!.appName)
                && (bindMedia.mediaType == mCurrentMedia!!.mediaType)
            ) {
                if (bindMedia.mediaType == 1 || bindMedia.mediaType == 2) {
                    // Example: old playStatus 3, new playStatus 1, same app and mediaType 1. The
                    // first test passes, but (old != 3 || new == 3) is false, so isSameApp stays
                    // false and the pages are rebuilt.
                    if (bindMedia.playStatus != 3 && (mCurrentMedia!!.playStatus != 3 || bindMedia.playStatus == 3)) {
                        isSameApp = true
                    }
                } else {
                    isSameApp = true
                }
            }
        }
        // Rebuild stage: old pages implementing IBottomPageController are released before the
        // adapter list is replaced with new views.
        if (!isSameApp) {
            for (i in mPageAdapter.views) {
                if (i is IBottomPageController) {
                    i.release()
                }
            }
            //重置数据
            MediaCenterRepository.playlistLiveData.setValue(
                Playlist(-1, -1, ArrayList())
            )
            val context = context
            val views = ArrayList<View>(3)
            // mediaType -1 picks empty-state pages by comparing appName with string resources. An
            // appName matching none of them gets the five-page default in the last branch.
            if (bindMedia.mediaType == -1) {
                val unknownAppName = bindMedia.appName
                if (unknownAppName == context.getString(R.string.bt_app_name)) {
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_NO_BT))
                } else if (unknownAppName == context.getString(R.string.usb_app_name_1) || unknownAppName == context.getString(
                        R.string.usb_app_name_2
                    )
                ) {
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_NO_USB))
                } else if (unknownAppName == context.getString(R.string.fm_app_name)) {
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_MEDIA_LIST_EMPTY))
                } else if (unknownAppName == context.getString(R.string.netease_app_name)) {
                    // On SDK P and below, isAppCodeDc50 chooses between CardListFactory's empty
                    // views and a fixed five-page list; above P the factory is always used.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        if (PackageUtils.isAppCodeDc50(context)) {
                            CardListFactory.addEmptyViews(views, context)
                        } else {
                            // Five-page lists share one shape: pages 4 and 5 repeat the types of
                            // pages 1 and 2, which matches the count - 2 that the indicator uses
                            // further down for a LoopViewPager.
                            views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
                            views.add(NeteaseEmptyRecommend(context))
                            views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM))
                            views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
                            views.add(NeteaseEmptyRecommend(context))
                        }
                    } else {
                        CardListFactory.addEmptyViews(views, context)
                    }
                } else if (unknownAppName == context.getString(R.string.aqt_app_name_1) || unknownAppName == context.getString(
                        R.string.aqt_app_name_2
                    )
                ) {
                    // Same five-page shape, except the first RecommendView is given the last one
                    // through setSlaveView, which links the two recommend copies.
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
                    val recommendView = RecommendView(
                        context, true
                    )
                    views.add(recommendView)
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
                    val innerRecommendView = RecommendView(context, false)
                    recommendView.setSlaveView(innerRecommendView)
                    views.add(innerRecommendView)
                } else if (unknownAppName == context.getString(R.string.bilibili_app_name)) {
                    // A single page; the update stage hides the indicator for a one-page list.
                    views.add(VideoEmptyView(context, VideoEmptyView.EMPTY_TYPE_VIDEO))
                } else if (unknownAppName == context.getString(R.string.media_app_name)
                    || unknownAppName == context.getString(R.string.onlineradio_app_name)
                ) {
                    // Four pages of two types, each repeated once, which gives the indicator a
                    // count of 2.
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND))
                } else if (unknownAppName == context.getString(R.string.qq_app_name)) {
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND))
                } else {
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
                    views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND))
                }
            } else {
                // Both `when` blocks run, so a media of type 1, 2 or 3 whose package is listed
                // below gets both page sets. The package block's else branch adds pages only for
                // mediaType 6, 10 and the COMMON types.
                when (bindMedia.mediaType) {
                    // playStatus 3 gives only a NO_USB empty page. Otherwise four pages are built,
                    // with pages 3 and 4 as second copies of pages 1 and 2. In each pair one view
                    // is marked host and is given the other through setSlaveView.
                    1 -> if (bindMedia.playStatus == 3) {
                        views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_NO_USB))
                    } else {
                        val usbLrcListView = UsbLrcListView(context)
                        views.add(usbLrcListView)
                        val usbListView = UsbListView(context)
                        usbListView.isHost = true
                        views.add(usbListView)
                        val innerUsbLrcListView = UsbLrcListView(context)
                        innerUsbLrcListView.isHost = true
                        innerUsbLrcListView.setSlaveView(usbLrcListView)
                        views.add(innerUsbLrcListView)
                        val innerUsbListView = UsbListView(context)
                        usbListView.setSlaveView(innerUsbListView)
                        views.add(innerUsbListView)
                    }

                    // Same split for mediaType 2: an empty Bluetooth page at playStatus 3,
                    // otherwise a single BluetoothLineView.
                    2 -> if (bindMedia.playStatus == 3) {
                        views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_NO_BT))
                    } else {
                        views.add(BluetoothLineView(context))
                    }

                    // mediaType 3 always adds one RadioListView, whatever the playStatus.
                    3 -> views.add(RadioListView(context))
                }
                // Package names choose a page set on their own, independently of the mediaType
                // block above, and must equal appPackageName exactly.
                when (bindMedia.appPackageName) {
                    "com.tencent.wecarflow", "com.zallezo.media.netease" -> {
                        //歌词、推荐、队列
                        val innerLrcListView = OnlineLrcListView(context)
                        views.add(innerLrcListView)
                        val innerRecommendView = RecommendView(context, true)
                        views.add(innerRecommendView)
                        views.add(OnlineListMusicView(context))
                        // The lyric copy at page 4 is a host holding page 1, and the recommend at
                        // page 2 holds page 5. The queue at page 3 has no copy.
                        val lrcListView = OnlineLrcListView(context)
                        lrcListView.isHost = true
                        lrcListView.setSlaveView(innerLrcListView)
                        views.add(lrcListView)
                        val recommendView = RecommendView(context, false)
                        innerRecommendView.setSlaveView(recommendView)
                        views.add(recommendView)
                    }

                    "com.zallezo.media.onlineradio" -> {
                        // Four radio pages: the host copy at page 3 links back to page 1, and the
                        // recommend at page 2 holds page 4.
                        val cloudRadioListView = CloudRadioListView(context)
                        views.add(cloudRadioListView)
                        val innerRecommendView = OnLineRadioRecommendView(context, true)
                        views.add(innerRecommendView)
                        val cloudRadioLyricListView = CloudRadioListView(context)
                        cloudRadioLyricListView.isHost = true
                        cloudRadioLyricListView.setSlaveView(cloudRadioListView)
                        views.add(cloudRadioLyricListView)
                        val recommendView = OnLineRadioRecommendView(context, false)
                        innerRecommendView.setSlaveView(recommendView)
                        views.add(recommendView)
                    }

                    "com.raldeno.hicar" -> {
                        // Four pages: the lyric at page 3 is a host holding page 1, and the host
                        // list at page 2 holds page 4.
                        val innerLrcListView = OnlineLrcListView(context)
                        views.add(innerLrcListView)
                        val hicarListView = HicarListView(context)
                        hicarListView.setHost(true)
                        views.add(hicarListView)
                        val lrcListView = OnlineLrcListView(context)
                        lrcListView.isHost = true
                        lrcListView.setSlaveView(innerLrcListView)
                        views.add(lrcListView)
                        val innerHicarListView = HicarListView(context)
                        hicarListView.setSlaveView(innerHicarListView)
                        views.add(innerHicarListView)
                    }

                    "com.zallezo.dlnavideo.rear", "com.zallezo.dlnavideo" ->
                        views.add(VideoEmptyView(context, VideoEmptyView.EMPTY_TYPE_DNLA))

                    "com.zallezo.media" -> {
                        //推薦、队列
                        val listMusicView = OnlineListMusicView(context)
                        views.add(listMusicView)
                        val innerRecommendView = RecommendView(context, true)
                        views.add(innerRecommendView)
                        // The host list at page 3 holds page 1, and the recommend at page 2 holds
                        // page 4.
                        val onlineListMusicView = OnlineListMusicView(context)
                        onlineListMusicView.setHost(true)
                        onlineListMusicView.setSlaveView(listMusicView)
                        views.add(onlineListMusicView)
                        val recommendView = RecommendView(context, false)
                        innerRecommendView.setSlaveView(recommendView)
                        views.add(recommendView)
                    }

                    "com.thunder.carplay", "com.arcvideo.car.video", "com.bilibili.bilithings", "cn.cmvideo.car.play" ->
                        views.add(VideoEmptyView(context, VideoEmptyView.EMPTY_TYPE_VIDEO))

                    "com.zallezo.media.podcast" -> {
                        //推薦、队列
                        val listMusicView = OnlineListMusicView(context)
                        views.add(listMusicView)
                        val innerRecommendView = RecommendView(context, true)
                        views.add(innerRecommendView)
                        // Built the same way as the four-page recommend-and-queue list two
                        // branches above.
                        val onlineListMusicView = OnlineListMusicView(context)
                        onlineListMusicView.setHost(true)
                        onlineListMusicView.setSlaveView(listMusicView)
                        views.add(onlineListMusicView)
                        val recommendView = RecommendView(context, false)
                        innerRecommendView.setSlaveView(recommendView)
                        views.add(recommendView)
                    }

                    "com.netease.cloudmusic.iot" -> {
                        // Same SDK and isAppCodeDc50 choice as the empty-state branch, but the
                        // factory call is addRecommendViews.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            if (PackageUtils.isAppCodeDc50(context)) {
                                CardListFactory.addRecommendViews(views, context)
                            } else {
                                views.add(NeteaseEmptyLyric(context))
                                views.add(NeteaseEmptyRecommend(context))
                                views.add(NeteaseEmptyListView(context))
                                views.add(NeteaseEmptyLyric(context))
                                views.add(NeteaseEmptyRecommend(context))
                            }
                        } else {
                            CardListFactory.addRecommendViews(views, context)
                        }
                    }

                    "jallatec.gallery", "dc1e.gallery" ->
                        views.add(VideoEmptyView(context, VideoEmptyView.EMPTY_TYPE_GALLERY))

                    "com.zallezo.media.qq" -> {
                        //歌词、推荐、队列
                        val innerLrcListView = OnlineLrcListView(context)
                        views.add(innerLrcListView)
                        val innerRecommendView = RecommendView(context, true)
                        views.add(innerRecommendView)
                        views.add(OnlineListMusicView(context))
                        // Same five-page lyric, recommend and queue layout and linking as the
                        // first package branch.
                        val lrcListView = OnlineLrcListView(context)
                        lrcListView.isHost = true
                        lrcListView.setSlaveView(innerLrcListView)
                        views.add(lrcListView)
                        val recommendView = RecommendView(context, false)
                        innerRecommendView.setSlaveView(recommendView)
                        views.add(recommendView)
                    }

                    "com.zallezo.applab" -> if (bindMedia.playStatus == 3) {
                        views.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM))
                    } else {
                        views.add(HicarListView(context))
                    }

                    else -> if (bindMedia.mediaType == 6) {
                        //歌词列表
                        val lyricListView = CommonLrcListView(context)
                        views.add(lyricListView)
                        //列表
                        val musicView = CommonListMusicView(context)
                        musicView.setHost(true)
                        views.add(musicView)
                        //歌词列表
                        val innerLyricListView = CommonLrcListView(context)
                        // Page 3 is a host holding page 1, and page 2 is a host holding page 4.
                        innerLyricListView.isHost = true
                        innerLyricListView.setSlaveView(lyricListView)
                        views.add(innerLyricListView)
                        //列表
                        val commonListMusicView = CommonListMusicView(context)
                        musicView.setSlaveView(commonListMusicView)
                        views.add(commonListMusicView)
                    } else if (bindMedia.mediaType == 10) {
                        // mediaType 10 gets one video empty page, so the indicator is hidden.
                        views.add(VideoEmptyView(context, VideoEmptyView.EMPTY_TYPE_VIDEO))
                    } else if (bindMedia.mediaType == COMMON_MUSIC || bindMedia.mediaType == COMMON_VIDEO) {
                        // For the COMMON types, the three visibility flags choose the cards. A
                        // flag counts only when it equals true.
                        val isLyricVisible = bindMedia.isLyricVisible
                        val isPlaylistVisible = bindMedia.isPlayListVisible
                        val isRecommendVisible = bindMedia.isRecommendVisible
                        LogHelper.printLog(
                            Log.VERBOSE,
                            isRecommendVisible.toString() + "/" + isPlaylistVisible + '/' + isLyricVisible,
                            "BottomCardFactory"
                        )
                        //分别表示显示推荐、队列、歌词个中卡片
                        var cardSum = 0
                        if (isRecommendVisible == true) {
                            cardSum += 1
                        }
                        if (isPlaylistVisible == true) {
                            cardSum += 1
                        }
                        if (isLyricVisible == true) {
                            cardSum += 1
                        }
                        // needCard only sizes the list. The `when` below switches on cardSum,
                        // where 0 leaves a lone CommonEmptyView.
                        val needCard = max(1, cardSum)
                        val useMediaViews = ArrayList<View>(needCard)
                        when (cardSum) {
                            0 ->                         //没有卡片，显示空白
                                useMediaViews.add(CommonEmptyView(context))

                            // Exactly one flag is true here, so exactly one of the three checks
                            // adds a page, and the indicator is hidden later.
                            1 -> {
                                //一个卡片很简单
                                if (isRecommendVisible == true) {
                                    //推荐卡片
                                    val recommendView = CommonRecommendView(context, false, 6)
                                    useMediaViews.add(recommendView)
                                }
                                if (isPlaylistVisible == true) {
                                    //队列卡片
                                    useMediaViews.add(CommonPlayListView(context))
                                }
                                if (isLyricVisible == true) {
                                    //歌词卡片
                                    useMediaViews.add(CommonLrcListView(context))
                                }
                            }

                            // With two flags true, exactly one of the three pair checks matches.
                            // twoCardViews therefore ends with four pages: first, second, copy of
                            // first, copy of second.
                            2 -> {
                                //2个卡片稍微复杂，有3中组合
                                val twoCardViews = ArrayList<View>(2)
                                if (isRecommendVisible == true && isPlaylistVisible == true) {
                                    //组合排序：队列-推荐-队列-推荐
                                    val playListView = CommonPlayListView(context)
                                    twoCardViews.add(playListView)
                                    val recommendView = CommonRecommendView(context, true, 4)
                                    twoCardViews.add(recommendView)
                                    val innerPlayListView = CommonPlayListView(context)
                                    innerPlayListView.setHost(true)
                                    innerPlayListView.setSlaveView(playListView)
                                    twoCardViews.add(innerPlayListView)
                                    val innerRecommendView = CommonRecommendView(context, false, 6)
                                    recommendView.setSlaveView(innerRecommendView)
                                    twoCardViews.add(innerRecommendView)
                                }
                                if (isRecommendVisible == true && isLyricVisible == true) {
                                    //组合排序：歌词-推荐-歌词-推荐
                                    val lrcListView = CommonLrcListView(context)
                                    twoCardViews.add(lrcListView)
                                    val recommendView = CommonRecommendView(context, true, 4)
                                    twoCardViews.add(recommendView)
                                    val innerLrcListView = CommonLrcListView(context)
                                    innerLrcListView.isHost = true
                                    innerLrcListView.setSlaveView(lrcListView)
                                    twoCardViews.add(innerLrcListView)
                                    val innerRecommendView = CommonRecommendView(context, false, 6)
                                    recommendView.setSlaveView(innerRecommendView)
                                    twoCardViews.add(innerRecommendView)
                                }
                                if (isLyricVisible == true && isPlaylistVisible == true) {
                                    //组合排序：歌词-队列-歌词-队列
                                    val lrcListView = CommonLrcListView(context)
                                    twoCardViews.add(lrcListView)
                                    val playListView = CommonPlayListView(context)
                                    playListView.setHost(true)
                                    twoCardViews.add(playListView)
                                    val innerLrcListView = CommonLrcListView(context)
                                    innerLrcListView.isHost = true
                                    innerLrcListView.setSlaveView(lrcListView)
                                    twoCardViews.add(innerLrcListView)
                                    val innerPlayListView = CommonPlayListView(context)
                                    playListView.setSlaveView(innerPlayListView)
                                    twoCardViews.add(innerPlayListView)
                                }
                                useMediaViews.addAll(twoCardViews)
                            }

                            // All three flags give five pages. The repeated lyric at page 4 is a
                            // host holding page 1, and the recommend at page 2 holds page 5.
                            3 -> {
                                //固定3种组合：歌词-推荐-队列
                                //歌词-推荐
                                val lrcListView = CommonLrcListView(context)
                                useMediaViews.add(lrcListView)
                                val recommendView = CommonRecommendView(context, true, 4)
                                useMediaViews.add(recommendView)
                                //队列
                                useMediaViews.add(CommonPlayListView(context))
                                //歌词-推荐
                                val innerLrcListView = CommonLrcListView(context)
                                innerLrcListView.isHost = true
                                innerLrcListView.setSlaveView(lrcListView)
                                useMediaViews.add(innerLrcListView)
                                val innerRecommendView = CommonRecommendView(context, false, 6)
                                recommendView.setSlaveView(innerRecommendView)
                                useMediaViews.add(innerRecommendView)
                            }

                            else -> useMediaViews.add(CommonEmptyView(context))
                        }
                        views.addAll(useMediaViews)
                    }
                }
            }
            // The same adapter is assigned again after its list is swapped, so the pager queries
            // it afresh for the new pages.
            mPageAdapter.views = (views)
            mViewPager.adapter = mPageAdapter
            //切换页面
            mViewPager.pageKey = (bindMedia.appPackageName)
            // pageIndices maps package names to the last pager position for that package. A stored
            // position is restored; otherwise the pager keeps its currentPosition.
            val pageIndices = mViewPager.pageIndices
            val pos = pageIndices[bindMedia.appPackageName]
            LogHelper.printLog(
                Log.VERBOSE,
                "<<updateCurrentSourceAppName_cur: " + bindMedia.appPackageName + ": pageIndex:" + mViewPager.currentPosition + " index: " + pos,
                mViewPager.logTag
            )
            if (pos != null) {
                mViewPager.currentPosition = pos
            }
            if (mViewPager.adapter != null) {
                val count: Int? = mViewPager.adapter!!.count
                // Jumps without smooth scrolling only when there is more than one page, then saves
                // the position under the package so the next rebuild for it returns there.
                if (count != null && count > 1) {
                    LogHelper.printLog(
                        Log.VERBOSE,
                        "<<pageIndex: " + mViewPager.currentPosition,
                        mViewPager.logTag
                    )
                    mViewPager.setCurrentItem(mViewPager.currentPosition, false)
                    pageIndices[bindMedia.appPackageName] = mViewPager.currentPosition
                }
            }
            //切换小点
            mPageIndicator.currentPageKey = (bindMedia.appPackageName)
            LogHelper.printLog(
                Log.VERBOSE,
                "<<updateCurrentSourceAppName_curIndex: " + mPageIndicator.currentItem,
                mPageIndicator.logTag
            )
            // The indicator's current item is re-applied and stored under the package in
            // pagePositions, mirroring what the pager does with pageIndices.
            mPageIndicator.setCurrentItem(mPageIndicator.currentItem)
            val pagePositions = mPageIndicator.pagePositions
            pagePositions[bindMedia.appPackageName] = mPageIndicator.currentItem

            // Removing mPageIndicator as a listener first means addViewPagerScrollListener starts
            // with it unregistered, whatever earlier rebuilds added.
            if (mPageIndicator.viewPager != null) {
                mPageIndicator.viewPager!!.removeOnPageChangeListener(mPageIndicator)
            }
            mPageIndicator.addViewPagerScrollListener()
            if (mPageIndicator.viewPager != null && mPageIndicator.viewPager!!.adapter != null) {
                val count = mPageIndicator.viewPager!!.adapter!!.count
                if (pagePositions[mPageIndicator.currentPageKey] != null) {
                    mPageIndicator.currentItem = (pagePositions[mPageIndicator.currentPageKey]!!)
                }
                // For a LoopViewPager the count is reduced by 2 once it exceeds 2. Five pages give
                // initialize(3) and four give initialize(2); counts of 1 or 2 pass through
                // unchanged.
                if (mPageIndicator.viewPager is LoopViewPager) {
                    //纠正一下count
                    if (count > 2) {
                        mPageIndicator.initialize(count - 2)
                    } else {
                        mPageIndicator.initialize(count)
                    }
                } else {
                    mPageIndicator.initialize(count)
                }
            }
            // Posted to the pager's queue with the new list, so CardUpdateTask runs only after
            // updateMedia has returned.
            mViewPager.post(CardUpdateTask(this, 2, views))
        }
        // Update stage, run on every call. A single page hides the indicator; any other count,
        // including 0, shows it.
        val bottomChildCount = getViewPagerChildCount()
        if (bottomChildCount == 1) {
            //只有一个孩子，就不用显示小点
            mPageIndicator.visibility = GONE
        } else {
            mPageIndicator.visibility = VISIBLE
        }
        // Records whether any playlist page received the pending list, which decides whether that
        // list is cleared after the loop.
        var isListUpDate = false
        //更新孩子的数据
        for (i in 0 until bottomChildCount) {
            val bottomChild = getPageView(i)
            if (bottomChild != null) {
                LogHelper.printLog(Log.VERBOSE, "IPlayListView updateMedia>$bottomChild", TAG)
                if (bottomChild is IPlayListView) {
                    // Each page gets the result of its own clone() call. The controller is passed
                    // only while the soft reference still holds it.
                    bottomChild.bindMedia(bindMedia.clone())
                    if (mPlayControllerRef.get() != null) {
                        bottomChild.setPlayController(mPlayControllerRef.get())
                    }
                    if (mLyricListList != null && !mLyricListList!!.isEmpty()) {
                        // Each page gets its own ArrayList copy, so clearing mLyricListList after
                        // the loop leaves the pages' lists intact.
                        val newList = ArrayList(mLyricListList!!)
                        bottomChild.setMediaList2(newList)
                        LogHelper.printLog(Log.VERBOSE, "updateList2:$newList", TAG)
                        isListUpDate = true
                    } else {
                        // With no pending list, nothing is delivered and only a log line is
                        // written.
                        try {
                            LogHelper.printLog(
                                Log.INFO,
                                "updateList3:$mLyricListList",
                                TAG
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (bottomChild is IRecommendView<*>) {
                    bottomChild.showRecommend(bindMedia.clone())
                }
                if (bottomChild is IMediaView<*>) {
                    (bottomChild as IMediaView<Media?>).updateMedia(bindMedia.clone())
                }
                // updateLyric walks every page itself and is called here once for each non-null
                // page. A failure is printed and does not stop the loop.
                try {
                    updateLyric(bindMedia)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The pending list is delivered once. After any playlist page has taken it, it is emptied,
        // so later calls do not resend it unless setMediaList2 runs again.
        if (mLyricListList != null && isListUpDate) {
            LogHelper.printLog(Log.VERBOSE, "clearPlayList>>", TAG)
            mLyricListList!!.clear()
        }
        // Saved last, so the comparison at the top of the next call sees this media.
        mCurrentMedia = bindMedia
    }

    /**
     * Forwards the position and duration to every page implementing IProgressView; other pages and
     * null entries are skipped.
     */
    override fun updateProgress(currPosition: Long, totalDuration: Long) {
        val bottomChildCount = getViewPagerChildCount()
        for (i in 0 until bottomChildCount) {
            val bottomChild = getPageView(i)
            if (bottomChild != null) {
                if (bottomChild is IProgressView) {
                    bottomChild.updateProgress(currPosition, totalDuration)
                }
            }
        }
    }

    /**
     * Stores the list as the pending mLyricListList for pages that updateMedia will set up, and
     * also delivers a snapshot to the current playlist pages.
     */
    override fun setMediaList2(mediaList: List<Media>) {
        // An ArrayList argument is kept as the same instance; any other List is copied into a new
        // ArrayList.
        val lists: ArrayList<Media> = if (mediaList is ArrayList<Media>) {
            mediaList
        } else {
            ArrayList(mediaList)
        }
        mLyricListList = lists
        // The snapshot is taken before posting. The pages therefore get the list as it was at this
        // call, even if updateMedia clears mLyricListList before the runnable runs.
        val snapshot = ArrayList(lists)
        mViewPager.post(Runnable {
            // The page count is read when the runnable runs, so only the pages present at that
            // moment receive the list.
            val bottomChildCount = getViewPagerChildCount()
            for (i in 0 until bottomChildCount) {
                val bottomChild = getPageView(i)
                if (bottomChild != null) {
                    if (bottomChild is IPlayListView) {
                        LogHelper.printLog(Log.VERBOSE, "updateList:$snapshot", TAG)
                        bottomChild.setMediaList2(snapshot)
                    }
                }
            }
        })
    }

    /**
     * Indexes the adapter's view list, not the pager's children; every caller loops from 0 to the
     * adapter count.
     */
    fun getPageView(index: Int): View? {
        return mPageAdapter.views[index]
    }

    /**
     * Passes the mount state to each page implementing IUsbView before recording it.
     */
    override fun updateUsbState(mountState: Int) {
        val bottomChildCount = getViewPagerChildCount()
        for (i in 0 until bottomChildCount) {
            val bottomChild = getPageView(i)
            if (bottomChild != null) {
                if (bottomChild is IUsbView) {
                    bottomChild.updateUsbState(mountState)
                }
            }
        }
        //记录当前挂载状态
        LogHelper.printLog(Log.VERBOSE, "refreshMountStatus:$mountState", TAG)
        mUsbState = mountState
    }

    /**
     * Returns false for every context.
     */
    override fun isAvailable(context: Context): Boolean {
        return false
    }

    /**
     * A negative z draws this view beneath siblings with a higher z. The page listener is removed
     * before being added so repeated attaches register it only once. It has to be re-added because
     * onDetachedFromWindow clears all of the pager's listeners.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        z = -1f
        mViewPager.removeOnPageChangeListener(mPageChangeListener)
        mViewPager.addOnPageChangeListener(mPageChangeListener)
        // The animators are rebuilt on each attach, so their height comes from the current
        // resources. Both run for 500 ms linearly: show goes from 0 up to the height, hide from
        // the height down to 0.
        val totalHeight = resources.getDimensionPixelSize(R.dimen.card_bottom_height)
        LogHelper.printLog(Log.VERBOSE, "initAnimator:$totalHeight", TAG)
        mShowAnimator = ValueAnimator.ofInt(0, totalHeight)
        mShowAnimator!!.duration = 500
        mShowAnimator!!.interpolator = LinearInterpolator()
        mHideAnimator = ValueAnimator.ofInt(totalHeight, 0)
        mHideAnimator!!.setTarget(this)
        mHideAnimator!!.duration = 500
        mHideAnimator!!.interpolator = LinearInterpolator()
    }

    /**
     * Passes the new configuration to pages implementing ICompatConfigChangeView.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, "CardBottom_onConfigurationChanged")
        val mLoopViewPager2 = mViewPager
        LogHelper.printLog(Log.DEBUG, "mViewPager:$mLoopViewPager2", TAG)
        if (mLoopViewPager2 != null && mLoopViewPager2.adapter != null) {
            val childCount = getViewPagerChildCount()
            LogHelper.printLog(Log.DEBUG, "mViewPager childCount:$childCount", TAG)
            run {
                var i = 0
                while (i < childCount) {
                    val child = getPageView(i)
                    if (child is ICompatConfigChangeView) {
                        LogHelper.printLog(Log.DEBUG, "mViewPager child:$child", TAG)
                        child.onConfigurationChanged(newConfig)
                    }
                    i++
                }
            }
            // When the adapter list is empty, it falls back to the pager's actual child views.
            if (childCount == 0) {
                val viewGroup = mLoopViewPager2
                val childCount2 = viewGroup.childCount
                LogHelper.printLog(Log.INFO, "mViewPager childCount:$childCount2", TAG)
                for (i in 0 until childCount2) {
                    val child2 = viewGroup.getChildAt(i)
                    if (child2 is ICompatConfigChangeView) {
                        LogHelper.printLog(Log.INFO, "mViewPager child:$child2", TAG)
                        child2.onConfigurationChanged(newConfig)
                    }
                }
            }
        }
    }

    /**
     * Strips listeners from both animators and cancels any that are running. Clearing the pager's
     * listeners removes mPageChangeListener and the indicator, and onAttachedToWindow adds back
     * only mPageChangeListener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mShowAnimator != null) {
            mShowAnimator!!.removeAllListeners()
            mShowAnimator!!.removeAllUpdateListeners()
            if (mShowAnimator!!.isRunning) {
                mShowAnimator!!.cancel()
                mShowAnimator = null
            }
        }
        if (mHideAnimator != null) {
            mHideAnimator!!.removeAllListeners()
            mHideAnimator!!.removeAllUpdateListeners()
            if (mHideAnimator!!.isRunning) {
                mHideAnimator!!.cancel()
                mHideAnimator = null
            }
        }
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners()
        }
    }

    /**
     * The controller is kept softly for pages that updateMedia creates later, and is handed
     * directly to the current playlist pages.
     */
    override fun setPlayController(controller: IListPlayerController) {
        val bottomChildCount = getViewPagerChildCount()
        mPlayControllerRef = SoftReference(controller)
        for (i in 0 until bottomChildCount) {
            val bottomChild = getPageView(i)
            if (bottomChild != null) {
                if (bottomChild is IPlayListView) {
                    bottomChild.setPlayController(controller)
                }
            }
        }
    }

    /**
     * Each lyric page is called inside its own try, so one page throwing does not keep the rest
     * from updating.
     */
    override fun updateLyric(media: Media) {
        val bottomChildCount = getViewPagerChildCount()
        for (i in 0 until bottomChildCount) {
            val bottomChild = getPageView(i)
            if (bottomChild is ILyricView) {
                try {
                    bottomChild.updateLyric(media)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        private const val TAG = "CardBottom"
    }
}
