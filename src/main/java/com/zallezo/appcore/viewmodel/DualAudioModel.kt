/*
 * A view model that gets Bluetooth dual-sound configs for the current display from CarAPI. The
 * constructor starts CarAPI with a callback that holds this model. When onValueChanged reports a
 * positive value for this display's screen type, the configs are fetched on the IO dispatcher,
 * only those with suitableFlag 1 are kept, and they are posted to btConfigs. hasBtConfig answers
 * from the last posted list.
 */
package com.zallezo.appcore.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.MultiDisplayMode
import com.zallezo.sdk.car.impl.CarAPI
import com.zallezo.sdk.car.impl.module.config.BtLogicConfig
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DualAudioModel(app: Application) : AndroidViewModel(app), IFunctionIntValueObserver {
    val btConfigs = MutableLiveData<List<BtLogicConfig>>()

    /**
     * Marked volatile so that a write on another thread is seen by the IO coroutine that reads it.
     */
    @Volatile
    var apiReady = false

    init {
        CarAPI.get().init(app, DualAudioApiCallback(this))
    }

    /**
     * Matches by package name only. It returns false until a list has been posted.
     */
    fun hasBtConfig(item: AppMetaData): Boolean {
        val configs = btConfigs.value ?: emptyList()
        return configs.find { item.packageName == it.packageName } != null
    }

    override fun onSupportChanged(zone: Int, state: FunctionState?) {
    }

    override fun onValueChanged(screenLocation: Int, value: Int) {
        Log.d(TAG, "onValueChanged: screenLocation=$screenLocation,value=$value")
        // For example, on a "dim" display only screenLocation 2 with a value above 0 triggers a
        // fetch.
        if (value > 0 && screenLocation == getScreenType()) {
            viewModelScope.launch(Dispatchers.IO) {
                val configs = getRemoteConfigs().filter { it.suitableFlag == 1 }
                btConfigs.postValue(configs)
            }
        }
    }

    private fun getRemoteConfigs(): MutableList<BtLogicConfig> {
        // Until the API is ready, an empty list is returned, which posts an empty config list.
        if (!apiReady) {
            Log.d(TAG, "getRemoteConfigs: API is Not Ready!")
            return mutableListOf()
        }
        val screenType = getScreenType()
        Log.d(TAG, "getRemoteConfigs: screenType=$screenType")
        val configs = CarAPI.get().configApi.getBlueToothDoubleSound(screenType).infos
        Log.d(TAG, "configs=$configs")
        return configs
    }

    companion object {
        private const val TAG = "DualAudioModel"

        /**
         * "armrest" and "door_panel" both map to 5. Any unlisted type falls back to 0, the same as
         * "csd".
         */
        @JvmStatic
        fun getScreenType(): Int {
            return when (MultiDisplayMode.currentDisplayType) {
                "csd" -> 0
                "tv" -> 1
                "dim" -> 2
                "hud" -> 3
                "console" -> 4
                "armrest",
                "door_panel" -> 5
                "backrest" -> 7
                "ceiling" -> 8
                else -> 0
            }
        }
    }
}
