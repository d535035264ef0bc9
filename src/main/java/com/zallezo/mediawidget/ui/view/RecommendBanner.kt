/*
 * Shows recommended media entries as a vertically scrolling banner that advances every 5 seconds,
 * starting from an empty adapter that later data fills. Each click is first checked for null data
 * and for rapid repeats. It then opens the entry's target app, either by sending the item's
 * PendingIntent or, when there is none, through RecommendHelper. Finally it records a click event
 * through TrackHelper.
 */
package com.zallezo.mediawidget.ui.view

import android.app.PendingIntent
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.CommonBanner
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.mediacenter.RecommendHelper
import com.zallezo.mediawidget.ui.adapter.RecommendBannerAdapter
import com.zallezo.mediawidget.utils.ClickUtil
import com.zallezo.mediawidget.utils.LogHelper

/**
 * 推荐应用滚动
 */
class RecommendBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Banner<CommonBanner, RecommendBannerAdapter>(context, attrs) {
    private val tag = javaClass.simpleName
    /**
     * The minimum time in milliseconds between handled clicks, passed to ClickUtil.
     */
    private val clickInterval = 1500L

    init {
        // All settings, including the adapter and click listener, are applied before start() is
        // called as the last step of the chain.
        this.setLoopTime(5000)
            .setOrientation(Banner.VERTICAL)
            .setBannerRound2(resources.getDimension(R.dimen.media_common_radius))
            .setAdapter(RecommendBannerAdapter(mutableListOf()))
            .setOnBannerListener(object : OnBannerListener<Any?> {
                override fun OnBannerClick(data: Any?, position: Int) {
                    // The listener is typed Any?, so data is cast back to CommonBanner; a null
                    // item is logged and ignored.
                    val item = data as CommonBanner?
                    if (item == null) {
                        LogHelper.printLog(Log.WARN, "OnBannerClick, data is null", tag)
                        return
                    }
                    val mediaInfo = item.banner
                    LogHelper.printLog(Log.VERBOSE, "OnBannerClick:$mediaInfo", tag)
                    // 点击过快时忽略
                    if (ClickUtil.isClickTooFastWithin(clickInterval)) {
                        // Clicks that come too fast return here, before any launch or tracking, so
                        // they leave no trace event.
                        LogHelper.printLog(
                            Log.INFO,
                            "banner click:${item.banner.packageName} ${item.banner.appSource} to fast...",
                            tag
                        )
                        return
                    }

                    //启动目标应用(非本应用)
                    if (!mediaInfo.packageName.isNullOrEmpty() &&
                        context.packageName != mediaInfo.packageName
                    ) {
                        //有pendingIntent就执行意图
                        item.pendingIntent?.let { pi: PendingIntent ->
                            LogHelper.printLog(Log.VERBOSE, "bannerClickListener1:$pi", tag)
                            try {
                                // send() throws CanceledException if the PendingIntent has been
                                // cancelled; that case is logged, and the click still goes on to
                                // tracking.
                                pi.send()
                            } catch (e: PendingIntent.CanceledException) {
                                LogHelper.printLog(Log.WARN, "bannerClickListener1 canceled:$e", tag)
                            }
                        } ?: kotlin.run {
                            LogHelper.printLog(
                                Log.VERBOSE,
                                "bannerClickListener2:${mediaInfo.packageName},${mediaInfo.appSource}",
                                tag
                            )
                            if (mediaInfo.packageName.isNotEmpty()) {
                                RecommendHelper.handleBannerClick(
                                    context,
                                    mediaInfo.packageName,
                                    mediaInfo.appSource
                                )

                            }
                        }
                    }
                    LogHelper.printLog(Log.VERBOSE, "banner click item:$item", tag)
                    // Every click that passes the null and speed checks is tracked, including
                    // clicks that launched nothing because the package name was empty or was this
                    // app's own.
                    TrackHelper.traceClick(
                        "MusicCard",
                        "00015",
                        "Banner",
                        "媒体内容"
                    )

                }
            }).start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
