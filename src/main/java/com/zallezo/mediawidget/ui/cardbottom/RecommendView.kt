/*
 * A FrameLayout card that shows a banner carousel, a column of XViews and a playlist of at most
 * four rows, plus loading and exception states. A host instance, set by the constructor's isHost,
 * fetches recommendations itself in init. It sends every change (banner page, playlist window,
 * title, error flag, current media) to its slave through showData, keyed by the string constants
 * below. A slave turns off banner auto-loop and only renders what showData delivers. Repository
 * results arrive on background threads and are handed to task objects posted to main-looper
 * handlers or to post(). isHost is read in init, so changing it later neither starts the fetch nor
 * adds the page listener.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import com.youth.banner.listener.OnPageChangeListener
import com.zallezo.lottie.ZallezoLoadingInfiniteView
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IRecommendView
import com.zallezo.mediawidget.data.CommonBanner
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.ResponseListener
import com.zallezo.mediawidget.ext.stopLoadingAndHide
import com.zallezo.mediawidget.mediacenter.MediaCenterPlayControl
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.resposity.BannerRepository
import com.zallezo.mediawidget.ui.view.IHostSlaveView
import com.zallezo.mediawidget.ui.view.MusicListItemView
import com.zallezo.mediawidget.ui.view.RecommendBanner
import com.zallezo.mediawidget.ui.view.XView
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NetworkUtils
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.rx.RxIOTask
import com.zallezo.mediawidget.utils.rx.RxJavaUtils
import com.zallezo.sdk.mediacenter.bean.IMediaPartInfo
import com.zallezo.sdk.mediacenter.bean.IMediaPartListInfo
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal
import java.util.concurrent.Executors
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommendView(
    context: Context,
    internal var isHost: Boolean = false
) : FrameLayout(context, null), IRecommendView<IMediaPartTotal>, IHostSlaveView, PageNameView,
    ICompatConfigChangeView, PageDataView {

    val TAG = "RecommendView"
    internal val container: LinearLayout
    internal val playListContainer: LinearLayout
    private val menuTitle: TextView
    val refreshIcon: ImageView

    private val refreshLayout: View

    //loading
    internal val loadingView: View?
    private val loadingText: TextView
    /**
     * The animation is cancelled at construction and again on detach, and it only plays while
     * getAllRecommend is loading.
     */
    internal val loadingImage: ZallezoLoadingInfiniteView

    private val contentGroup: Group

    //exception
    internal val exceptionLayout: View
    private val exceptionImage: ImageView
    private val exceptionText: TextView
    private val retryButton: Button

    // 存储当前的轮播数据
    internal val banners = mutableListOf<CommonBanner>()
    /**
     * These keys are the arg values that showData routes on. Host and slave are both RecommendView
     * instances, so sender and receiver share the same strings.
     */
    internal val bannerListKey: String = "banner_list"
    internal val xTypeKey: String = "x_type"
    internal val musicListTypeKey: String = "music_list_type"
    internal val musicMapTypeKey: String = "music_map_type"
    private val musicListTitleTypeKey: String = "music_list_title_type"
    private val bannerIndexKey: String = "banner_index"
    private val showErrorIndexKey: String = "show_error_index"
    private val musicListDataKey: String = "music_list_data"
    /**
     * Receives the host's mirrored updates; while it is null, nothing is mirrored.
     */
    internal var slaveView: IHostSlaveView? = null
    /**
     * Set by addBannerView only after its currentMedia check passes; BannerExpiredCallback reloads
     * banners from it.
     */
    var recommendTotal: IMediaPartTotal? = null
    internal var currentMedia: Media? = null
    internal val mediaItems = mutableListOf<IMediaPartInfo>()
    /**
     * refreshPlayList reads mediaMapKeys[item]!!, so every item in mediaItems needs an entry here.
     * On the host, addPlayList adds both together; on a slave they arrive separately, through
     * musicListTypeKey and musicMapTypeKey.
     */
    internal var mediaMapKeys: MutableMap<IMediaPartInfo, Int> = mutableMapOf()
    /**
     * Never reset in this class, so a newly delivered mediaItems list continues from the old
     * offset; it is only used modulo the list size.
     */
    private var playOffset = 0 //每次轮询的偏移值
    /** The play items the rows show now; the trace getters report these. */
    internal var shownPlayList: List<IMediaPartInfo> = emptyList()

    internal val xViewDataList = mutableListOf<XViewData>()

    /**
     * onDetachedFromWindow clears all its callbacks, which drops the pending 2-second
     * RecommendUpdateTask from getAllRecommend.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 单线程池，这里只使用一个线程
    private val singleExecutor = Executors.newSingleThreadExecutor()
    /**
     * Also bound to the main looper, but separate from mainHandler, so the clear in
     * onDetachedFromWindow leaves its posts in place.
     */
    private val workHandler = Handler(Looper.getMainLooper())
    internal val recommendBanner: RecommendBanner

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_online_recommend, this, true)
        recommendBanner = requireViewById<RecommendBanner>(R.id.media_banner_recommend)
        container = requireViewById(R.id.media_recommend_xcontainer)
        playListContainer = requireViewById(R.id.media_recommend_playlist)
        menuTitle = requireViewById(R.id.media_recommend_tv_menu_title)
        refreshIcon = requireViewById(R.id.media_recommend_iv_menu_refresh)
        refreshLayout = requireViewById(R.id.media_recommend_iv_menu_refresh_layout)
        // Unlike the other lookups, this one is allowed to fail and yields null instead of
        // throwing.
        loadingView = try {
            findViewById<View>(R.id.media_loading)?.apply {
                visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        loadingText = requireViewById(R.id.media_loading_txt)
        loadingImage = requireViewById(R.id.media_loading_img)
        loadingImage.cancelAnimation()
        contentGroup = requireViewById(R.id.media_recommend_content)
        exceptionLayout = requireViewById(R.id.exception_layout)
        exceptionImage = requireViewById(R.id.media_exception_img)
        exceptionText = requireViewById(R.id.media_exception_tv)
        retryButton = requireViewById(R.id.media_data_retry)
        refreshLayout.setOnClickListener(RecommendClickListener(this, 0))
        retryButton.setOnClickListener(RecommendClickListener(this, 1))
        // isHost is read only here, at construction; setHost and setHostView do not rerun this
        // branch.
        if (!isHost) {
            recommendBanner.isAutoLoop(false)
            LogHelper.printLog(Log.VERBOSE, "i am the slave view.", TAG)
        } else {
            getAllRecommend()
            recommendBanner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Sends recommendBanner.currentItem rather than the position argument; the slave
                // applies it with setCurrentItem through bannerIndexKey.
                override fun onPageSelected(position: Int) {
                    slaveView?.showData(recommendBanner.currentItem, bannerIndexKey)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        NightModePrinter.printNightMode(resources.configuration, "${TAG}_init")
    }

    /**
     * Puts the card in its loading state and starts the recommendation fetch. The repository call
     * runs in an IO task. Its callback posts CardUpdateTask(1, data) to workHandler, or
     * RecommendUpdateTask(1) if the body throws. It is also reachable through retryAllRecommend.
     */
    private fun getAllRecommend() {
        recommendBanner.visibility = View.GONE
        contentGroup.visibility = View.GONE
        exceptionLayout.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        loadingImage.playAnimation()
        // Posted whatever the fetch outcome. It is removed only if the view detaches within those
        // 2000 ms.
        mainHandler.postDelayed(RecommendUpdateTask(this, 2), 2000L)
        RxJavaUtils.executeIo(object : RxIOTask<Any>("") {
            override fun runIoTask(t: Any?) {
                MediaCenterRepository.getRecommend { data, i ->
                    try {
                        data?.mediaPartTabList?.forEach {
                            LogHelper.printLog(Log.VERBOSE, "tabName:${it.tabTitle}", TAG)
                        }
                        workHandler.post(
                            CardUpdateTask(
                                this@RecommendView,
                                1,
                                data
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        workHandler.post(
                            RecommendUpdateTask(
                                this@RecommendView,
                                1
                            )
                        )
                    }
                }
            }

        })

    }

    /**
     * Returns the next window of at most 4 items, wrapping around mediaItems, and advances
     * playOffset once per item. Example: 6 items at offset 4 gives indices 4, 5, 0, 1 and leaves
     * offset 8. An empty list returns nothing and never reaches the modulo. Every call moves the
     * window.
     */
    private fun getPlayList(): MutableList<IMediaPartInfo> {
        val localMediaList = mediaItems
        if (isHost) {
            // The host sends the offset to the slave before this call advances it.
            slaveView?.showData(playOffset)
        }
        val size = min(4, localMediaList.size)
        val resultList = ArrayList<IMediaPartInfo>(8)
        for (i in 0 until size) {
            resultList.add(localMediaList[playOffset % localMediaList.size])
            playOffset++
        }
        return resultList
    }

    override fun showRecommend(media: Media?) {
        // The uuid check reads currentMedia before the assignment below replaces it. A media with
        // the same uuid, or null, therefore submits no new task.
        if (isHost && media != null && media.uuid != currentMedia?.uuid) {
            val recommendTask = CardUpdateTask(this, 6, media)
            singleExecutor.submit(recommendTask)
        }
        // Assigned on every call, null included, and then pushed into each XView child already in
        // the container.
        currentMedia = media
        for (i in 0 until container.childCount) {
            val childAt = container.getChildAt(i)
            if (childAt is XView) {
                childAt.setMedia(currentMedia)
            }
        }
        // The slave handles this Media in showData by calling showRecommend with isHost false, so
        // it updates its views without submitting a task or mirroring back.
        if (isHost && media != null) {
            slaveView?.showData(media)
        }
    }

    /**
     * Routes by the runtime type of any and, for most types, by arg as well. The casts are
     * unchecked, so wrong element types only fail later, where the items are used.
     */
    override fun showData(any: Any, arg: String?) {
        LogHelper.printLog(Log.VERBOSE, "updateSlaveData:$any, arg:$arg", TAG)

        //行数据
        if (any is List<*>) {
            //轮播数据
            if (arg == bannerListKey) {
                post(RecommendTask(this, any))
            }
            //list类型数据
            if (arg == musicListTypeKey) {
                // Replaces the item list but leaves playOffset as it is. mediaMapKeys must arrive
                // separately through musicMapTypeKey before refreshPlayList runs.
                mediaItems.clear()
                mediaItems.addAll(any as Collection<IMediaPartInfo>)
            }
            //x类型数据
            if (arg == xTypeKey) {
                xViewDataList.clear()
                xViewDataList.addAll(any as Collection<XViewData>)
                refreshXViews()
            }

            //row的播放列表数据显示
            if (arg == musicListDataKey) {
                LogHelper.printLog(Log.VERBOSE, "addSlavePlayListView>${any.size}", TAG)
                playListContainer.removeAllViews()
                // Set before the rows are built, so the slave's trace getters report these items
                // at once; the rows themselves are built by the posted RecommendTask.
                shownPlayList = any as List<IMediaPartInfo>

                post(RecommendTask(any, this))
            }
        }

        if (any is MutableMap<*, *>) {

            if (arg == musicMapTypeKey) {
                // A new type map also clears the current rows and shownPlayList, so both trace
                // getters stop listing play items until new rows arrive.
                playListContainer.removeAllViews()
                shownPlayList = emptyList()
                mediaMapKeys = any as MutableMap<IMediaPartInfo, Int>
            }
        }

        if (any is Int) {

            if (arg == bannerIndexKey) {
                recommendBanner.setCurrentItem(any, true)
            }
        }

        if (any is Media) {
            showRecommend(any)
        }

        // Any Boolean switches state whatever arg is: true shows the exception layout, false the
        // content. The host sends it with showErrorIndexKey.
        if (any is Boolean) {
            if (any) {
                showException()
            } else {
                showContent()
            }
        }

        // Checked for every type of any; the host sends the playlist title here.
        if (arg == musicListTitleTypeKey) {
            menuTitle.text = any.toString()
        }

    }

    /**
     * Precondition is a non-null currentMedia. Without one it returns before storing recommend, so
     * recommendTotal keeps its old value. The listener lambdas run from a GlobalScope coroutine,
     * not the main thread, so each of them reaches the UI through post().
     */
    fun addBannerView(recommend: IMediaPartTotal, fromCache: Boolean) {
        if (currentMedia == null) {
            LogHelper.printLog(Log.VERBOSE, "addBannerView mCurrentMedia is null", TAG)
            return
        }
        recommendTotal = recommend
        // The fallback text is sent as the package name when appPackageName is null.
        val mediaPackageName = currentMedia?.appPackageName ?: "pkgName empty"
        LogHelper.printLog(
            Log.VERBOSE,
            "addBannerView:$mediaPackageName,recommend.pkg:${recommend.packAgeName}",
            TAG
        )
        val responseListener = ResponseListener<MutableList<CommonBanner>>().apply {
            success = { bannerItems ->
                post(CardBottomTask(1, this@RecommendView, recommend, bannerItems))
                LogHelper.printLog(Log.VERBOSE, "getBanner success:${bannerItems}", TAG)
            }

            // Errors and empty data change the UI only on the host, while success is posted on
            // both host and slave.
            error = { code, msg ->
                if (isHost) {
                    post(BannerErrorTask(this@RecommendView, code, msg, 1))
                }
                LogHelper.printLog(Log.WARN, "getBanner error:$code,msg:$msg", TAG)
            }

            dataEmpty = {
                if (isHost) {
                    post(RecommendUpdateTask(this@RecommendView, 0))
                }
                LogHelper.printLog(Log.WARN, "getBanner but data is null", TAG)
            }
        }

        // The network check only logs; the request below still runs offline.
        if (!NetworkUtils.hasInternetConnection(context)) {
            LogHelper.printLog(Log.VERBOSE, "banner no network", TAG)
        }
        GlobalScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    BannerRepository.getAllBanner(
                        mediaPackageName,
                        recommend,
                        fromCache
                    )
                }
                LogHelper.printLog(Log.DEBUG, "receive request result:$response", TAG)
                // Code 0 with data calls success, and code 0 with null data calls dataEmpty(-100).
                // Any other code calls error(code, errorMsg), and a thrown exception calls
                // error(-200, its text).
                if (response.code == 0) {
                    val data = response.data
                    if (data == null) {
                        responseListener.dataEmpty(-100)
                    } else {
                        responseListener.success(data as MutableList<CommonBanner>)
                    }
                } else {
                    responseListener.error(response.code, response.errorMsg)
                }
            } catch (exception: Exception) {
                responseListener.error(-200, exception.toString())
            }
        }
    }

    /**
     * Shows the next window of up to four items, replacing the rows. Example: with 3 items, the
     * first call builds 3 rows and later calls return early. With 6 items, each call replaces the
     * rows with the next 4 items from getPlayList.
     */
    fun refreshPlayList() {
        val tempMediaList = mediaItems
        // An empty list returns before showContent, so the loading or exception state stays as it
        // is.
        if (tempMediaList.isEmpty()) {
            LogHelper.printLog(Log.VERBOSE, "mPlayItemCollection is empty.", TAG)
            return
        }

        if (contentGroup.visibility != View.VISIBLE) {
            showContent()
        }

        if (tempMediaList.size <= 4 && playListContainer.childCount > 0) {
            //播放列表只要4个，不需要轮播了
            LogHelper.printLog(
                Log.VERBOSE,
                "size:${tempMediaList.size} & ${playListContainer.childCount}",
                TAG
            )
            return
        }
        // The refresh control appears only when there are more than four items to rotate through.
        refreshLayout.visibility = if (tempMediaList.size > 4) View.VISIBLE else View.GONE

        // 移除所有的 MusicListItemView
        playListContainer.removeAllViews()

        val curMediaList = getPlayList()
        shownPlayList = curMediaList
        for (mediaItem in curMediaList) {
            // Throws if the item has no entry in mediaMapKeys; the stored type picks the row's
            // layout in MusicListItemView.
            val type = mediaMapKeys[mediaItem]!!
            val musicListItemView = MusicListItemView(type, currentMedia, context)
            playListContainer.addView(musicListItemView)
            musicListItemView.setPlayController(MediaCenterPlayControl())
            musicListItemView.setPlayListData(mediaItem.mediaPartGather)
        }

        if (isHost) {
            // The host sends the exact window to the slave, which shows it through
            // musicListDataKey without running getPlayList itself.
            slaveView?.showData(curMediaList, musicListDataKey)
        }
    }

    /**
     * Rebuilds the whole XView column from xViewDataList, passing each view its index. It needs
     * calling after addXView calls, since addXView only appends data.
     */
    fun refreshXViews() {
        if (contentGroup.visibility != View.VISIBLE) {
            showContent()
        }

        container.removeAllViews()
        xViewDataList.forEachIndexed { index, it ->
            val type = it.dataType
            if (contentGroup.visibility != View.VISIBLE) {
                showContent()
            }
            val xView = XView(index, type, context)
            container.addView(xView)
            xView.setMedia(currentMedia)
            xView.setXData(it.mediaInfo.mediaPartGather)
            xView.setPlayController(MediaCenterPlayControl())
        }
    }

    /**
     * Accepts only lists with data type 2, display type 3 and at least one part. An empty title
     * falls back to a string resource, and one media package always gets its own title. The same
     * mediaInfo added twice appears twice in mediaItems, but keeps one map entry.
     */
    fun addPlayList(mediaInfo: IMediaPartInfo, list: IMediaPartListInfo) {

        val isMusicCard = list != null && list.mediaListDataType == 2 && list.mediaListDisplayType == 3 && list.mediaPartList.isNotEmpty()
        if (isMusicCard) {
            var title = list.mediaListTitle
            if (title == null) {
                title = resources.getString(R.string.media_recommend_playlist)
            }
            if (currentMedia?.appPackageName == "com.netease.cloudmusic.iot") {
                title = resources.getString(R.string.media_netease_playlist_title)
            }
            menuTitle.text = title
            if (isHost) {
                slaveView?.showData(title, musicListTitleTypeKey)
            }
            // Always 2 here because of the check above; refreshPlayList reads it as the row type.
            mediaMapKeys[mediaInfo] = list.mediaListDataType
            mediaItems.add(mediaInfo)
        }
    }

    fun addXView(mediaInfo: IMediaPartInfo, type: Int, list: IMediaPartListInfo) {
        // Display type 5 with a non-empty part list qualifies. The entry keeps the list's data
        // type, the caller's type and mediaInfo.
        val isXView = list != null && list.mediaListDisplayType == 5 && list.mediaPartList.isNotEmpty()
        LogHelper.printLog(Log.VERBOSE, "addXView isXView:${isXView}", TAG)
        if (isXView) {
            xViewDataList.add(XViewData(list.mediaListDataType, type, mediaInfo!!))
        }
    }

    /**
     * Leaves recommendBanner's visibility untouched; only showException and getAllRecommend hide
     * it.
     */
    fun showContent() {
        LogHelper.printLog(Log.VERBOSE, "showContent>>>", TAG)
        contentGroup.visibility = View.VISIBLE
        exceptionLayout.visibility = View.GONE

        loadingImage.stopLoadingAndHide(loadingView)

        if (isHost) {
            // The slave receives false and calls its own showContent, which does not mirror again
            // because its isHost is false.
            slaveView?.showData(false, showErrorIndexKey)
        }

    }

    fun showException() {
        LogHelper.printLog(Log.INFO, "showException>>>", TAG)
        recommendBanner.visibility = View.GONE
        contentGroup.visibility = View.GONE
        exceptionLayout.visibility = View.VISIBLE
        loadingImage.stopLoadingAndHide(loadingView)

        if (isHost) {
            slaveView?.showData(true, showErrorIndexKey)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.printLog(Log.VERBOSE, "attach!!!!!", TAG)
    }

    /**
     * Re-reads themed colors and drawables for views that stay in place across the change. The
     * banner adapter is notified so its pages rebind, and the playlist rows reapply their cover
     * foreground; the XViews in container are not touched here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, "${TAG}_onConfigurationChanged")
        val textColor1 = ResourceUtils.getThemeColor(context, R.color.text_color_1)
        val textColor2 = ResourceUtils.getThemeColor(context, R.color.text_color_2)
        menuTitle.setTextColor(textColor1)
        loadingText.setTextColor(textColor1)
        refreshIcon.setImageDrawable(
            ResourceUtils.getThemeDrawable(context, R.drawable.ic_hot_music_refresh)
        )
        exceptionText.setTextColor(textColor2)
        exceptionImage.setImageDrawable(
            ResourceUtils.getThemeDrawable(context, R.drawable.ic_load_fail)
        )

        retryButton.background =
            ResourceUtils.getThemeDrawable(context, R.drawable.bg_media_retry_button)
        retryButton.setTextColor(textColor1)

        recommendBanner.foreground =
            ResourceUtils.getThemeDrawable(context, R.drawable.media_banner_bg)
        recommendBanner.background =
            ResourceUtils.getThemeDrawable(context, R.drawable.ic_placeholder_banner)
        recommendBanner.adapter.notifyDataSetChanged()
        for (musicItemView in playListContainer.children) {
            if (musicItemView is MusicListItemView) {
                musicItemView.applyCoverForeground()
            }
        }
    }

    /**
     * Only changes the flag; the host behaviour set up in init is not started or undone.
     */
    fun setHost(isHost: Boolean) {
        this.isHost = isHost
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacksAndMessages(null)
        loadingImage.cancelAnimation()
    }

    fun setHostView(hostView: Boolean) {
        isHost = hostView
    }

    fun setSlaveView(view: IHostSlaveView) {
        this.slaveView = view
    }

    /**
     * Returns a fixed page name.
     */
    override fun getPageName(): String {
        return "推荐卡片"
    }

    /**
     * Banner entries add "00001" with no comma, while XView and playlist entries add one. Example:
     * 1 banner, 1 XView and 2 play items give "[0000100002,00003,00003,]". The play items are
     * the ones the rows show now; playOffset is left as it is.
     */
    override fun getTraceId(): String {
        LogHelper.printLog(1, "getTraceId>>call.", "LoopPageAdapter")
        var traceType = "["
        try {
            for (banner in banners) {
                traceType += "00001"
            }
            for (xData in xViewDataList) {
                traceType += "00002" + ","
            }
            for (mediaInfo in shownPlayList) {
                traceType += "00003" + ","
            }
            // Logged before the closing bracket is appended, so the log line has no "]".
            LogHelper.printLog(1, "getTraceId>>$traceType", "LoopPageAdapter")
            traceType += "]"
            return traceType
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "none"
    }

    /**
     * Lists each banner's pointCode and each XView's title, each followed by a comma, then the
     * menu title with no comma. Example: pointCode "a", XView title "b" and menu title "c" give
     * "[a,b,c]". Any exception returns "none".
     */
    override fun getTraceName(): String {
        var traceName = "["
        try {
            for (banner in banners) {
                traceName += "${banner.pointCode},"
            }
            for (xData in xViewDataList) {
                traceName += "${xData.mediaInfo.getMediaPartGather().getTitle()},"
            }
            traceName += menuTitle.text
            traceName += "]"
            LogHelper.printLog(1, "getTraceName>>$traceName", "LoopPageAdapter")
            return traceName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "none"
    }

    /**
     * Lists each banner's media type, then the playing list id of each XView and of each shown
     * play item, each followed by a comma, so a non-empty result ends with ",]". Any exception
     * returns "none".
     */
    override fun getTraceType(): String {
        var traceType = "["
        try {
            for (banner in banners) {
                traceType += "${banner.banner.mediaType},"
            }
            for (xData in xViewDataList) {
                traceType += "${xData.mediaInfo.getMediaPartGather().getPlayingMediaListId()},"
            }
            // The same play items as in getTraceId: the ones the rows show now.
            for (mediaInfo in shownPlayList) {
                traceType += "${mediaInfo.getMediaPartGather().getPlayingMediaListId()},"
            }
            LogHelper.printLog(1, "getTraceType>>$traceType", "LoopPageAdapter")
            traceType += "]"
            return traceType
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "none"
    }

    companion object {
        @JvmStatic
        fun retryAllRecommend(view: RecommendView) {
            view.getAllRecommend()
        }
    }

    /**
     * Puts refreshIcon's rotation back to 0 only when the animation ends; a cancel leaves it where
     * it stopped.
     */
    class RefreshAnimatorListener(view: RecommendView): Animator.AnimatorListener {

        private val view = view

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            // 在动画结束后，重置旋转角度
            view.refreshIcon.rotation = 0f
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    }
}
