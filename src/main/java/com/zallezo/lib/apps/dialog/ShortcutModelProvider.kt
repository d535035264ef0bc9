package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.ShortcutModel
import modelstore.ModelStore

/**
 * Fetches the ShortcutModel from ModelStore under AppModelProvider.INSTANCE on every call.
 */
private object ShortcutModelProvider : () -> ShortcutModel {
    override fun invoke(): ShortcutModel {
        return ModelStore.getModel(AppModelProvider.INSTANCE, ShortcutModel::class.java)
    }
}
