/*
 * Applies one UI update to a card view when run, picked by type. The updates are: rebuilding a
 * recommend page from media-center data, pushing USB state to views, checking banner cache expiry,
 * and reporting lyric load results or a new label. Both view and media are untyped, so each branch
 * casts them to the classes it expects. In the type 1 branch, the view's containers and collected
 * lists are first cleared. It then walks tabs, part lists and items to add item views and playlist
 * entries, and ends in either the content or the exception state.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.zallezo.mediawidget.base.IUsbView
import com.zallezo.mediawidget.base.R
import com.zallezo.mediawidget.data.LrcEntry
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.resposity.BannerRepository
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal

class CardUpdateTask(val view: View,private val type:Int,private val media: Any?):Runnable {
    
    override fun run() {
        when(type){
            // Type 0 hands the whole rebuild to CommonRecommendView, passing media on even when it
            // is null.
            0->{
                (view as CommonRecommendView).updateRecommend(media as IMediaPartTotal?)
            }
            1->{
                val view = view as RecommendView
                val mediaInfo = media as IMediaPartTotal?
                val playList = view.playListContainer
                val xList = view.container
                val tag = view.TAG
                // A null result shows the exception state and returns before anything is cleared,
                // so the previous views stay in their containers.
                if (mediaInfo == null) {
                    LogHelper.printLog(Log.INFO, "updateRecommend数据空", tag)
                    view.showException()
                    return
                }
                try {
                    // A package name mismatch is only logged; the update still goes ahead with the
                    // new data.
                    if (mediaInfo.packAgeName != view.currentMedia?.appPackageName) {
                        LogHelper.printLog(Log.INFO, "updateRecommend>${mediaInfo.packAgeName},${view.currentMedia?.appPackageName}", tag)
                    }
                    // A null tab list becomes empty, which later falls through to showException.
                    val recommends = mediaInfo.mediaPartTabList ?: emptyList()
                    LogHelper.printLog(Log.DEBUG, "updateRecommend info:${Gson().toJson(recommends)}, size:${recommends.size}", tag)
                    view.recommendBanner.visibility = View.VISIBLE
                    view.addBannerView(mediaInfo, true)
                    // The containers and collected lists are cleared before the loop so that
                    // addXView and addPlayList start from an empty state instead of adding to
                    // earlier items.
                    xList.removeAllViews()
                    view.xViewDataList.clear()
                    playList.removeAllViews()
                    view.mediaMapKeys.clear()
                    view.mediaItems.clear()
                    view.shownPlayList = emptyList()
                    recommends.forEach { iMediaPartTab->
                        LogHelper.printLog(Log.VERBOSE, "updateRecommend iMediaPartTab:${Gson().toJson(iMediaPartTab)}", tag)
                        iMediaPartTab.mediaPartList.forEach { iMediaPartListInfo ->
                            LogHelper.printLog(Log.VERBOSE, "updateRecommend iMediaPartListInfo:${Gson().toJson(iMediaPartListInfo)}", tag)
                            // index is the item's position inside its own part list and restarts
                            // at 0 for each list.
                            iMediaPartListInfo.mediaPartList.forEachIndexed { index, itemIMediaPartInfo ->
                                LogHelper.printLog(Log.VERBOSE, "updateRecommend itemIMediaPartInfo:${Gson().toJson(itemIMediaPartInfo)}", tag)
                                view.addXView(itemIMediaPartInfo, index, iMediaPartListInfo)
                                view.addPlayList(itemIMediaPartInfo, iMediaPartListInfo)
                            }
                            LogHelper.printLog(Log.VERBOSE, "filterPlayList:${view.mediaMapKeys.size}", tag)
                        }
                        // The slave sync and both refreshes run once per tab, after that tab's
                        // items are added, so each sync sends the lists built up so far.
                        if (view.isHost) {
                            view.slaveView?.showData(view.xViewDataList, view.xTypeKey)
                            view.slaveView?.showData(view.mediaItems, view.musicListTypeKey)
                            view.slaveView?.showData(view.mediaMapKeys, view.musicMapTypeKey)
                        }
                        view.refreshPlayList()
                        view.refreshXViews()
                        LogHelper.printLog(Log.VERBOSE, "updateRecommend :${xList.childCount}, ${playList.childCount}", tag)
                    }
                    // Content is shown only if there was at least one tab and at least one child
                    // in either container. For example, a single tab whose parts add no views
                    // still ends in showException.
                    if (recommends.isNotEmpty() && (xList.childCount != 0 || playList.childCount != 0)) view.showContent()
                    else {
                        view.showException()
                    }
                } catch (e: Exception) {
                    LogHelper.printLog(Log.INFO, "updateRecommend异常:${e.message}", tag)
                    e.printStackTrace()
                    view.showException()
                }
            }
            2->{
                // media must be a List; elements that are not IUsbView are skipped, and each
                // remaining view receives the CardBottom's current USB state.
                val viewList = (media as List<Any>).filterIsInstance<IUsbView>()
                viewList.forEach {
                    it.updateUsbState((view as CardBottom).mUsbState)
                }
            }
            3->{
                val recommendView = view as CommonRecommendView
                val mediaInfo = media as Media
                // Asks the repository whether the banner cache for this app package has expired,
                // passing a BannerExpiredListener bound to the view and media.
                BannerRepository.checkCacheExpired(recommendView.context, mediaInfo.appPackageName, BannerExpiredListener(recommendView, mediaInfo))
            }
            4->{
                val lrcView = view as LrcView
                val fontMap = media as List<LrcEntry>
                // With no listener set, nothing is reported, but the view is still redrawn below.
                if (lrcView.lrcLoadListener != null) {
                    // The empty or loaded decision reads lrcView.lrcEntryList, while the list
                    // passed to onLrcLoaded is the media argument.
                    if (lrcView.lrcEntryList.isEmpty()) {
                        lrcView.lrcLoadListener?.onLrcEmpty()
                    } else if (lrcView.lrcEntryList.size == 1) {
                        val text: String? = lrcView.lrcEntryList[0].text
                        // A single entry counts as lyrics only if its text is non-empty and
                        // contains none of the three no-lyric keywords; otherwise it is reported
                        // as empty.
                        if (!TextUtils.isEmpty(text) &&
                            text?.contains(lrcView.context.getString(R.string.music_no_lyric_keyword1)) != true &&
                            text?.contains(lrcView.context.getString(R.string.music_no_lyric_keyword2)) != true &&
                            text?.contains(lrcView.context.getString(R.string.music_no_lyric_keyword3)) != true
                        ) {
                            lrcView.lrcLoadListener?.onLrcLoaded(fontMap)
                        } else {
                            LogHelper.printLog(Log.DEBUG, "onLrcLoaded: LrcKeyWord$text", "LrcView")
                            lrcView.lrcLoadListener?.onLrcEmpty()
                        }
                    } else {
                        lrcView.lrcLoadListener?.onLrcLoaded(fontMap)
                    }
                }
                lrcView.invalidate()
            }
            5->{
                val lrcView = view as LrcView
                // Type 5 replaces the label text and redraws.
                lrcView.label = media as String
                lrcView.invalidate()
            }
            else->{
                // Every remaining type runs the same cache check as type 3, but for a
                // RecommendView with BannerExpiredCallback.
                val recommendView = view as RecommendView
                val mediaInfo = media as Media
                BannerRepository.checkCacheExpired(recommendView.context, mediaInfo.appPackageName, BannerExpiredCallback(recommendView, mediaInfo))
            }
        }
    }
}
