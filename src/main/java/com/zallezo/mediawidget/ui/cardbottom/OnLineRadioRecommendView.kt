/*
 * Shows a recommendation card made of x entries and up to two rows of playlist items, with loading
 * and error states. A host instance loads tabs through MediaCenterRepository on an IO thread and
 * posts the result back to the main thread. updateRecommend sorts each tab's items into
 * xViewDataList or playItemCollection by the list's display and data types. showXViews and
 * showPlayList then rebuild the child views, and each showPlayList call takes the next window of
 * up to eight items in rotation. A host also pushes its collections, play index and media to
 * slaveView through showData with string tags, and a slave rebuilds from them instead of loading.
 */
package com.zallezo.mediawidget.ui.cardbottom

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
import com.google.gson.Gson
import com.zallezo.lottie.ZallezoLoadingInfiniteView
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IRecommendView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.ext.stopLoadingAndHide
import com.zallezo.mediawidget.mediacenter.MediaCenterPlayControl
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.ui.view.IHostSlaveView
import com.zallezo.mediawidget.ui.view.MusicListItemView
import com.zallezo.mediawidget.ui.view.XView
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.rx.RxIOTask
import com.zallezo.mediawidget.utils.rx.RxJavaUtils
import com.zallezo.sdk.mediacenter.bean.IMediaPartInfo
import com.zallezo.sdk.mediacenter.bean.IMediaPartListInfo
import com.zallezo.sdk.mediacenter.bean.IMediaPartTab

/**
 * host is read on every call, but only its constructor value starts a load, from init.
 */
