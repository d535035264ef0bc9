/*
 * Fills an OnLineRadioRecommendView from media-center data when run. The secondary constructors
 * set the type from argument order: view first gives type 0, which hands the tabs to
 * updateRecommend. List first gives type 1, which builds one MusicListItemView per part info and
 * splits them across two rows. Entries with no key in the owner's itemTypeMap are logged and
 * skipped. Because rows are chosen by input position, the top row gets whatever views were built
 * from positions 0 to 3, which can be fewer than four.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.util.Log
import com.zallezo.mediawidget.mediacenter.MediaCenterPlayControl
import com.zallezo.mediawidget.ui.view.MusicListItemView
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.mediacenter.bean.IMediaPartInfo
import com.zallezo.sdk.mediacenter.bean.IMediaPartTab

class OnLineRadioPlayListTask(private val type:Int,
                              private val gridData: List<Any>,
                              private val owner:OnLineRadioRecommendView):Runnable{
    constructor(view:OnLineRadioRecommendView,
                list:List<IMediaPartTab>) : this(0,list,view)

    constructor(list:List<IMediaPartInfo>,
                view:OnLineRadioRecommendView):this(1,list,view)
    override fun run() {
        when(type){
            0->{
                owner.updateRecommend(gridData as List<IMediaPartTab>)
            }
            else->{
                for ((index, itemMediaPartInfo) in (gridData as List<IMediaPartInfo>).withIndex()) {
                    // A missing itemTypeMap key yields null, so no view is built for that entry;
                    // otherwise the mapped value goes to the new view together with the owner's
                    // current media.
                    val musicListItemView = owner.itemTypeMap[itemMediaPartInfo]?.let { MusicListItemView(it, owner.currentMedia, owner.context) }

                    if (musicListItemView != null) {
                        // The first four items go to the top row, the rest to the bottom row
                        if (index < 4) {
                            owner.playlistTop.addView(musicListItemView)
                        } else {
                            owner.playlistBottom.addView(musicListItemView)
                        }
                        // The controller and playlist data are set after the view is added to its
                        // row, and each view gets its own MediaCenterPlayControl instance.
                        musicListItemView.setPlayController(MediaCenterPlayControl())
                        musicListItemView.setPlayListData(itemMediaPartInfo.mediaPartGather)
                    } else {
                        LogHelper.printLog(
                            Log.INFO,
                            "addSlavePlayListView>${owner.itemTypeMap.size},$itemMediaPartInfo",
                            owner.logTag
                        )
                    }
                }

            }
        }
    }
}
