/*
 * Caches device and vehicle values read from DeviceAPI once it reports ready, and selects the
 * market URL that matches the device's cloud URL type. getInstance hands out one shared instance.
 * The ready callback fills the volatile fields, which readers such as the header interceptor see
 * as empty strings until then. applyCloudUrlType switches DefaultHttpUrlConfig's current URL and
 * sets urlConfigured.
 */
package com.zallezo.zhttp

import android.annotation.SuppressLint
import com.zallezo.sdk.base.ApiReadyCallback
import com.zallezo.sdk.device.impl.DeviceAPI
import com.zallezo.zhttp.network.config.DefaultHttpUrlConfig
import com.zallezo.zhttp.network.utils.LogUtils

/**
 * 用于缓存和提供设备相关信息
 */
internal class DeviceProvider {
    //是否已经初始化成功
    @Volatile
    var serviceInitialized: Boolean = false

    /**
     * 标记是否已经通过 API 初始化过 URL
     */
    @Volatile
    var urlConfigured: Boolean = false
        internal set

    /**
     *  设备相关数据
     */
    @Volatile
    var deviceId: String = ""
        internal set

    @Volatile
    var vehicleIdentifier: String = ""
        internal set

    @Volatile
    var operatorName: String = ""
        internal set

    @Volatile
    var vehicleType: String = ""
        internal set

    @Volatile
    var supplierCode: String = ""
        internal set

    @Volatile
    var projectCode: String = ""
        internal set

    //标记防止重复触发ApiReadyCallback.onAPIReady()导致的数据重复赋值和发送cloudUrlTypeChange
    @Volatile
    internal var initialized = false

    /**
     * DeviceAPI.get() waits until getDeviceApi is first called, so creating the provider does not
     * touch the device service.
     */
    private val deviceApiLazy = lazy { DeviceAPI.get() }

    /**
     * api初始化监听
     */
    val initCallback = object : ApiReadyCallback {
        override fun onAPIReady(ready: Boolean, message: String?) {
            LogUtils.d(TAG, " ApiReadyCallback onAPIReady ready: $ready , message: $message")

            // Values are read only on a ready report, and each null from DeviceAPI becomes an
            // empty string, so these fields never hold null.
            if (ready) {
                if (initialized) return
                deviceId = getDeviceApi().ihuid ?: ""
                vehicleIdentifier = getDeviceApi().vin ?: ""
                operatorName = getDeviceApi().operatorName ?: ""
                vehicleType = getDeviceApi().vehicleType ?: ""
                supplierCode = getDeviceApi().supplierCode ?: ""
                projectCode = getDeviceApi().projectCode ?: ""
                val cloudUrlType = getDeviceApi().cloudUrlType
                //赋值currentUrl，如果地区没有获取到，则取默认
                applyCloudUrlType(cloudUrlType)
                LogUtils.d(
                    TAG,
                    " ApiReadyCallback() , mDeviceId=${deviceId}," +
                            "mVehicleIdentifier=${vehicleIdentifier}," +
                            "mVehicleType=${vehicleType}," +
                            "mOperatorName=$operatorName," +
                            "mSupplierCode=$supplierCode," +
                            "mProjectCode=${projectCode},cloudUrlType=$cloudUrlType"
                )
            }
        }
    }


    fun applyCloudUrlType(cloudUrlType: Int) {
        // When several entries share the type, the first one wins; when none match,
        // currentMarketAreaUrl keeps whatever it already held.
        val filter = DefaultHttpUrlConfig.allMarketUrl.filter { it.cloudUrlType == cloudUrlType }
        if (filter.isNotEmpty()) {
            DefaultHttpUrlConfig.currentMarketAreaUrl = filter[0]
            LogUtils.d(TAG, "currentBaseUrl ${DefaultHttpUrlConfig.currentMarketAreaUrl}")
        }

        // This is set even when nothing matched, so it records that the lookup ran, not that the
        // URL changed.
        urlConfigured = true
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: DeviceProvider? = null
        private const val TAG = "DeviceProvider"

        fun getInstance(): DeviceProvider {
            // Returns the cached instance, or creates and stores one on the first call.
            return instance ?: DeviceProvider().also { instance = it }
        }
    }

    fun getDeviceApi(): DeviceAPI {
        return deviceApiLazy.value
    }
}
