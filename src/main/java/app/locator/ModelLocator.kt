/*
 * Static lookup of view models through an AppModelProvider.
 */
package app.locator

import androidx.lifecycle.ViewModel
import com.zallezo.appcore.viewmodel.AppModelProvider

/**
 * Finds the app model's view models in the store of the provider it is given.
 */
object ModelLocator {
    /**
     * JvmStatic lets Java callers use ModelLocator.getCachedViewModel directly.
     */
    @JvmStatic
    fun <VM : ViewModel> getCachedViewModel(provider: AppModelProvider, modelClass: Class<VM>): VM =
        provider.getCachedViewModel(modelClass)
}
