/*
 * Runs one deferred UI update picked by type, casting its untyped arguments back inside run. Types
 * 0 and 1 apply fetched banners to a recommend view, and type 2 shows a USB folder listing. The
 * other types pass lyric text, lyric files or parsed lyric entries to LrcView. What each argument
 * means depends on the type, so every caller must pair the type with matching argument classes or
 * the casts throw.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.util.Log
import com.zallezo.mediawidget.data.LrcEntry
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.UsbMedia
import com.zallezo.mediawidget.resposity.UsbCache
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.data.CommonBanner
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal
import java.io.File

class CardBottomTask(private val type: Int, private val argMain: Any, private val argSub1: Any, private val argSub2: Any?) :
    Runnable {
    /**
     * Builds a type 2 task with the path in argSub1 and the folder list in argSub2, the reverse of
     * the parameter order; run reads them back the same way.
     */
    constructor(view: FolderListOnInitTask, folderList: ArrayList<UsbMedia>, path: String) : this(2, view, path, folderList)

    override fun run() {
        when (type) {
            0 -> {
                val view = argMain as CommonRecommendView
                val recommend = argSub1 as IMediaPartTotal
                val banners = argSub2 as List<CommonBanner>
                // Banners are applied only when the view's current recommend data still equals the
                // data this request was made for, so results from a request that has since been
                // superseded are dropped.
                if (view.mRecommendTotal == recommend) {
                    view.post(SlaveViewUpdater(view, banners))
                    // The banners are also pushed to the slave view, if one is set, but only when
                    // this view is the host.
                    if (view.mIsHost) {
                        view.mSlaveView?.showData(banners, view.bannerListKey)
                    }
                } else {
                    LogHelper.printLog(Log.VERBOSE, "getBanner filter: mRecommend not same", view.logTag)
                }
            }
            1 -> {
                val recommendView = argMain as RecommendView
                val recommend = argSub1 as IMediaPartTotal
                val banners = argSub2 as List<CommonBanner>
                if (recommendView.recommendTotal == recommend) {
                    recommendView.post(RecommendTask(recommendView, banners))
                    if (recommendView.isHost) {
                        recommendView.slaveView?.showData(banners, recommendView.bannerListKey)
                    }
                } else {
                    LogHelper.printLog(Log.VERBOSE, "getBanner filter: mRecommend not same", recommendView.TAG)
                }
            }
            2 -> {
                val listView = argMain as FolderListOnInitTask
                val data = argSub2 as MutableList<UsbMedia>
                val path = argSub1 as String
                val listView1 = listView.listView
                // An empty folder list clears both the saved USB path and the current path, then
                // reloads the root list instead of showing an empty folder.
                if (data.isEmpty()) {
                    UsbCache.saveUsbPath(listView1.context, "")
                    listView1.currentPath = ""
                    UsbListView.loadRootList(listView1)
                } else {
                    if (listView1.isHost) {
                        listView1.slaveView?.showData(data, "")
                    }
                    listView1.showFolderList(data)
                    listView1.showFolderTitle(path)
                }
            }
            // Types 3 and 4 carry an optional second lyric source in the nullable argSub2; type 3
            // passes strings and type 4 passes File objects.
            3 -> {
                LrcView.loadLrcFromText(argMain as LrcView,argSub1 as String, argSub2 as String?)
            }
            4->{
                LrcView.loadLrcFromFile(argMain as LrcView,argSub1 as File, argSub2 as File?)
            }
            else -> {
                // Every type not matched above, including negatives, is treated as a parsed-lyrics
                // result: argSub1 must be a String and argSub2 a list of LrcEntry.
                LrcView.onLrcParsed(argMain as LrcView,argSub1 as String, argSub2 as List<LrcEntry>)
            }
        }
    }
}
