/*
 * Passes market-manager callbacks on to the download model. On init it records readiness, and only
 * when ready does it register the model for task-info changes and ask the shared AppModelProvider
 * to refresh. Update checks are only logged and always answered with true.
 */
package com.zallezo.appcore.viewmodel

import com.raldeno.market.update.AppInfo
import com.raldeno.market.update.MarketTaskManager
import com.raldeno.market.update.ZKMarketManager

class MarketUpdateCallback(
    val downloadModel: DownloadModel
) : ZKMarketManager.AppCheckUpdateCallback, MarketTaskManager.OnInitCallback {

    override fun onInit(isReady: Boolean) {
        downloadModel.isReady = isReady
        downloadModel.log("ZKMarketManager: isReady=$isReady")
        if (isReady) {
            ZKMarketManager.getInstance().addTaskInfoChangedListener(downloadModel)
            AppModelProvider.instance.run {
                log("DownloadAPI Ready")
                refreshWhenDownloadAPIReady()
            }
        }
    }

    override fun onAppUpdate(update: Boolean, info: AppInfo?): Boolean {
        downloadModel.log("update=$update, info=$info")
        return true
    }
}
