/*
 * Carries a batch of items into an owner view as a Runnable, so it can be posted to run later.
 * Which public constructor is called decides the work: one path builds playlist item views and the
 * other refreshes the banner. All work reads and writes the owner's fields directly.
 */
package com.zallezo.mediawidget.ui.cardbottom

import com.zallezo.mediawidget.data.CommonBanner
import android.view.View
import com.zallezo.mediawidget.mediacenter.MediaCenterPlayControl
import com.zallezo.mediawidget.ui.view.MusicListItemView
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather
import com.zallezo.sdk.mediacenter.bean.IMediaPartInfo

/**
 * mode 0: 为播放列表添加歌单条目视图；其他: 刷新推荐横幅数据
 */
class SlaveViewUpdater private constructor(
    private val mode: Int, private val owner: CommonRecommendView,
    private val items: List<Any>
) : Runnable {

    /**
     * Owner first, then items: selects banner refresh.
     */
    constructor(owner: CommonRecommendView, items: List<Any>) : this(mode = 1, owner, items)
    /**
     * Items first, then owner: selects playlist item building.
     */
    constructor(items: List<Any>, owner: CommonRecommendView) : this(mode = 0, owner, items)

    override fun run() {
        when (mode) {
            0 -> {
                for (index in items.indices) {
                    // Each item must be an IMediaPartInfo, or the cast throws and the remaining
                    // items are not added.
                    val item: IMediaPartInfo = items[index] as IMediaPartInfo
                    val musicIndex = owner.mPlayItemIndexMap[item]
                    val view: MusicListItemView? = musicIndex?.let {
                        MusicListItemView(
                            it,
                            owner.mCurrentMedia,
                            owner.context,
                        )
                    }
                    if (view != null) {
                        // Placement uses the item's position in `items`, not the count of views
                        // added. Example: if item 2 has no map entry, item 4 still goes to
                        // `mPlaylistBottom`.
                        if (index < 4) {
                            owner.mPlaylistTop.addView(view)
                        } else {
                            owner.mPlaylistBottom.addView(view)
                        }
                        view.playController = MediaCenterPlayControl()
                        val mediaPartGather: IMediaPartGather =
                            item.mediaPartGather
                        view.setPlayListData(mediaPartGather)
                    } else {
                        // Items missing from `mPlayItemIndexMap` are skipped; the map size and the
                        // item are logged.
                        LogHelper.printLog(
                            4,
                            "addSlavePlayListView>" + owner.mPlayItemIndexMap.size.toString() + "," + item,
                            owner.logTag
                        )
                    }
                }
            }

            else -> {
                val banner = owner.mBanner
                // A banner not attached to a window is left untouched, and `tempList` is not
                // updated either.
                if (banner.isAttachedToWindow) {
                    if (items.isEmpty() || owner.exceptionLayout.visibility == View.VISIBLE) {
                        banner.visibility = View.GONE
                    } else {
                        banner.visibility = View.VISIBLE
                    }
                    // Data and `tempList` are still refreshed when the banner is hidden.
                    // `tempList` is cleared first, so it then holds exactly these items.
                    banner.setDatas(items as List<CommonBanner>)
                    val dest: MutableList<Any?> = owner.tempList
                    dest.clear()
                    dest.addAll(items)
                }
            }
        }
    }
}
