/*
 * Renders a recommendation card made of a banner, a row of X cards built from display-type-5
 * lists, and up to eight playlist entries split across two rows, with loading, content and error
 * states switched on one content group. A host instance starts a background fetch from its
 * constructor and hands the result to CardUpdateTask on the main thread. As the host collects
 * data, it pushes each piece to an optional slave view through showData, keyed by a string. A
 * slave never starts a fetch from its constructor and rebuilds only from what the host pushes.
 * Banner requests run in a coroutine and report back through ResponseListener callbacks that post
 * tasks to this view.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.min

class CommonRecommendView(context: Context, host: Boolean, flag: Int) :
    FrameLayout(context, null), IRecommendView<IMediaPartTotal>, IHostSlaveView, PageNameView,
    ICompatConfigChangeView, PageDataView {

    val logTag: String
    /**
     * String keys passed as the arg of showData between host and slave. Each key selects which
     * collection an incoming list or map replaces.
     */
    val xTypeKey: String
    val bannerListKey: String
    val musicListTypeKey: String
    val musicMapTypeKey: String
    val musicListDataKey: String
    /**
     * Only a host pushes data to the slave and reacts to banner errors or empty banner data. The
     * value comes from the constructor unless flag bit 2 forces false, and setHost or setHostView
     * can change it later.
     */
    var mIsHost: Boolean
    var mCurrentMedia: Media? = null
    /**
     * Set only by addBannerView, and kept for later banner reloads such as the one in
     * BannerExpiredListener.
     */
    var mRecommendTotal: IMediaPartTotal? = null
    /**
     * Running cursor into mPlayItemCollection. takePlayItems advances it once per item taken and
     * wraps it with modulo, so successive calls rotate through the pool. A slave receives the
     * host's value as a bare Int in showData.
     */
    var mPlayIndex = 0
    /** The play items the rows show now; the trace getters report these. */
    var mShownPlayItems: List<IMediaPartInfo> = emptyList()
    var mSlaveView: IHostSlaveView? = null
    val tempList: ArrayList<Any?>
    /**
     * Filled by collectXView with one entry per item of each display-type-5 list. addXViews builds
     * one XView per entry, and the trace getters walk this list.
     */
    val mXViewDataList: ArrayList<XViewData>
    /**
     * Maps each playlist item to its list's data type, which the filter in updateRecommend makes 2
     * for every entry. addPlayListViews looks each taken item up with !!, so every item in
     * mPlayItemCollection must also be a key here.
     */
    var mPlayItemIndexMap: MutableMap<IMediaPartInfo, Int>
    val mPlayItemCollection: ArrayList<IMediaPartInfo>
    val mBanner: RecommendBanner
    val mXContainer: LinearLayout
    val mPlaylistTop: LinearLayout
    val mPlaylistBottom: LinearLayout
    /**
     * Holds the delayed task posted by getAllRecommend. onDetachedFromWindow clears all callbacks
     * on this handler only, not on uiHandler.
     */
    val mainHandler : Handler=Handler(Looper.getMainLooper())

    /**
     * 菜单的标题
     */
    val mMenuTitle: TextView

    /**
     * 刷新按钮
     */
    val mRefreshIcon: ImageView

    /**
     * 加载中提示
     */
    var mLoadingView: View? = null

    /**
     * 加载中提示
     */
    val mLoadingText: TextView
    val mLoadingImage: ZallezoLoadingInfiniteView

    /**
     * 展示数据的整体容器
     */
    val mContentGroup: Group
    val exceptionLayout: View

    /**
     * 异常页面的图标
     */
    val exceptionImage: ImageView

    /**
     * 异常页面文字
     */
    val exceptionText: TextView

    /**
     * 异常页面刷新的按钮
     */
    val retryButton: Button
    /**
     * A separate main-thread handler for fetch results, so clearing mainHandler on detach does not
     * drop a result that is already queued here.
     */
    val uiHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Single-thread executor, so the CardUpdateTask runs submitted from showRecommend execute one
     * at a time, in submit order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // Inflation must come first, because every requireViewById below looks up a child of this
        // layout and throws if its id is missing.
        LayoutInflater.from(context).inflate(R.layout.layout_common_recommend, this, true)
        logTag = CommonRecommendView::class.java.simpleName
        xTypeKey = "x_type"
        bannerListKey = "banner_list"
        musicListTypeKey = "music_list_type"
        musicMapTypeKey = "music_map_type"
        musicListDataKey = "music_list_data"
        // flag中置位2时host取默认值false
        mIsHost = if ((flag and 2) != 0) false else host
        tempList = ArrayList()
        mXViewDataList = ArrayList()
        mPlayItemIndexMap = LinkedHashMap()
        mPlayItemCollection = ArrayList()
        mBanner = requireViewById(R.id.media_banner_recommend)
        mXContainer = requireViewById(R.id.media_recommend_xcontainer)
        mPlaylistTop = requireViewById(R.id.media_recommend_playlist_top)
        mPlaylistBottom = requireViewById(R.id.media_recommend_playlist_bottom)
        mMenuTitle = requireViewById(R.id.media_recommend_tv_menu_title)
        mRefreshIcon = requireViewById(R.id.media_recommend_iv_menu_refresh)
        // findViewById returns null for a missing id, so the loading view is optional, unlike the
        // required views around it.
        try {
            mLoadingView = findViewById(R.id.media_loading)
            mLoadingView?.visibility = GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mLoadingText = requireViewById(R.id.media_loading_txt)
        mLoadingImage = requireViewById(R.id.media_loading_img)
        // The loading animation stays stopped until getAllRecommend starts it.
        mLoadingImage.cancelAnimation()

        mContentGroup = requireViewById(R.id.media_recommend_content)
        exceptionLayout = requireViewById(R.id.exception_layout)
        exceptionImage = requireViewById(R.id.media_exception_img)
        exceptionText = requireViewById(R.id.media_exception_tv)
        retryButton = requireViewById(R.id.media_data_retry)

        // Both buttons share RefreshClickListener and are told apart only by its second argument.
        mRefreshIcon.setOnClickListener(
            RefreshClickListener(
                this,
                0
            )
        )
        retryButton.setOnClickListener(
            RefreshClickListener(
                this,
                1
            )
        )
        // A slave stays empty until the host pushes data through showData.
        if (!mIsHost) {
            LogHelper.printLog(Log.VERBOSE, "i am the slave view.", logTag)
        } else {
            getAllRecommend()
        }

        NightModePrinter.printNightMode(resources.configuration, "${logTag}_init")
    }

    /**
     * Switches to the loading state, schedules CommonRecommendTask two seconds later, and fetches
     * the recommendation off the main thread. The result, null or not, goes to CardUpdateTask on
     * the main thread. An exception thrown inside the callback posts CommonRecommendTask with a
     * different argument instead. retryRecommend also reaches this method.
     */
    private fun getAllRecommend() {
        mContentGroup.visibility = GONE
        exceptionLayout.visibility = GONE
        mLoadingView?.visibility = VISIBLE
        mLoadingImage.playAnimation()
        // Posted on mainHandler so that detaching the view removes the task if it has not run yet.
        mainHandler.postDelayed(CommonRecommendTask(this, 2), 2000L)
        // 在子线程调用repository层方法，获取推荐信息
        RxJavaUtils.executeIo(object : RxIOTask<Any>("") {
            override fun runIoTask(unused: Any?) {
                // This callback touches views only through uiHandler posts.
                MediaCenterRepository.getRecommend { music, iResponseException ->
                    try {
                        val tabList = music?.mediaPartTabList
                        if (tabList != null) {
                            for (iMediaPartTabItem in tabList) {
                                LogHelper.printLog(
                                    Log.VERBOSE,
                                    "tabName:${iMediaPartTabItem.tabTitle}",
                                    logTag
                                )
                            }
                        }
                        // music may be null; it is passed on unchanged for CardUpdateTask to
                        // handle.
                        uiHandler.post(CardUpdateTask(this@CommonRecommendView, 0, music))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        uiHandler.post(CommonRecommendTask(this@CommonRecommendView, 1))
                    }
                }
            }
        })
    }

    /**
     * 获取playlist列表中数据显示的个数
     *
     * @return playlist中子item的个数
     */
    private fun getPlayListCurrentSize(): Int {
        // Counts only the top row; the bottom row gets items only after the top row holds four.
        return mPlaylistTop.childCount
    }

    /**
     * Records the new media and pushes it to every XView. On a host, it submits a CardUpdateTask
     * only when the uuid differs from the previous one, and forwards the media to the slave. It
     * then switches between the banner and the bottom playlist row.
     */
    override fun showRecommend(currentMedia: Media?) {
        // Read before mCurrentMedia is overwritten. A null previous media gives a null oldUuid, so
        // the first media counts as new unless its own uuid is also null.
        val oldUuid = mCurrentMedia?.uuid
        mCurrentMedia = currentMedia
        if (mIsHost && currentMedia != null) {
            if (currentMedia.uuid != oldUuid) {
                executor.submit(CardUpdateTask(this, 3, currentMedia))
            }
        }
        (0 until mXContainer.childCount).forEach { i ->
            val childAt = mXContainer.getChildAt(i)
            if (childAt is XView) {
                childAt.setMedia(mCurrentMedia)
            }
        }
        if (mIsHost && currentMedia != null) {
            mSlaveView?.showData(currentMedia)
        }
        // Example: hasBanners true shows the banner and hides the bottom row, false does the
        // reverse, and a null media matches neither comparison, so both are hidden.
        mBanner.visibility = if (currentMedia?.hasBanners == true) VISIBLE else GONE
        mPlaylistBottom.visibility = if (currentMedia?.hasBanners == false) VISIBLE else GONE
    }

    /**
     * Slave-side entry point that dispatches on runtime type plus the arg key. A non-empty list
     * replaces the pool under musicListTypeKey, replaces the X data and rebuilds the XViews under
     * xTypeKey, or clears both rows and posts SlaveViewUpdater under musicListDataKey. A map under
     * musicMapTypeKey clears the rows and takes the passed map object itself. A bare Int becomes
     * mPlayIndex, and a Media goes through showRecommend. An empty list changes nothing.
     */
    override fun showData(any: Any, arg: String?) {
        LogHelper.printLog(Log.VERBOSE, "updateSlaveData:$any, arg:$arg", logTag)
        if (any is List<*> && any.isNotEmpty()) {
            if (arg == musicListTypeKey) {
                mPlayItemCollection.clear()
                // The cast does not check element types; the host must send IMediaPartInfo items
                // under this key.
                mPlayItemCollection.addAll(any as List<IMediaPartInfo>)
            }
            if (arg == xTypeKey) {
                mXViewDataList.clear()
                mXViewDataList.addAll(any as List<XViewData>)
                addXViews()
            }
            if (arg == musicListDataKey) {
                LogHelper.printLog(Log.VERBOSE, "addSlavePlayListView>${any.size}", logTag)
                mPlaylistTop.removeAllViews()
                mPlaylistBottom.removeAllViews()
                // Set before the post so the trace getters report the new items even before
                // SlaveViewUpdater runs.
                mShownPlayItems = any as List<IMediaPartInfo>
                post(SlaveViewUpdater(any as List<Any>, this))
            }
        }
        if (any is MutableMap<*, *> && arg == musicMapTypeKey) {
            mPlaylistTop.removeAllViews()
            mPlaylistBottom.removeAllViews()
            // Cleared together with the rows so the trace getters do not report items that were
            // just removed.
            mShownPlayItems = emptyList()
            mPlayItemIndexMap = any as MutableMap<IMediaPartInfo, Int>
        }
        if (any is Int) {
            mPlayIndex = any
        }
        if (any is Media) {
            showRecommend(any)
        }
    }

    /**
     * Stores the recommendation and requests banners for the current media's package, then routes
     * the outcome to one of three callbacks. Success posts CardBottomTask with the items; error
     * posts BannerErrorTask and empty data posts CommonRecommendTask, both only on a host. If
     * mCurrentMedia is null, it returns at once without even storing the recommendation.
     */
    fun addBannerView(recommend: IMediaPartTotal, refreshLRC: Boolean) {
        if (mCurrentMedia == null) {
            LogHelper.printLog(Log.VERBOSE,"addBannerView mCurrentMedia is null", logTag)
            return
        }
        mRecommendTotal = recommend
        // A null package name falls back to a fixed placeholder text, which is then sent to the
        // repository as the package.
        val pkg = mCurrentMedia?.appPackageName ?: "pkgName empty"
        LogHelper.printLog(Log.VERBOSE,"addBannerView:$pkg,recommend.pkg:${recommend.packAgeName}", logTag)

        // 获取banner结果的回调
        val listener = ResponseListener<Any>()
        listener.success = { bannerItems ->
            // [success]的回调
            post(CardBottomTask(0, this, recommend, bannerItems))
            LogHelper.printLog(Log.VERBOSE,"getBanner success:$bannerItems", logTag)
        }
        listener.error = { code, msg ->
            // [error]的回调
            if (mIsHost) {
                post(BannerErrorTask(this, code, msg, 0))
            }
            LogHelper.printLog(  Log.WARN,"getBanner error:$code,msg:$msg", logTag)
        }
        listener.dataEmpty = {
            // [dataEmpty]的回调
            if (mIsHost) {
                post(CommonRecommendTask(this, 0))
            }
            LogHelper.printLog(Log.WARN,"getBanner but data is null", logTag)
        }

        // Without a connection, error runs at once on the calling thread with -300, and no request
        // is made.
        if (!NetworkUtils.hasInternetConnection(context)) {
            listener.error.invoke(-300, "network not available")
        } else {
            // After withContext the coroutine resumes on the default dispatcher, so the callbacks
            // run off the main thread; that is why each of them only posts.
            GlobalScope.launch {
                try {
                    val data =
                        withContext(Dispatchers.IO) {
                            BannerRepository.getAllBanner(
                                pkg,
                                recommend,
                                refreshLRC
                            )
                        }
                    LogHelper.printLog(Log.DEBUG, "receive request result:$data", "request")
                    // Code 0 with data calls success; code 0 without data calls dataEmpty with
                    // -100. Any other code calls error with the repository's code and message, and
                    // a thrown exception becomes error -200 with its text.
                    if (data.code == 0) {
                        val apiData = data.data
                        if (apiData != null) {
                            listener.success.invoke(apiData)
                        } else {
                            listener.dataEmpty.invoke(-100)
                        }
                    } else {
                        listener.error.invoke(data.code, data.errorMsg)
                    }
                } catch (e: Exception) {
                    listener.error.invoke(-200, e.toString())
                }
            }
        }
    }

    override fun getPageName(): String {
        return "推荐卡片"
    }

    /**
     * Builds a bracketed list with one fixed code per X entry, followed by one per shown play
     * item, each followed by a comma. Only the counts matter: two X entries and four shown items
     * give six codes. Any exception yields "none".
     */
    override fun getTraceId(): String {
        LogHelper.printLog(1, "getTraceId>>call.", "LoopPageAdapter")
        try {
            var id  = "["
            mXViewDataList.forEach { data ->
                id = "${id}00002,"
            }
            // Counts the play items the rows show now; mPlayIndex is left as it is.
            mShownPlayItems.forEach { part ->
                id ="${id}00003,"
            }
            LogHelper.printLog( 1, "getTraceId>>$id", "LoopPageAdapter")
            return "$id]"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "none"
    }

    /**
     * Lists each X entry's list title and then appends the menu title as the last element. Unlike
     * the other two getters, it has no trailing comma and ignores the play items. With no X
     * entries the result is just the menu title in brackets.
     */
    override fun getTraceName(): String {
        try {
            var name  = "["
            mXViewDataList.forEach iView@{ data ->
                val iMediaPartListInfo = data.mediaInfo.mediaPartGather
                name = "${name}${iMediaPartListInfo.title},"
            }
            name = "$name${mMenuTitle.text}]"
            LogHelper.printLog( 1, "getTraceName>>$name", "LoopPageAdapter")
            return name
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "none"
    }

    /**
     * Lists the playing media list id of each X entry and then of each shown play item. The order
     * matches getTraceId, so the two strings line up element by element.
     */
    override fun getTraceType(): String {
        try {
            var type  = "["
            mXViewDataList.forEach iView@{ data ->
                val iMediaPartListInfo = data.mediaInfo.mediaPartGather
                type = "${type}${iMediaPartListInfo.playingMediaListId},"
            }
            // The same items getTraceId counts: the ones the rows show now.
            mShownPlayItems.forEach { part ->
                type = "${type}${part.mediaPartGather.playingMediaListId},"
            }
            LogHelper.printLog(1, "getTraceType>>$type", "LoopPageAdapter")
            return "$type]"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "none"
    }

    /**
     * Rebuilds both rows from the pool. It takes four items when the current media has banners,
     * otherwise eight, and then forwards the taken items to the slave on a host. Each call
     * advances mPlayIndex, so repeated calls show the next items. An empty pool only logs and
     * leaves the rows as they are.
     */
    fun addPlayListViews() {
        if (!mPlayItemCollection.isEmpty()) {
            if (mContentGroup.visibility != VISIBLE) {
                showContent()
            }
            mPlaylistTop.removeAllViews()
            mPlaylistBottom.removeAllViews()
            val takePlayItems =
                takePlayItems(if (mCurrentMedia?.hasBanners == true) 4 else 8)
            mShownPlayItems = takePlayItems
            takePlayItems.forEachIndexed { i,iMediaPartInfo ->
                val playListItem =
                    MusicListItemView(
                        mPlayItemIndexMap[iMediaPartInfo]!!,
                        mCurrentMedia,
                        context
                    )
                // With banners only four items are taken, so all of them go to the top row;
                // without banners, indices 0 to 3 go on top and 4 to 7 go below.
                if (mCurrentMedia?.hasBanners == true || i < 4) {
                    mPlaylistTop.addView(playListItem)
                } else {
                    mPlaylistBottom.addView(playListItem)
                }
                playListItem.setPlayController(MediaCenterPlayControl())
                playListItem.setPlayListData(iMediaPartInfo.mediaPartGather)
            }
            if (mIsHost) {
                mSlaveView?.showData(takePlayItems, musicListDataKey)
            }
        } else {
            LogHelper.printLog(Log.VERBOSE, "mPlayItemCollection is empty.", logTag)
        }
    }

    /**
     * 执行添加x view卡片
     */
    fun addXViews() {
        // Clearing the container first keeps XView indices running from 0 in mXViewDataList order.
        // The visibility check inside the loop only acts if the group was hidden in the meantime.
        if (mContentGroup.visibility != VISIBLE) {
            showContent()
        }
        mXContainer.removeAllViews()
        mXViewDataList.forEachIndexed { itemIndex, item ->
            val dataType = item.dataType
            if (mContentGroup.visibility != VISIBLE) {
                showContent()
            }
            val xViewItem = XView(itemIndex, dataType, context)
            mXContainer.addView(xViewItem)
            xViewItem.setMedia(mCurrentMedia)
            xViewItem.setXData(item.mediaInfo.mediaPartGather)
            // Every X card gets the same fixed height from resources.
            xViewItem.setHeight(
                resources.getDimensionPixelSize(R.dimen.x_onlineradio_view_height)
            )
            xViewItem.setPlayController(MediaCenterPlayControl())
        }
    }

    /**
     * 收集x view需要的数据
     *
     * @param iMediaPartInfo 专辑信息
     * @param itemIndex 专辑在列表中的下标
     * @param iMediaPartListInfo 专辑列表
     */
    fun collectXView(
        iMediaPartInfo: IMediaPartInfo,
        itemIndex: Int,
        iMediaPartListInfo: IMediaPartListInfo
    ) {
        // Called once per item, so a display-type-5 list of three items adds three entries, each
        // with its own item index.
        val isXView =
            iMediaPartListInfo.mediaListDisplayType == 5 && iMediaPartListInfo
            .mediaPartList.isNotEmpty()
        LogHelper.printLog(Log.VERBOSE, "addXView isXView:$isXView", logTag)
        if (isXView) {
            mXViewDataList.add(XViewData(iMediaPartListInfo.mediaListDataType, itemIndex, iMediaPartInfo))
        }
    }

    /**
     * Rebuilds everything from a fresh recommendation. It clears all collected data and views,
     * requests banners when the current media has them, then walks tabs, lists and items to
     * collect X entries and playlist items. After each tab, a host pushes the collections to the
     * slave, and the X cards and rows are rebuilt from everything collected up to that tab. A null
     * tab list or any exception shows the error page.
     */
    fun updateRecommend(recommend: IMediaPartTotal?) {
        val imp = recommend?.mediaPartTabList
        if (imp != null) {
            try {
                LogHelper.printLog(
                    Log.VERBOSE,
                    "updateRecommend info:${Gson().toJson(imp)}, size:${imp.size}",
                    logTag
                )
                mXContainer.removeAllViews()
                mXViewDataList.clear()
                mPlaylistTop.removeAllViews()
                mPlaylistBottom.removeAllViews()
                mPlayItemIndexMap.clear()
                mPlayItemCollection.clear()
                mShownPlayItems = emptyList()
                if (mCurrentMedia?.hasBanners == true) {
                    // recommend cannot be null here, because imp was read from it.
                    addBannerView(recommend!!, true)
                }
                imp.forEach { iMediaPartTabItem ->
                    LogHelper.printLog(
                        Log.VERBOSE,
                        "updateRecommend iMediaPartTab:${Gson().toJson(iMediaPartTabItem)}",
                        logTag
                    )
                    iMediaPartTabItem.mediaPartList.forEach { iMediaPartListInfo ->
                        LogHelper.printLog(
                            Log.VERBOSE,
                            "updateRecommend iMediaPartListInfo:${Gson().toJson(iMediaPartListInfo)}",
                            logTag
                        )
                        iMediaPartListInfo.mediaPartList.forEachIndexed { itemIndex, itemIMediaPartInfo ->
                            LogHelper.printLog(
                                Log.VERBOSE,
                                "updateRecommend itemIMediaPartInfo:${Gson().toJson(itemIMediaPartInfo)}",
                                logTag
                            )
                            collectXView(itemIMediaPartInfo, itemIndex, iMediaPartListInfo)
                            // Only lists with data type 2 and display type 4 feed the playlist
                            // rows.
                            val filterPlaylist =
                                iMediaPartListInfo.mediaListDataType == 2 && iMediaPartListInfo.mediaListDisplayType == 4 && iMediaPartListInfo.mediaPartList.isNotEmpty()
                            if (filterPlaylist) {
                                mPlayItemIndexMap[itemIMediaPartInfo] =
                                    iMediaPartListInfo.mediaListDataType
                                mPlayItemCollection.add(itemIMediaPartInfo)
                            }
                        }
                        LogHelper.printLog(
                            Log.VERBOSE,
                            "filterPlayList:${mPlayItemIndexMap.size}",
                            logTag
                        )
                    }
                    if (mIsHost) {
                        mSlaveView?.showData(mXViewDataList, xTypeKey)
                        mSlaveView?.showData(mPlayItemCollection, musicListTypeKey)
                        mSlaveView?.showData(mPlayItemIndexMap, musicMapTypeKey)
                    }
                    addXViews()
                    addPlayListViews()
                    LogHelper.printLog(
                        Log.VERBOSE,
                        "updateRecommend :${mXContainer.childCount}, ${getPlayListCurrentSize()}",
                        logTag
                    )
                }
                // Checking only the top row covers both rows, since the bottom row is filled only
                // after the top one.
                if (imp.isNotEmpty() && (mXContainer.childCount != 0 || getPlayListCurrentSize() != 0)) {
                    showContent()
                } else {
                    showException()
                }
            } catch (e: Exception) {
                LogHelper.printLog(Log.VERBOSE, "updateRecommend异常:${e.message}", logTag)
                e.printStackTrace()
                showException()
            }
        }
        // Kept apart from the block above, so a null list shows the error page without clearing
        // the current views.
        if (imp == null) {
            LogHelper.printLog(Log.VERBOSE, "updateRecommend数据空", logTag)
            showException()
        }
    }

    /**
     * 展示content，隐藏加载视图
     */
    fun showContent() {
        LogHelper.printLog(Log.VERBOSE, "showContent>>>", logTag)
        mContentGroup.visibility = VISIBLE
        exceptionLayout.visibility = GONE
        mLoadingImage.stopLoadingAndHide(mLoadingView)
    }

    /**
     * 展示加载失败的页面
     */
    fun showException() {
        LogHelper.printLog(Log.VERBOSE, "showException>>>", logTag)
        mContentGroup.visibility = GONE
        exceptionLayout.visibility = VISIBLE
        // Both showContent and showException end the loading display, so whichever state is shown
        // last stops the animation.
        mLoadingImage.stopLoadingAndHide(mLoadingView)
    }

    /**
     * Returns min(size, pool size) items, read cyclically from mPlayIndex. A host sends the slave
     * the index from before this call advances it. With an empty pool ret is 0, so the modulo
     * never runs and an empty list is returned.
     */
    fun takePlayItems(size: Int): ArrayList<IMediaPartInfo> {
        if (mIsHost) {
            mSlaveView?.showData(mPlayIndex)
        }
        val ret = min(size, mPlayItemCollection.size)
        val temp = ArrayList<IMediaPartInfo>(24)
        // 从当前播放下标起循环取出ret个播放项
        (0 until ret).forEach { _ ->
            val item = mPlayItemCollection[mPlayIndex % mPlayItemCollection.size]
            temp.add(item)
            mPlayIndex++
        }
        return temp
    }

    /**
     * Has the same effect as setHostView. Neither starts a fetch; getAllRecommend runs only from
     * the constructor or retryRecommend.
     */
    fun setHost(isHost: Boolean) {
        this.mIsHost = isHost
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.printLog(Log.VERBOSE, "onAttachedToWindow", logTag)
    }

    fun setHostView(isHost: Boolean) {
        this.mIsHost = isHost
    }

    /**
     * Only assigns the reference, so data collected earlier is not sent to the new slave until the
     * next push.
     */
    fun setSlaveView(view: IHostSlaveView) {
        this.mSlaveView = view
    }

    /**
     * Re-resolves the themed colors and drawables after a configuration change, and asks each
     * playlist item in both rows and each X card to restyle itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, "${logTag}_onConfigurationChanged")
        val titleColor = ResourceUtils.getThemeColor(context, R.color.text_color_1)
        val statusColor = ResourceUtils.getThemeColor(context, R.color.text_color_2)
        mMenuTitle.setTextColor(titleColor)
        mLoadingText.setTextColor(titleColor)
        mRefreshIcon.setImageDrawable(
            ResourceUtils.getThemeDrawable(context, R.drawable.ic_hot_music_refresh)
        )
        exceptionText.setTextColor(statusColor)
        exceptionImage.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_load_fail))
        retryButton.setBackground(ResourceUtils.getThemeDrawable(context, R.drawable.bg_media_retry_button))
        retryButton.setTextColor(titleColor)
        for (view in mPlaylistTop.children) {
            if (view is MusicListItemView) {
                view.applyCoverForeground()
            }
        }
        for (view in mPlaylistBottom.children) {
            if (view is MusicListItemView) {
                view.applyCoverForeground()
            }
        }
        mXContainer.children.forEach {
            if (it is XView) {
                it.refreshStyle()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the delayed task posted by getAllRecommend if it has not run yet.
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val NONE = 0

        /**
         * Static way into the private getAllRecommend. It restarts the loading state and the fetch
         * on a slave as well, since getAllRecommend does not check mIsHost.
         */
        @JvmStatic
        fun retryRecommend(commonRecommendView: CommonRecommendView) {
            commonRecommendView.getAllRecommend()
        }
    }
}
