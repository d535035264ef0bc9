package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.RecommendModel

/**
 * Fetches the RecommendModel from AppModelProvider on every call.
 */
internal object RecommendModelProvider : () -> RecommendModel {
    override fun invoke(): RecommendModel {
        return AppModelProvider.getCachedViewModel(RecommendModel::class.java)
    }
}
