package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.ShortcutModel

/**
 * Fetches the ShortcutModel from AppModelProvider on every call.
 */
internal object ShortcutModelProvider : () -> ShortcutModel {
    override fun invoke(): ShortcutModel {
        return AppModelProvider.getCachedViewModel(ShortcutModel::class.java)
    }
}
