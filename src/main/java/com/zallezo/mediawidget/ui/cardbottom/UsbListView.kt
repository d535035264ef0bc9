/*
 * Shows USB media as a scrolling list with a root level and a per-folder level, and mirrors it
 * onto a second view. Loading runs as RxIOTask work through RxJavaUtils.executeIo. Results return
 * to the main thread via recyclerView.post and reach showMediaList for the root (mediaAdapter) or
 * showFolderList for a folder (folderAdapter). A host view pushes each step to its slave through
 * showData: the path as a String before the list, then the bound media and scroll offsets as Int.
 * showLoading and onAttachedToWindow arm 10-second timeouts on mainHandler, which hideLoading
 * cancels, and the opened folder is kept in UsbCache.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zallezo.lottie.ZallezoLoadingInfiniteView
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IListPlayerController
import com.zallezo.mediawidget.base.IPlayListView
import com.zallezo.mediawidget.base.IUsbView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.UsbItemDiffCallback
import com.zallezo.mediawidget.data.UsbMedia
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.repository.LocalMediaRepository
import com.zallezo.mediawidget.resposity.UsbCache
import com.zallezo.mediawidget.ui.EdgeTransparentView
import com.zallezo.mediawidget.ui.adapter.IListAdapter
import com.zallezo.mediawidget.ui.adapter.IListClearAdapter
import com.zallezo.mediawidget.ui.adapter.UsbItemAdapter
import com.zallezo.mediawidget.ui.adapter.UsbItemInFolderAdapter
import com.zallezo.mediawidget.ui.view.IHostSlaveView
import com.zallezo.mediawidget.ui.view.ScrollCenterLayoutManager
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.rx.RxIOTask
import com.zallezo.mediawidget.utils.rx.RxJavaUtils
import com.zallezo.mediawidget.utils.rx.RxUITask
import java.io.File
import java.util.regex.Matcher

/**
 * UsbListView is a subclass of FrameLayout that displays a list of USB medias.
 */
