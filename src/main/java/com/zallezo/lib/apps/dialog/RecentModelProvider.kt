package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.RecentModel

/**
 * Fetches the RecentModel from AppModelProvider on every call.
 */
internal object RecentModelProvider : () -> RecentModel {
    override fun invoke(): RecentModel {
        return AppModelProvider.getCachedViewModel(RecentModel::class.java)
    }
}