class OnLineRadioRecommendView @JvmOverloads constructor(
    context: Context,
    private var host: Boolean = false
) : FrameLayout(context, null), IRecommendView<List<IMediaPartTab>>, IHostSlaveView, PageNameView,
    ICompatConfigChangeView, PageDataView {
    /**
     * Receiver of mirrored state, set by setSlaveView and used only while host is true.
     */
    private var slaveView: IHostSlaveView? = null
    internal val logTag = "OnLineRadioRecommendView"

    companion object {
        const val NO_TYPE = 0

        @JvmStatic
        fun reloadRecommend(view: OnLineRadioRecommendView){
            view.getAllRecommend()
        }
    }
    var currentMedia: Media? = null
    /**
     * Rotation offset into playItemCollection. It grows by one for each item taken and is reduced
     * modulo the collection size when used, so it is not reset when new data arrives.
     */
    private var playIndex = 0
    /** The play items the rows show now; the trace getters report these. */
    private var shownPlayList: List<IMediaPartInfo> = emptyList()
    /**
     * Tags passed as the arg of showData so the receiver can tell which collection a list or map
     * carries. Host and slave must use the same strings.
     */
    private val xTypeKey = "x_type"

    private val musicListTypeKey = "music_list_type"

    private val musicMapTypeKey = "music_map_type"

    private val musicListDataKey = "music_list_data"

    private val xViewDataList = ArrayList<XViewData>()
    /**
     * Data type for each play item, keyed by the item itself. showPlayList needs an entry for
     * every item it draws.
     */
    internal var itemTypeMap: MutableMap<IMediaPartInfo, Int> = LinkedHashMap()
    /**
     * All eligible play items from the last update, in tab order. The rows show a rotating window
     * of this list.
     */
    private val playItemCollection = ArrayList<IMediaPartInfo>()
    /**
     * Both handlers run on the main thread. Only delayHandler is cleared on detach.
     */
    private val delayHandler: Handler = Handler(Looper.getMainLooper())
    private val postHandler: Handler = Handler(Looper.getMainLooper())
    private val xContainer: LinearLayout
    internal val playlistTop: LinearLayout
    internal val playlistBottom: LinearLayout
    private val menuTitle: TextView
    internal val refreshIcon: ImageView
    internal val loadingView: View?
    private val loadingText: TextView
    internal val loadingImage: ZallezoLoadingInfiniteView
    private val contentGroup: Group

    private val exceptionLayout: View
    private val exceptionImage: ImageView
    private val exceptionText: TextView
    private val retryButton: Button
    /**
     * Switches to the loading state, then fetches on an IO thread and hands the tab list back
     * through postHandler. If reading the result throws, a task built with code 0 is posted
     * instead. A task built with code 1 is always scheduled 2000 ms later on delayHandler.
     */
    private fun getAllRecommend() {
        contentGroup.visibility = GONE
        exceptionLayout.visibility = GONE
        loadingView?.visibility = VISIBLE
        loadingImage.playAnimation()
        delayHandler.postDelayed(OnLineRadioLoadingTask(this, 1), 2000)
        RxJavaUtils.executeIo(object : RxIOTask<Any>("") {
            override fun runIoTask(any: Any?) {
                MediaCenterRepository.getRecommend { total, _ ->
                    try {
                        // A null result is treated as having no tabs.
                        val mediaPartList = total?.mediaPartTabList ?: emptyList<IMediaPartTab>()
                        for (mediaPart in mediaPartList) {
                            LogHelper.printLog(
                                Log.VERBOSE,
                                "tabName:" + mediaPart.tabTitle,
                                logTag
                            )
                        }
                        postHandler.post(
                            OnLineRadioPlayListTask(
                                this@OnLineRadioRecommendView,
                                mediaPartList
                            )
                        )
                    } catch (it: Exception) {
                        it.printStackTrace()
                        postHandler.post(OnLineRadioLoadingTask(this@OnLineRadioRecommendView, 0))
                    }
                }
            }
        })
    }

    /**
     * Takes up to eight items starting at playIndex and wraps around the list. With 10 items and
     * playIndex 0, the first call returns items 0 to 7 and leaves 8. The next call returns 8, 9
     * and 0 to 5 and leaves 16. With 3 items it returns just those 3, because i also stops at the
     * size. An empty list skips the loop, so the modulo never divides by zero. A host sends the
     * starting index to its slave before advancing.
     */
    private fun getPlayList(): MutableList<IMediaPartInfo> {
        if (host) {
            slaveView?.showData(playIndex)
        }
        val maxCount = 8
        val collect = ArrayList<IMediaPartInfo>(maxCount * 3)
        var i = 0
        while (i < playItemCollection.size && i < maxCount) {
            collect.add(playItemCollection[playIndex % playItemCollection.size])
            playIndex++
            i++
        }
        return collect
    }

    /**
     * Counts only the top row. Items fill the top row first, so zero here means both rows are
     * empty.
     */
    private fun getPlayListCurrentSize(): Int {
        return playlistTop.childCount
    }

    /**
     * Play rows receive currentMedia only when they are next rebuilt.
     */
    override fun showRecommend(media: Media?) {
        currentMedia = media
        for (i in 0 until xContainer.childCount) {
            val childAt = xContainer.getChildAt(i)
            if (childAt is XView) {
                childAt.setMedia(currentMedia)
            }
        }
        if (host && media != null) {
            slaveView?.showData(media)
        }
    }

    /**
     * Every view must be assigned before getAllRecommend runs, because it changes their
     * visibility. Only the loading view lookup may fail, and then it yields null. The refresh icon
     * and the retry button share one listener class, built with codes 0 and 1.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_online_radio_recommend, this, true)

        xContainer = requireViewById(R.id.media_recommend_xcontainer)
        playlistTop = requireViewById(R.id.media_recommend_playlist_top)
        playlistBottom = requireViewById(R.id.media_recommend_playlist_bottom)
        menuTitle = requireViewById(R.id.media_recommend_tv_menu_title)
        refreshIcon = requireViewById(R.id.media_recommend_iv_menu_refresh)

        loadingView = try {
            findViewById<View>(R.id.media_loading)?.apply {
                this.visibility = GONE
            }
        } catch (it: Exception) {
            it.printStackTrace()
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

        refreshIcon.setOnClickListener(OnLineRadioRefreshClickListener(this, 0))
        retryButton.setOnClickListener(OnLineRadioRefreshClickListener(this, 1))
        if (!host) {
            LogHelper.printLog(Log.VERBOSE, "i am the slave view.", logTag)
        } else {
            getAllRecommend()
        }

        NightModePrinter.printNightMode(resources.configuration, "${logTag}_init")
    }

    /**
     * Like setHostView, this only sets the flag and neither starts nor stops a load.
     */
    fun setHost(host: Boolean) {
        this.host = host
    }

    fun setHostView(isHostView: Boolean) {
        host = isHostView
    }

    /**
     * Applies state pushed by a host, chosen by the value's type and the arg tag. A play item list
     * replaces playItemCollection without drawing it. An x list replaces the entries and redraws
     * them. An Int sets playIndex, and a Media goes to showRecommend.
     */
    override fun showData(any: Any, arg: String?) {
        LogHelper.printLog(Log.VERBOSE, "updateSlaveData:$any, arg:$arg", logTag)
        if (any is List<*>) {
            // An empty list returns here, so it never clears the slave's collections.
            if (any.isEmpty()) return;
            if (arg == musicListTypeKey) {
                (playItemCollection as ArrayList<IMediaPartInfo>).clear()

                (playItemCollection as? ArrayList<IMediaPartInfo>)?.addAll(
                    any as Collection<IMediaPartInfo>
                )
            }
            if (arg == xTypeKey) {
                xViewDataList.clear()
                xViewDataList.addAll(any as Collection<XViewData>)
                showXViews()
            }
            // Clears both rows and records the list for the trace getters, then posts a task built
            // with it for the next frame.
            if (arg == musicListDataKey) {
                LogHelper.printLog(
                    Log.VERBOSE,
                    "addSlavePlayListView>" + any.size,
                    logTag
                )
                playlistTop.removeAllViews()
                playlistBottom.removeAllViews()
                shownPlayList = any as List<IMediaPartInfo>
                post(OnLineRadioPlayListTask(any as List<IMediaPartInfo>, this))
            }
        }
        // Clears the rows and replaces the type map used by later row draws.
        if (any is MutableMap<*, *> && arg == musicMapTypeKey) {
            playlistTop.removeAllViews()
            playlistBottom.removeAllViews()
            shownPlayList = emptyList()
            itemTypeMap = any as MutableMap<IMediaPartInfo, Int>
        }
        if (any is Int) {
            playIndex = any
        }
        if (any is Media) {
            showRecommend(any)
        }
    }

    /**
     * Does nothing while playItemCollection is empty, which leaves the rows as they are. Otherwise
     * it rebuilds both rows from the next window: indices 0 to 3 go to the top row and 4 to 7 to
     * the bottom row. A host then sends the drawn list to its slave.
     */
    fun showPlayList() {
        if (playItemCollection.isEmpty()) {
            LogHelper.printLog(Log.VERBOSE, "mPlayItemCollection is empty.", logTag)
            return
        }
        if (contentGroup.visibility != VISIBLE) {
            showContent()
        }
        playlistTop.removeAllViews()
        playlistBottom.removeAllViews()

        val playList = getPlayList()
        shownPlayList = playList

        for ((i, mediaPartInfo) in playList.withIndex()) {
            // Throws if the item is missing from itemTypeMap. updateRecommend fills the map and
            // the collection together.
            val mediaListDataType = itemTypeMap[mediaPartInfo]!!
            val musicListItemView = MusicListItemView(mediaListDataType, currentMedia, context)

            when {
                i < 4 -> playlistTop.addView(musicListItemView)
                else -> playlistBottom.addView(musicListItemView)
            }
            musicListItemView.playController = MediaCenterPlayControl()
            musicListItemView.setPlayListData(mediaPartInfo.mediaPartGather)
        }
        if (host) {
            slaveView?.showData(playList, musicListDataKey)
        }


    }


    /**
     * Rebuilds the x views in list order. Each view gets its position, data type, the current
     * media and a fixed height. Content is shown even when the list is empty.
     */
    fun showXViews() {
        if (contentGroup.visibility != VISIBLE) {
            showContent()
        }
        xContainer.removeAllViews()
        for ((i, xViewData) in xViewDataList.withIndex()) {
            if (contentGroup.visibility != VISIBLE) {
                showContent()
            }

            val type = xViewData.dataType
            val xView = XView(i, type, context)
            xContainer.addView(xView)
            xView.setMedia(currentMedia)
            xView.setXData(xViewData.mediaInfo.mediaPartGather)
            xView.setHeight(
                this.resources.getDimensionPixelSize(R.dimen.x_onlineradio_view_height)
            )
            xView.playController = MediaCenterPlayControl()
        }
    }

    /**
     * Records an entry only for lists with display type 5. The entry is built from the list's data
     * type, the item's index within that list and the item.
     */
    private fun addXView(
        mediaPartInfo: IMediaPartInfo,
        xViewIndex: Int,
        mediaPartListInfo: IMediaPartListInfo
    ) {
        val isXView =
            mediaPartListInfo.mediaListDisplayType == 5 && mediaPartListInfo.mediaPartList.isNotEmpty()
        LogHelper.printLog(Log.VERBOSE, "addXView isXView:$isXView", logTag)
        if (isXView) {
            xViewDataList.add(
                XViewData(
                    mediaPartListInfo.mediaListDataType,
                    xViewIndex,
                    mediaPartInfo
                )
            )

        }
    }

    /**
     * showException is the mirror of this method. Both stop the loading animation.
     */
    fun showContent() {
        LogHelper.printLog(Log.VERBOSE, "showContent>>>", logTag)
        contentGroup.visibility = VISIBLE
        exceptionLayout.visibility = GONE
        loadingImage.stopLoadingAndHide(loadingView)

    }

    override fun getPageName(): String {
        return "推荐卡片"
    }

    /**
     * Appends one "00002," per x entry and one "00003," per play item, with a trailing comma. For
     * example, 2 entries and 8 items give 10 codes. The items are the ones the rows show now, and
     * playIndex is left as it is. Returns "none" on any exception.
     */
    override fun getTraceId(): String {
        LogHelper.printLog(1, "getTraceId>>call.", "LoopPageAdapter")
        try {
            val result = StringBuilder("[")
            for (xView in xViewDataList) {
                result.append("00002,")
            }
            for (mediaPartInfo in shownPlayList) {
                result.append("00003,")
            }
            LogHelper.printLog(1, "getTraceId>>$result", "LoopPageAdapter")
            return "$result]"
        } catch (it: Exception) {
            it.printStackTrace()
        }
        return "none"
    }

    /**
     * Lists each x entry's title followed by the menu title. For example, two entries give
     * [A,B,Menu].
     */
    override fun getTraceName(): String {
        try {
            val result = StringBuilder("[")
            for (xViewData in xViewDataList) {
                result.append(xViewData.mediaInfo.mediaPartGather.title).append(",")
            }
            result.append(menuTitle.text).append("]")
            LogHelper.printLog(1, "getTraceName>>$result", "LoopPageAdapter")
            return result.toString()
        } catch (it: Exception) {
            it.printStackTrace()
        }
        return "none"
    }

    /**
     * Like getTraceId, this reports the items the rows show now.
     */
    override fun getTraceType(): String {
        try {
            val result = StringBuilder("[")
            for (xViewData in xViewDataList) {
                // Each value is followed by a comma. So 2 entries and 8 shown items give 10 ids,
                // with a comma just before ].
                result.append(xViewData.mediaInfo.mediaPartGather.playingMediaListId).append(",")
            }
            for (mediaPartInfo in shownPlayList) {
                result.append(mediaPartInfo.mediaPartGather.playingMediaListId).append(",")
            }
            LogHelper.printLog(1, "getTraceType>>$result", "LoopPageAdapter")
            return "$result]"
        } catch (it: Exception) {
            it.printStackTrace()
        }
        return "none"
    }

    fun showException() {
        LogHelper.printLog(Log.VERBOSE, "showException>>>", logTag)
        contentGroup.visibility = GONE
        exceptionLayout.visibility = VISIBLE
        loadingImage.stopLoadingAndHide(loadingView)

    }

    /**
     * 更新推荐内容
     * @param info List<IMediaPartTab>
     */
    fun updateRecommend(info: List<IMediaPartTab>?) {
        // A null info throws at the size read in the log line, and like any failure here it ends
        // in showException. Old collections and views are cleared before the new data is read, so
        // a failure leaves the card empty.
        try {
            val gson = Gson()
            LogHelper.printLog(
                Log.VERBOSE,
                "updateRecommend info:" + gson.toJson(
                    info
                ) + ", size:" + info!!.size,
                logTag
            )
            xContainer.removeAllViews()
            xViewDataList.clear()

            playlistTop.removeAllViews()
            playlistBottom.removeAllViews()
            itemTypeMap.clear()
            playItemCollection.clear()
            shownPlayList = emptyList()

            // Every tab appends to the same collections, and the slave push and both redraws run
            // after each tab. With two tabs, the first redraw shows tab one and the second shows
            // both, and playIndex advances at each redraw.
            for (iMediaPartTab in info) {
                LogHelper.printLog(
                    Log.VERBOSE,
                    "updateRecommend iMediaPartTab:" + gson.toJson(
                        iMediaPartTab
                    ),
                    logTag
                )
                val mediaPartList = iMediaPartTab.mediaPartList
                for (iMediaPartListInfo in mediaPartList) {
                    LogHelper.printLog(
                        Log.VERBOSE,
                        "updateRecommend iMediaPartListInfo:" + gson.toJson(
                            iMediaPartListInfo
                        ),
                        logTag
                    )
                    val mediaPartList_card = iMediaPartListInfo.mediaPartList
                    for ((i, iMediaPartInfo) in mediaPartList_card.withIndex()) {
                        LogHelper.printLog(
                            Log.VERBOSE,
                            "updateRecommend itemIMediaPartInfo:" + gson.toJson(
                                iMediaPartInfo
                            ),
                            logTag
                        )
                        addXView(iMediaPartInfo, i, iMediaPartListInfo)
                        // Play rows take items from lists with data type 2 and display type 4.
                        if (iMediaPartListInfo.mediaListDataType == 2
                            && iMediaPartListInfo.mediaListDisplayType == 4
                            && iMediaPartListInfo.mediaPartList.isNotEmpty()
                        ) {
                            itemTypeMap[iMediaPartInfo] = iMediaPartListInfo.mediaListDataType
                            playItemCollection.add(iMediaPartInfo)
                        }
                    }
                    LogHelper.printLog(
                        Log.VERBOSE,
                        "filterPlayList:" + itemTypeMap.size,
                        logTag
                    )

                }
                if (host) {
                    slaveView?.showData(xViewDataList, xTypeKey)
                    slaveView?.showData(playItemCollection, musicListTypeKey)
                    slaveView?.showData(itemTypeMap, musicMapTypeKey)
                }
                showXViews()
                showPlayList()

                LogHelper.printLog(
                    Log.VERBOSE,
                    "updateRecommend :" + xContainer.childCount + ", " + getPlayListCurrentSize(),
                    logTag
                )

            }
            // Falls back to the error state when no tabs arrived or nothing was drawn, for example
            // when no list matches either rule.
            if (info.isEmpty() || (xContainer.childCount == 0 && getPlayListCurrentSize() == 0)) {
                showException()
            } else {
                showContent()
            }
        } catch (e: Exception) {
            LogHelper.printLog(Log.VERBOSE, "updateRecommend异常:" + e.message, logTag)
            e.printStackTrace()
            showException()
        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.printLog(Log.VERBOSE, "onAttachedToWindow", logTag)

    }

    /**
     * The children are kept across the change, so each themed color and drawable is fetched again
     * and set. Every play item and x view also restyles itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, "${logTag}_onConfigurationChanged")
        val textColor1 = ResourceUtils.getThemeColor(context, R.color.text_color_1)
        val textColor2 = ResourceUtils.getThemeColor(context, R.color.text_color_2)
        menuTitle.setTextColor(textColor1)
        loadingText.setTextColor(textColor1)
        refreshIcon.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context,
                R.drawable.ic_hot_music_refresh
            )
        )
        exceptionText.setTextColor(textColor2)
        exceptionImage.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context,
                R.drawable.ic_load_fail
            )
        )
        retryButton.background = ResourceUtils.getThemeDrawable(
            context,
            R.drawable.bg_media_retry_button
        )
        retryButton.setTextColor(textColor1)
        for (playItem in playlistTop.children) {
            if (playItem is MusicListItemView) {
                playItem.applyCoverForeground()
            }
        }
        for (playItem in playlistBottom.children) {
            if (playItem is MusicListItemView) {
                playItem.applyCoverForeground()
            }
        }
        for (xView in xContainer.children) {
            if (xView is XView) {
                xView.refreshStyle()
            }

        }
    }

    /**
     * Drops the delayed task from getAllRecommend so that it does not run after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        delayHandler.removeCallbacksAndMessages(null)
    }
    /**
     * The slave receives state only on later loads and redraws, not the content already shown.
     */
    fun setSlaveView(slaveView: IHostSlaveView) {
        this.slaveView = slaveView
    }
}
