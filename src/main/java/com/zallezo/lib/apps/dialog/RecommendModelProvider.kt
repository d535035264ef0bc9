package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.RecommendModel
import modelstore.ModelStore

/**
 * Fetches the RecommendModel from ModelStore under AppModelProvider.INSTANCE on every call.
 */
private object RecommendModelProvider : () -> RecommendModel {
    override fun invoke(): RecommendModel {
        return ModelStore.getModel(AppModelProvider.INSTANCE, RecommendModel::class.java)
    }
}