class UsbListView(
    context: Context
) : FrameLayout(context), IPlayListView, IUsbView, IHostSlaveView,
    PageNameView, ICompatConfigChangeView, PageDataView {

    /**
     * Receives play requests from row clicks. While it is null, clicking a media row plays
     * nothing, but the click is still traced.
     */
    private var mPlayerController: IListPlayerController? = null

    // Add member variables for the adapter and data
    private lateinit var mediaAdapter: UsbItemAdapter
    private lateinit var folderAdapter: UsbItemInFolderAdapter

    /**
     * Last media passed to bindMedia. After each list load it is selected again in the active
     * adapter, so the highlight survives reloads.
     */
    private var currentMedia: Media? = null
    /**
     * Null or empty means the root list is shown; any other value is the open folder. setMediaList
     * picks root or folder display from it, and loadRootList only loads while it is empty.
     */
    internal var currentPath: String? = null
    /**
     * True for the view that loads data. False for a slave, which only shows what the host sends
     * through showData.
     */
    internal var isHost = false
    /**
     * Must be set whenever isHost is true, because every sync call dereferences it with !!.
     */
    internal var slaveView: IHostSlaveView? = null
    /**
     * Main-thread handler that holds the 10-second loading timeouts. hideLoading and
     * onDetachedFromWindow remove everything posted on it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private lateinit var edgeView: EdgeTransparentView
    internal lateinit var recyclerView: RecyclerView
    private lateinit var folderBackView: View
    private lateinit var backImage: ImageView
    private lateinit var folderNameText: TextView
    private lateinit var emptyLayout: ConstraintLayout
    private lateinit var exceptionImage: ImageView
    private lateinit var exceptionText: TextView
    lateinit var loadingView: View
    private lateinit var loadingImage: ZallezoLoadingInfiniteView
    private lateinit var loadingText: TextView


    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_usb_card_list, this, true)

        edgeView = requireViewById(R.id.usb_edge_view)
        recyclerView = requireViewById(R.id.media_recyclerview)
        recyclerView.layoutManager = ScrollCenterLayoutManager(context)

        folderBackView = requireViewById(R.id.media_folder_back)
        backImage = requireViewById(R.id.media_back)
        folderNameText = requireViewById(R.id.media_folder_name)

        emptyLayout = requireViewById(R.id.empty_layout)
        exceptionImage = requireViewById(R.id.exception_image)
        exceptionText = requireViewById(R.id.exception_text)

        loadingView = requireViewById(R.id.media_loading)
        loadingImage = requireViewById(R.id.media_loading_img)
        loadingText = requireViewById(R.id.media_loading_txt)

        // Going back to the root needs currentPath emptied before loadRootList, which returns
        // without loading while a folder path is set. The empty path is also saved, so a later
        // reload opens the root, and it reaches the slave before its list does.
        folderBackView.setOnClickListener {
            currentPath = ""
            UsbCache.saveUsbPath(context, "")
            syncPathToSlave(currentPath)

            showLoading(this)
            loadRootList(this)
        }

        // Initialize adapters
        mediaAdapter = UsbItemAdapter()
        mediaAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position)
                LogHelper.printLog(
                    Log.VERBOSE,
                    "onItemClick1:$item;mPlayerController=$mPlayerController",
                    "UsbListView"
                )
                // Folder rows open the folder; any other UsbMedia row is played.
                if (item is UsbMedia) {
                    if (item.itemType == UsbMedia.FOLDER_TYPE) {
                        val folderPath = item.folderName

                        // The path goes to the slave before the list, so the slave's setMediaList
                        // treats the incoming list as folder content and not as the root.
                        showLoading(this@UsbListView)
                        syncPathToSlave(folderPath)
                        RxJavaUtils.executeIo(object : RxIOTask<String>(folderPath) {
                            override fun runIoTask(arg: Any?) {
                                val path = arg as String
                                val applicationContext = context.applicationContext
                                LogHelper.printLog(
                                    Log.VERBOSE,
                                    "loadFolderList start...",
                                    "UsbListView"
                                )
                                val list =
                                    LocalMediaRepository.getUsbDataList(
                                        applicationContext,
                                        path
                                    )
                                LogHelper.printLog(
                                    Log.VERBOSE,
                                    "loadFolderList end: " + list.size,
                                    "UsbListView"
                                )
                                // Back on the main thread, the slave gets the list first. Then
                                // this view swaps to folderAdapter and shows the title, which also
                                // sets currentPath.
                                recyclerView.post {
                                    if (isHost) {
                                        slaveView!!.showData(list, "")
                                    }
                                    showFolderList(list)
                                    showFolderTitle(path)
                                }
                            }
                        })
                        // Saved right after the load is scheduled, so a later state-3 or state-4
                        // update reopens this folder through FolderListOnInitTask.
                        UsbCache.saveUsbPath(context, folderPath!!)
                    } else {
                        mPlayerController?.playMedia(item as Media)
                        TrackHelper.traceClick(
                            "MusicCard",
                            "00012",
                            "播放列表",
                            "媒体内容"
                        )
                    }
                }
            }
        })

        // Initialize adapters
        folderAdapter = UsbItemInFolderAdapter(R.layout.layout_usb_list_item_in_folder, ArrayList())
        // Rows inside a folder are all media, so a click only plays and traces; there is no
        // further navigation.
        folderAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position)
                LogHelper.printLog(
                    Log.VERBOSE,
                    "onItemClick2:$item;mPlayerController=$mPlayerController",
                    "UsbListView"
                )
                if (item is UsbMedia) {
                    mPlayerController?.playMedia(item as Media)

                    TrackHelper.traceClick(
                        "MusicCard",
                        "00012",
                        "播放列表",
                        "媒体内容"
                    )
                }
            }
        })

        recyclerView.adapter = mediaAdapter

        // Keeps the edge fades in step with the list, and mirrors the scroll position to the slave
        // on every scroll step and again when scrolling stops.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = this@UsbListView.recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val last = layoutManager.findLastCompletelyVisibleItemPosition()
                    val count =
                        if (this@UsbListView.recyclerView.adapter != null) this@UsbListView.recyclerView.adapter!!.itemCount else 0
                    // The bottom fade stays unless the last item is fully visible. With 20 items,
                    // last = 19 hides it, while last = -1 (no item fully visible) shows it.
                    edgeView.syncShowBottom(last == -1 || last != count - 1)

                    val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // The top fade shows unless item 0 is fully visible, and also when first is
                    // -1.
                    edgeView.syncShowTop(first != 0)
                }
                syncScrollToSlave()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    syncScrollToSlave()
                }
            }
        })

        // Change animations are switched off and then the animator is removed, so selection
        // updates redraw rows in place without fades.
        val itemAnimator =
            (recyclerView.itemAnimator as SimpleItemAnimator?)
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
            recyclerView.setItemAnimator(null)
        }

        NightModePrinter.printNightMode(resources.configuration, "UsbListView_init")

    }

    /**
     * Marks item as the current media. A uuid of the form USB|<path> supplies the path:
     * "USB|/storage/usb0/a.mp3" sets path to "/storage/usb0/a.mp3", and updateFolderName then sets
     * folderName to "/". The item is then selected in whichever list adapter is showing, and a
     * host forwards it to its slave.
     */
    override fun <M : Media> bindMedia(item: M) {
        currentMedia = item
        LogHelper.printLog(Log.VERBOSE, "updateMedia: $item", "UsbListView")
        val uuid = item.uuid
        if (!TextUtils.isEmpty(uuid) && uuid!!.contains("USB|")) {
            val path = uuid!!.replace("USB|", "")
            item.path = path
            updateFolderName(item, path)
        }

        if (!TextUtils.isEmpty(item.path)) {
            updateFolderName(item, item.path)
        }

        val adapter = recyclerView.adapter
        if (adapter is IListAdapter) {
            val listAdapter = adapter
            listAdapter.selectMedia(item)

            syncScrollToSlave()
        }

        if (isHost) {
            slaveView?.showData(item, "")
        }
    }

    /**
     * Entry point for data pushed by the host; the runtime type picks the action. A String sets
     * currentPath, a List is shown via setMediaList, a Media is bound, and an Int is an absolute
     * scroll offset.
     */
    override fun showData(data: Any, from: String?) {
        LogHelper.printLog(Log.VERBOSE, "<<updateSlaveData: $data", "UsbListView")
        if (data is String) {
            currentPath = data
        }

        if(data is List<*>){
            setMediaList(data as MutableList<Media>)
        }

        if(data is Media){
            bindMedia(data as Media)
        }

        if(data is Int){
            val scrollY = data as Int
            val currentScrollY = recyclerView.computeVerticalScrollOffset()
            LogHelper.printLog(Log.VERBOSE, "<<updateSlaveDataInt: $scrollY"
                    + " offset: " + currentScrollY, "UsbListView")
            // scrollBy takes a delta, so the host's absolute offset becomes a relative move. For
            // example, a host offset of 300 and a local offset of 120 give scrollBy(0, 180).
            recyclerView.scrollBy(0, scrollY - currentScrollY)
        }
    }

    override fun setMediaList2(musicList: List<Media>?) {
    }

    /**
     * Reacts to a USB mount state change; only the host view reloads its list.
     */
    override fun updateUsbState(state: Int) {
        // A slave never loads on its own. It only clears its list on state -1, and it returns
        // before the adapter modes are set, so they stay unchanged.
        if (!isHost) {
            LogHelper.printLog(Log.VERBOSE, "this is slave view", "UsbListView")
            if (state == -1 && recyclerView.adapter is IListClearAdapter) {
                (recyclerView.adapter as IListClearAdapter).clear()
            }
            return
        }
        LogHelper.printLog(Log.VERBOSE, "refreshMountStatus:$state", "UsbListView")
        when (state) {
            // States 3 and 4 restore the last location. The cached path is read from preferences
            // only when UsbCache holds none (default empty). It becomes currentPath and goes to
            // the slave, and then either the root list or that folder is loaded.
            3, 4 -> RxJavaUtils.executeIo(object : RxIOTask<String>("") {
                override fun runIoTask(arg: Any?) {
                    val context1: Context = this@UsbListView.context
                    if (UsbCache.cachedUsbPath == null) {
                        val sharedPref =
                            context1.getSharedPreferences(
                                UsbCache.PREFS_NAME,
                                Context.MODE_PRIVATE
                            )
                        UsbCache.cachedUsbPath =
                            sharedPref.getString(UsbCache.USB_PATH_KEY, "")
                    }
                    LogHelper.printLog(
                        Log.DEBUG,
                        "get cache is usbPath " + UsbCache.cachedUsbPath,
                        UsbCache.TAG
                    )
                    val cachedPath = UsbCache.cachedUsbPath ?: ""
                    currentPath = cachedPath

                    syncPathToSlave(cachedPath)
                    if (TextUtils.isEmpty(cachedPath)) {
                        // currentPath is empty here, so loadRootList passes its guard and loads.
                        loadRootList(this@UsbListView)
                    } else {
                        RxJavaUtils.executeIo(FolderListOnInitTask(this@UsbListView, cachedPath))
                    }
                }
            })

            -1 -> if (recyclerView.adapter is IListClearAdapter) {
                (recyclerView.adapter as IListClearAdapter).clear()
            }
        }

        // Both adapters get the raw state; showMediaList scrolls to the current item only when
        // displayMode is 3.
        folderAdapter.scrollMode = state
        mediaAdapter.displayMode = state
    }

    /**
     * Called after a folder list is shown. Besides setting the title, it records folderPath as
     * currentPath.
     */
    internal fun showFolderTitle(folderPath: String?) {
        folderBackView.visibility = VISIBLE
        folderNameText.text = folderPath
        currentPath = folderPath
    }

    /**
     * Fixed page name and trace identifiers for this page; they do not depend on the shown data.
     */
    override fun getPageName(): String {
        return "歌曲列表"
    }

    override fun getTraceType(): String {
        return "none"
    }

    override fun getTraceName(): String {
        return "none"
    }

    override fun getTraceId(): String {
        return "00005"
    }

    /**
     * Shows folder contents. Even an empty list is installed in folderAdapter behind the empty
     * view, so the folder stays the active adapter.
     */
    internal fun showFolderList(medias: MutableList<UsbMedia>) {
        hideLoading()
        if (medias.isEmpty()) {
            folderBackView.visibility = GONE
            showEmptyView()
        } else {
            folderBackView.visibility = VISIBLE
            emptyLayout.visibility = GONE
            edgeView.visibility = VISIBLE
        }

        // Update adapter data
        recyclerView.adapter = folderAdapter
        // The pool is cleared on each adapter swap, so holders created by the other adapter are
        // not reused for these rows.
        recyclerView.recycledViewPool.clear()

        folderAdapter.setNewInstance(medias)
        if (currentMedia != null) {
            // Selection is reset before selecting again, so an entry from a previous folder does
            // not stay marked.
            folderAdapter.selectedMedia = null
            folderAdapter.selectMedia(currentMedia!!)
            syncScrollToSlave()
        }
    }

    /**
     * Also drops every pending callback on mainHandler, which cancels the timeouts from
     * showLoading and onAttachedToWindow.
     */
    fun hideLoading() {
        loadingImage.cancelAnimation()
        loadingView.visibility = GONE
        edgeView.visibility = VISIBLE
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Shows the root list. An empty result installs an empty mediaAdapter. Otherwise the change
     * from the old rows is dispatched by DiffUtil before the new list replaces the data, and the
     * view scrolls to the current media or to its folder.
     */
    private fun showMediaList(medias: MutableList<UsbMedia>) {
        hideLoading()
        folderNameText.text = ""
        folderBackView.visibility = GONE
        if (medias.isEmpty()) {
            showEmptyView()

            recyclerView.adapter = mediaAdapter
            recyclerView.recycledViewPool.clear()
            mediaAdapter.setNewInstance(ArrayList())
        } else {
            emptyLayout.visibility = GONE
            edgeView.visibility = VISIBLE

            if (recyclerView.adapter !is UsbItemAdapter) {
                recyclerView.adapter = mediaAdapter
            }

            val oldList = mediaAdapter.data
            val diffResult = DiffUtil.calculateDiff(
                UsbItemDiffCallback(oldList as List<Media>, medias as List<Media>)
            )
            // The row changes are dispatched against the old data before setNewInstance makes
            // medias the adapter's list.
            diffResult.dispatchUpdatesTo(BrvahListUpdateCallback(mediaAdapter))
            mediaAdapter.setNewInstance(medias)

            if (currentMedia != null) {
                val adapter = mediaAdapter
                mediaAdapter.selectMedia(currentMedia!!)

                val list: List<UsbMedia> = adapter.data
                val currentDir: String? = currentMedia?.folderName
                // Media at the device root (folderName "/" or empty) is found by uuid; deeper
                // media is found through the row whose folderName equals its folder. The loop does
                // not stop at the first match, so the last matching row decides the final scroll
                // position.
                val onlyCurrentItem = "/" == currentDir || TextUtils.isEmpty(currentDir)
                for (i in list.indices) {
                    val temp = list[i]
                    if (onlyCurrentItem) {
                        if (TextUtils.equals(temp.uuid, currentMedia?.uuid)
                            && adapter.displayMode == 3
                        ) {
                            adapter.recyclerView.scrollToPosition(i)
                        }
                    } else {
                        if (TextUtils.equals(temp.folderName, currentDir) && adapter.displayMode == 3) {
                            adapter.recyclerView.scrollToPosition(i)
                        }
                    }
                }

                syncScrollToSlave()
            }
        }
    }

    private fun showEmptyView() {
        edgeView.visibility = GONE
        emptyLayout.visibility = VISIBLE
    }

    /**
     * Sends a path to the slave; when this is the host, path must not be null.
     */
    private fun syncPathToSlave(path: String?) {
        if (isHost) {
            slaveView!!.showData(path!!,"")
        }
    }

    /**
     * Sends this list's absolute vertical offset, which the slave's showData turns into a relative
     * scroll.
     */
    private fun syncScrollToSlave() {
        if (isHost) {
            val scrollY = recyclerView.computeVerticalScrollOffset()
            LogHelper.printLog(Log.VERBOSE, "<<updateScrollYToSlaveView: $scrollY", "UsbListView")
            slaveView!!.showData(scrollY,"")
        }
    }

    /** Shows a media list received from the host view, as root list or as folder content.
     * @param medias the list of media items
     */
    private fun setMediaList(medias: MutableList<Media>) {
        // An empty list only shows the empty view and hides loading; the adapter and its rows are
        // left untouched.
        val empty = medias.isEmpty()
        LogHelper.printLog(Log.VERBOSE, "setMediaList " + empty, "UsbListView")
        if (empty) {
            showEmptyView()
            hideLoading()
            return
        }

        val folderPath = currentPath
        // currentPath, set earlier by the host's String message, decides between the root list and
        // the folder view.
        if (TextUtils.isEmpty(folderPath)) {
            //Home
            currentPath = ""
            showMediaList(medias as MutableList<UsbMedia>)
        } else {
            //Sub Folder
            showFolderList(medias as MutableList<UsbMedia>)
            showFolderTitle(folderPath)
        }
    }

    /**
     * A list that already has rows needs no timeout. Otherwise, 10 seconds after attach, loading
     * is hidden and the empty view is shown if there are still no rows; if no adapter was set at
     * attach time, the empty view is shown regardless.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val adapter = recyclerView.adapter
        if (adapter != null && adapter.itemCount > 0) {
            return
        }
        mainHandler.postDelayed({
            if (loadingView != null) {
                hideLoading()
                if (adapter == null) {
                    showEmptyView()
                } else if (recyclerView.adapter!!.itemCount == 0) {
                    showEmptyView()
                }
            }
        }, 10 * 1000L)
    }

    /**
     * Rows are rebound, and the back icon, empty-state icon and text colours are reloaded from the
     * theme, so the view follows a configuration change such as night mode.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, "UsbListView_onConfigurationChanged")

        val context = context
        mediaAdapter.notifyDataSetChanged()
        folderAdapter.notifyDataSetChanged()

        /*back icon*/
        val backDrawable = ResourceUtils.getThemeDrawable(context, R.drawable.ic_back)
        backImage.setImageDrawable(backDrawable)

        /*no file icon*/
        val noListDrawable = ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_list)
        exceptionImage.setImageDrawable(noListDrawable)

        /*Font Color of folder name and no data prompt*/
        val normalColor = ResourceUtils.getThemeColor(context, R.color.text_color_2)
        folderNameText.setTextColor(normalColor)
        exceptionText.setTextColor(normalColor)

        /*Font Color of "during loading"*/
        loadingText.setTextColor(normalColor)
    }

    /**
     * Stops the loading animation and drops pending timeouts, so none of them runs after the view
     * has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loadingImage != null) loadingImage.cancelAnimation()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A host loads data and drives its slave. Set this, and setSlaveView, before any load or
     * scroll reaches the sync calls.
     */
    fun setHost(isHost: Boolean) {
        this.isHost = isHost
    }

    override fun setPlayController(playController: IListPlayerController) {
        mPlayerController = playController
    }

    fun setSlaveView(slaveView: IHostSlaveView) {
        this.slaveView = slaveView
    }


    companion object {

        /**
         * Loads the root list for view, but only while its currentPath is empty; otherwise it logs
         * and returns. The slave is told the empty path first, and the repository is queried with
         * "/" off the main thread. The result then goes to the slave and to showMediaList on the
         * main thread.
         */
        internal fun loadRootList(view : UsbListView) {
            if (!TextUtils.isEmpty(view.currentPath)) {
                LogHelper.printLog(Log.VERBOSE, "loadRootList:" + view.currentPath, "UsbListView")
                return
            }
            view.currentPath = ""
            view.syncPathToSlave(view.currentPath)
            val rxIOTask = object : RxIOTask<String>("/"){
                override fun runIoTask(arg: Any?) {
                    val path = arg as String
                    LogHelper.printLog(Log.VERBOSE, "loadRootList start...", "UsbListView")
                    val list = LocalMediaRepository.getUsbDataList(view.context.applicationContext, path)
                    LogHelper.printLog(Log.VERBOSE, "loadRootList end: " + list.size,
                        "UsbListView"
                    )
                    if (view.recyclerView != null) {
                        view.recyclerView.post(object : Runnable{
                            override fun run() {
                                if (view.isHost) {
                                    view.slaveView!!.showData(list,"")
                                }
                                view.showMediaList(list)
                            }

                        })
                    }
                }
            }
            RxJavaUtils.executeIo(rxIOTask)
        }

        /**
         * Hides the list and the back row while loading, and arms a 10-second timeout that hides
         * the spinner if no result arrives. A result cancels it through hideLoading.
         */
        private fun showLoading(view: UsbListView) {
            view.loadingImage.playAnimation()
            view.loadingView.visibility = VISIBLE
            view.edgeView.visibility = GONE
            view.folderBackView.visibility = GONE
            view.mainHandler.postDelayed({ view.hideLoading() }, 10 * 1000L)
        }

        private fun updateFolderName(item: Media, path: String?) {
            // Splits on the separator, keeping the leading empty segment and dropping trailing
            // empty ones. "/storage/usb0/a.mp3" gives 4 segments, so folderName becomes "/".
            // "/storage/usb0/Music/a.mp3" gives 5 segments, so folderName becomes the
            // second-to-last, "Music". Fewer than 4 segments leave folderName unchanged.
            val pathSegments = path!!.split(Matcher.quoteReplacement(File.separator).toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            //Root directory at the same level
            if (pathSegments.size == 4) {
                item.folderName = "/"
            } else if (pathSegments.size >= 4) {
                val parent = pathSegments[pathSegments.size - 2]
                item.folderName = parent
            }
        }

        /**
         * Same value as RecyclerView.SCROLL_STATE_IDLE, exposed as a static field for Java
         * callers.
         */
        @JvmField
        val scrollStateIdle: Int = 0
    }

    private class UiTask7 protected constructor() : RxUITask<Any?>(null) {
        override fun runUiTask(params: Any?) {
            throw NullPointerException()
        }
    }

    private class UiTask8 protected constructor() : RxUITask<Any?>(null) {
        override fun runUiTask(params: Any?) {
            throw NullPointerException()
        }
    }

    private class UiTask9 protected constructor() : RxUITask<Any?>(null) {
        override fun runUiTask(params: Any?) {
            throw NullPointerException()
        }
    }

    private class UiTask10 protected constructor() : RxUITask<Any?>(null) {
        override fun runUiTask(params: Any?) {
            throw NullPointerException()
        }
    }
}
