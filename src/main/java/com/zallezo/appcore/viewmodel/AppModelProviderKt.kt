package com.zallezo.appcore.viewmodel

import androidx.lifecycle.ViewModel

// Lazily resolves a ViewModel from the app-wide provider
inline fun <reified VM : ViewModel> globalModel(): Lazy<VM> = lazy {
    // Only the first access resolves; later reads return that same instance.
    AppModelProvider.getViewModelProvider().get(VM::class.java)
}
