/*
 * Keeps one HTTP client setup per URL tag and hands out Retrofit services from it. setupClient
 * copies optional device details into DeviceProvider and, for a tag not seen before, starts user
 * and device service initialization on the main thread. It then stores a client builder with the
 * configured interceptors and timeouts. getService later turns that stored builder into an
 * HttpClient, but only once DeviceProvider reports urlConfigured, and caches the client.
 * setupClient must therefore run for a tag before getService can return anything for it.
 */
package com.zallezo.zhttp.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.annotation.MainThread
import com.zallezo.sdk.user.impl.UserAPI
import com.zallezo.zhttp.DeviceProvider
import com.zallezo.zhttp.HttpClient
import com.zallezo.zhttp.HttpLogger
import com.zallezo.zhttp.SignatureInterceptor
import com.zallezo.zhttp.UserProvider
import com.zallezo.zhttp.ZallezoHeaderInterceptor
import com.zallezo.zhttp.network.config.HttpConfigContext
import com.zallezo.zhttp.network.utils.LogUtils
import com.zallezo.zhttp.upload.ZallezoUpload
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.ConcurrentHashMap

@Keep
class ZallezoHttp private constructor() {
    private val tag = "ZallezoHttp"

    companion object {

        @Volatile
        private var sInstance: ZallezoHttp? = null
        @JvmStatic
        @Keep
        fun get(): ZallezoHttp {
            // Creates the instance on the first call and returns the stored one after that.
            return sInstance ?: ZallezoHttp().also {
                sInstance = it
            }
        }

    }

    /**
     * Filled only by setupClient, which stores a builder for a tag only when none is there, so the
     * first configuration of a tag is kept.
     */
    private val mClientBuilderCache: ConcurrentHashMap<String, HttpClient.ClientBuilder> =
        ConcurrentHashMap<String, HttpClient.ClientBuilder>(5)
    /**
     * Filled by getService. Once a tag has a client, later calls skip the urlConfigured check and
     * reuse that client.
     */
    private val mClientCache: ConcurrentHashMap<String, HttpClient> =
        ConcurrentHashMap<String, HttpClient>(5)
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    fun <T> getService(clazz: Class<T>): T? {
        // Only finds a client if setupClient was called with a config whose urlTag() returns
        // "core_http_client".
        return getService("core_http_client", clazz)
    }

    fun <T> getService(tag: String, clazz: Class<T>): T? {
        val httpClient = mClientCache[tag]
        if (httpClient != null) {
            return httpClient.retrofit.create(clazz)
        }
        // Even when a builder exists, no client is built and null is returned until DeviceProvider
        // reports the URL configured.
        if (DeviceProvider.getInstance().urlConfigured) {
            val builder = mClientBuilderCache[tag]
            if (builder == null) {
                LogUtils.e(this.tag, "urlTag is $tag , httpClient.Builder is null , please call setupClient() first!")
                return null
            }
            val newClient = HttpClient(builder)
            mClientCache[tag] = newClient
            return newClient.retrofit.create(clazz)
        }
        LogUtils.e(this.tag, "not get cloudUrlType,can't know url that should use." +
                " you must invoke after deviceAPI is ready")
        return null
    }

    @MainThread
    private fun initializeProvider(context: Context) {
        val userProvider = UserProvider.getInstance()
        LogUtils.d("UserProvider", " initialize called ... ")
        if (userProvider.serviceInitialized) {
            LogUtils.w("UserProvider", " user service is initialized ")
        } else {
            // This branch runs whenever userProvider.serviceInitialized is false; this method
            // never sets that flag itself.
            UserAPI.get().init(context.applicationContext, userProvider.initCallback)
        }
        val deviceProvider = DeviceProvider.getInstance()
        LogUtils.d("DeviceProvider", " initialize called ... ")
        if (deviceProvider.serviceInitialized) {
            LogUtils.w("DeviceProvider", " device service is initialized ")
        } else {
            // The flag is set before init is called, so a second call skips device init even if
            // the first init has not finished.
            deviceProvider.serviceInitialized = true
            deviceProvider.getDeviceApi().init(context, deviceProvider.initCallback)
        }
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() === Looper.getMainLooper().thread
    }

    private fun postInitialize(context: Context) {
        if (isMainThread()) {
            initializeProvider(context)
        } else {
            // A call from a background thread is queued on the main looper, so initialization runs
            // after setupClient has returned.
            mHandler.post {
                initializeProvider(context)
            }
        }
    }

    /**
     * Description：获取ZeekrUpload实例
     */
    fun getZallezoUpload(): ZallezoUpload {
        // Double-checked locking on the ZallezoUpload class, so concurrent callers end up with one
        // instance.
        if (ZallezoUpload.instance == null) {
            synchronized(ZallezoUpload::class.java) {
                if (ZallezoUpload.instance == null) {
                    ZallezoUpload.instance = ZallezoUpload()
                }
            }
        }
        return ZallezoUpload.instance!!
    }

    @Keep
    fun setupClient(context: Context, config: HttpConfigContext) {
        // When present, these values are applied on every call, even for a tag that is already
        // registered. The inner config here is the BasicInfoConfig.
        config.basicInfoConfig?.let { config ->
            DeviceProvider.getInstance().apply {
                this.initialized = true
                this.applyCloudUrlType(config.cloudUrlType)
                this.deviceId = config.ihuid
                this.vehicleIdentifier = config.vin
                this.operatorName = config.operatorName
                this.vehicleType = config.vehicleType
                this.supplierCode = config.supplierCode
                this.projectCode = config.projectCode
                LogUtils.i("DeviceProvider", "use app set basicInfoConfig $config")
            }
        }

        // A later setupClient with the same tag changes no interceptors or timeouts, and it does
        // not start provider initialization again.
        val key = config.urlTag()
        if (mClientBuilderCache[key] == null) {
            postInitialize(context)
            //endpoint
            val urlConfig = config.urlConfig
            //app interceptor
            val interceptorList = config.interceptors.toMutableList().also {
                // The header interceptor is appended after any interceptors the caller supplied.
                it.add(ZallezoHeaderInterceptor(context))
            }
            //net interceptor
            val netInterceptorList = config.netInterceptors.toMutableList().also {
                // The signature interceptor is added before the logger, so the logger comes after
                // it in the list.
                it.add(
                    SignatureInterceptor(
                        context, config.securityConfig
                    )
                )
                val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
                // BODY level logs the full headers and bodies of every request made through this
                // client.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                it.add(loggingInterceptor)
            }
            val canCache = config.commonConfig.canCache
            //timeout
            val readTimeout = config.commonConfig.readTimeout
            val writeTimeout = config.commonConfig.writeTimeout
            val connectTimeout = config.commonConfig.connectTimeout
            val timeUnit = config.commonConfig.timeUnit
            val retryOnConnectionFailure = config.commonConfig.retryOnConnectionFailure
            val callTimeout = config.commonConfig.callTimeout
            // The arguments are positional and must follow the ClientBuilder parameter order.
            val builder = HttpClient.ClientBuilder(
                context,
                urlConfig,
                readTimeout,
                writeTimeout,
                connectTimeout,
                timeUnit,
                retryOnConnectionFailure,
                interceptorList,
                netInterceptorList,
                canCache,
                callTimeout
            )
            // Only the builder is stored here; the HttpClient is created on the first getService
            // call for this key.
            mClientBuilderCache[key] = builder
        }
    }
}
