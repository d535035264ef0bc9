package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.RecentModel
import modelstore.ModelStore

/**
 * Fetches the RecentModel from ModelStore under AppModelProvider.INSTANCE on every call.
 */
private object RecentModelProvider : () -> RecentModel {
    override fun invoke(): RecentModel {
        return ModelStore.getModel(AppModelProvider.INSTANCE, RecentModel::class.java)
    }
}
