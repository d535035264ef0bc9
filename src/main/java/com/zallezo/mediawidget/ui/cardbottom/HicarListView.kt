/*
 * Shows the current media as a one-row list in a RecyclerView wrapped by an edge-fading view. It
 * swaps to an empty layout when play status is 3. An instance flagged as host pushes its bound
 * media, and its scroll offset when scrolling stops, to a linked slave through `showData`. The
 * slave binds the media or scrolls to match the offset. `setHost` and `setSlaveView` must both be
 * called on the host before anything is mirrored. Configuration changes rebind rows and reapply
 * theme resources.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IListPlayerController
import com.zallezo.mediawidget.base.IPlayListView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.ui.EdgeTransparentView
import com.zallezo.mediawidget.ui.adapter.OnlineListAdapter
import com.zallezo.mediawidget.ui.view.IHostSlaveView
import com.zallezo.mediawidget.ui.view.ScrollCenterLayoutManager
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.ResourceUtils

class HicarListView constructor(context: Context) : FrameLayout(context), IPlayListView, IHostSlaveView, PageNameView, PageDataView, ICompatConfigChangeView {
    /**
     * Target of mirrored data; stays null until `setSlaveView`, in which case nothing is
     * forwarded.
     */
    private var slaveView: IHostSlaveView? = null
    /**
     * When true this view pushes media and scroll offset to `slaveView`; when false it only
     * receives.
     */
    private var host: Boolean = false
    val recyclerView: RecyclerView
    val adapter: OnlineListAdapter
    val edgeView: EdgeTransparentView
    private var playController: IListPlayerController? = null
    val emptyLayout: ConstraintLayout
    val exceptionImage: ImageView
    val exceptionText: TextView
    private val tag = "HicarListView"

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_online_list_music_view, this, true)
        edgeView = findViewById<EdgeTransparentView>(R.id.online_edge_view)!!
        recyclerView = findViewById<RecyclerView>(R.id.online_list_recy)!!
        recyclerView.layoutManager = ScrollCenterLayoutManager(getContext())
        adapter = OnlineListAdapter(R.layout.layout_playlist_item, ArrayList<Media>())
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The offset is sent only once scrolling is idle, not on every frame, so the slave
                // jumps once to the final position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (host) {
                        val off = this@HicarListView.recyclerView.computeVerticalScrollOffset()
                        slaveView?.showData(off, "")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = this@HicarListView.recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = adapter.itemCount
                    // Example: with one item, last fully visible position 0 equals itemCount−1, so
                    // the bottom fade is hidden; −1 means no row is fully visible and keeps it
                    // shown.
                    val isNotEnd = lastVisibleItem == -1 || lastVisibleItem != totalItemCount - 1
                    edgeView.syncShowBottom(isNotEnd)
                    //判断是否到顶
                    val isNotTop = layoutManager.findFirstCompletelyVisibleItemPosition() != 0
                    edgeView.syncShowTop(isNotTop)
                }
            }
        })
        // If the animator is a SimpleItemAnimator it is removed entirely, so list swaps apply
        // without animation; any other animator type stays installed.
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
            recyclerView.itemAnimator = null
        }
        emptyLayout = findViewById<ConstraintLayout>(R.id.empty_layout)!!
        exceptionImage = findViewById<ImageView>(R.id.exception_image)!!
        exceptionText = findViewById<TextView>(R.id.exception_text)!!
        val configuration = resources.configuration
        NightModePrinter.printNightMode(configuration,"HicarListView_init")
    }

    fun setHost(isHost: Boolean) {
        this.host = isHost
    }

    override fun setPlayController(controller: IListPlayerController?) {
        playController = controller
    }

    fun setSlaveView(view: IHostSlaveView) {
        this.slaveView = view
    }

    override fun setMediaList2(list: MutableList<out Media>) {
    }

    override fun <M : Media?> bindMedia(media: M) {
        // Status 3 is treated as stopped: the empty layout replaces the list and both the
        // selection and the data are cleared.
        val isStopped = media != null && (media.playStatus == 3)
        if (isStopped) {
            emptyLayout.visibility = VISIBLE
            edgeView.visibility = GONE
            adapter.selectedMedia = null
            adapter.setNewInstance(null)
        } else {
            emptyLayout.visibility = GONE
            edgeView.visibility = VISIBLE
            // Cached row views are dropped on each non-stopped bind so rows are recreated rather
            // than reused.
            recyclerView.recycledViewPool.clear()
            val currentMedia: Media? = adapter.selectedMedia
            if (currentMedia != null) {
                // The list is replaced only when the selected media's uuid differs from the new
                // one; the same uuid keeps the existing list, and null media keeps it too.
                if (currentMedia.uuid != media?.uuid) {
                    if (media != null) {
                        val mediaList = ArrayList<Media>()
                        mediaList.add(media)
                        adapter.setNewInstance(mediaList)
                    }
                }
            } else {
                if (media != null) {
                    val mediaList = ArrayList<Media>()
                    mediaList.add(media)
                    adapter.setNewInstance(mediaList)
                }
            }
        }
        // Selection is skipped for status 3, so the null selection above stays in place.
        if (media != null && !isStopped) {
            adapter.selectMedia(media)
        }
        // Forwarding happens for every non-null media, including status 3, so the slave also
        // switches to its empty state.
        if (host && media != null) {
            slaveView?.showData(media, "")
        }
    }

    /**
     * A Media argument rebinds the list. An Int argument is a target scroll offset from the host
     * and any other type is ignored.
     */
    override fun showData(data: Any, tag: String?) {
        if (data is Media) {
            bindMedia(data)
        }
        if (data is Int) {
            // Scrolls by the difference to reach the absolute offset, for example current 40 and
            // target 120 gives scrollBy(0, 80).
            val currentOffset = recyclerView.computeVerticalScrollOffset()
            recyclerView.scrollBy(0, data - currentOffset)
        }
    }

    override fun getPageName(): String {
        return "歌曲列表"
    }

    override fun getTraceId(): String {
        return "00005"
    }

    override fun getTraceName(): String {
        return "none"
    }

    override fun getTraceType(): String {
        return "none"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, "${tag}_onConfigurationChanged")
        // Rebinding every row lets item views pick up theme-dependent resources after the change.
        adapter.notifyDataSetChanged()
        val drawable = ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_list)
        exceptionImage.setImageDrawable(drawable)
        val color = ResourceUtils.getThemeColor(context, R.color.text_color_2)
        exceptionText.setTextColor(color)
    }
}
