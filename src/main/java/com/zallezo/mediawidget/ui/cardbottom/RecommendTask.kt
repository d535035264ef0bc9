/*
 * Runnable that pushes loaded recommend data into a RecommendView, with the constructor used
 * choosing the mode. The (items, view) form adds one play list item view per media entry; the
 * (view, items) form fills the recommend banner. Items are held as an untyped list and cast to the
 * expected element type inside run.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.util.Log
import android.view.View
import com.zallezo.mediawidget.data.CommonBanner
import com.zallezo.mediawidget.mediacenter.MediaCenterPlayControl
import com.zallezo.mediawidget.ui.view.MusicListItemView
import com.zallezo.mediawidget.ui.view.RecommendBanner
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.mediacenter.bean.IMediaPartInfo

/**
 * kind 0: adds a play list item view for every entry; kind 1: updates the recommend banner.
 */
class RecommendTask  constructor (items: List<*>, recommendView: RecommendView) : Runnable {
    private var items : List<*>
    private var recommendView : RecommendView
    /**
     * Stays 0 for the primary constructor; only the secondary constructor sets it to 1.
     */
    private var kind : Int = 0
    constructor (recommendView: RecommendView,items: List<*>)  : this(items,recommendView) {
        this@RecommendTask.kind = 1
    }
    /**
     * Runs as part of the primary constructor, so it finishes before the secondary constructor
     * body sets kind to 1.
     */
    init {
        this.items = items
        this.recommendView = recommendView
    }

    override fun run() {
        when(kind){
            1 -> {
                val recommendBanner: RecommendBanner = recommendView.recommendBanner
                // When the banner is detached nothing happens here, so the banners list also keeps
                // its old contents.
                if (recommendBanner.isAttachedToWindow) {
                    // An empty list or a visible exception layout hides the banner, but the data
                    // is still passed to it below.
                    recommendBanner.visibility = if (items.isEmpty() || recommendView.exceptionLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    recommendBanner.setDatas(items as List<CommonBanner>)
                    recommendView.banners.clear()
                    recommendView.banners.addAll(items as Collection<CommonBanner>)
                }
            }
            else->{
                (items as List<IMediaPartInfo>).forEach {
                    // Entries with no key in mediaMapKeys get no view and are only logged, so the
                    // container can end up with fewer views than items.
                    val addMediaListKey = recommendView.mediaMapKeys[it]
                    val musicListItemView =
                        addMediaListKey?.let {key->
                            MusicListItemView(
                                key,
                                recommendView.currentMedia, recommendView.context
                            )
                        }
                    if (musicListItemView != null) {
                        // The view is added to the container before its play controller and list
                        // data are set.
                        recommendView.playListContainer.addView(musicListItemView)
                        musicListItemView.playController = MediaCenterPlayControl()
                        musicListItemView.setPlayListData(it.mediaPartGather)
                    } else {
                        LogHelper.printLog(
                            Log.INFO, "addSlavePlayListView>" + recommendView.mediaMapKeys.size +","+it, recommendView.TAG
                        )
                    }
                }
            }
        }
    }
}
