/*
 * Receives the car API readiness result and stores it in the dual-audio model's apiReady flag.
 * Only when the API is ready does it register that model as the Bluetooth double-sound observer.
 */
package com.zallezo.appcore.viewmodel

import android.util.Log
import com.zallezo.sdk.base.ApiReadyCallback
import com.zallezo.sdk.car.impl.CarAPI

class DualAudioApiCallback(val model: DualAudioModel) : ApiReadyCallback {
    override fun onAPIReady(isReady: Boolean, failedReason: String?) {
        Log.d("DualAudioModel", "isReady=$isReady, reason=$failedReason")
        model.apiReady = isReady
        if (isReady) {
            CarAPI.get()
                .getConfigApi()
                .registerBlueToothDoubleSoundObserver(model)
        }
    }
}
