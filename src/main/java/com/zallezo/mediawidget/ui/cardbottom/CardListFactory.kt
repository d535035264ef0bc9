/*
 * Fills a caller-supplied view list with a fixed sequence of bottom-card pages, either five empty
 * placeholders or five content views, and links some content views into master/slave pairs.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.content.Context
import android.view.View
import com.zallezo.mediawidget.ui.empty.BottomEmptyView

object CardListFactory {

    @JvmStatic
    fun addEmptyViews(list: ArrayList<View>, context: Context) {
        // Appends five placeholders in this order: lyric, empty-list recommend, scan form, then
        // lyric and recommend again; the list is never cleared first.
        list.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
        list.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND))
        list.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM))
        list.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_LRC))
        list.add(BottomEmptyView(context, BottomEmptyView.EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND))
    }

    @JvmStatic
    fun addRecommendViews(list: ArrayList<View>, context: Context) {
        val lrcView = OnlineLrcListView(context)
        list.add(lrcView)

        val masterRecommend = RecommendView(context, true)
        list.add(masterRecommend)
        list.add(OnlineListMusicView(context))

        // The fourth view is marked as host and given the first lyric view as its slave.
        val slaveLrcView = OnlineLrcListView(context).apply {
            this.setHost(true)
            this.setSlaveView(lrcView)
        }
        list.add(slaveLrcView)
        val slaveView = RecommendView(context, false)
        // The master recommend view is linked to the fifth view after both are created, so the
        // master keeps a reference to the slave it drives.
        masterRecommend.setSlaveView(slaveView)
        list.add(slaveView)
    }

}
