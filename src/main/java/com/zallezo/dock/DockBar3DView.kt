package com.zallezo.dock

import android.util.Log
import android.widget.RelativeLayout
import com.zallezo.dock.model.DockFunctionRemoteManager

class DockBar3DView protected constructor() : RelativeLayout(null) {

    companion object {
        private const val TAG = "DockBar3DView"
    }

    /**
     * Inflated once, on first access.
     */
    private val binding by lazy(DockBarBindingInflater())


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Paired with cancelUpdate on detach.
        DockFunctionRemoteManager.doOnUpdate(null)

        DockFunctionRemoteManager.getDockData {
            // Touching binding here inflates the layout on the first successful fetch.
            onSuccess = {
                Log.d(TAG, "get dock data success, $it")
                with(binding) {

                }
            }
            // Failures are only logged; nothing is bound.
            onError { Log.e(TAG, "get dock data failed", it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DockFunctionRemoteManager.cancelUpdate(null)
    }

}
