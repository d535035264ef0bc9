/*
 * Assembles one Retrofit instance from a ClientBuilder. The base URL is picked by the current
 * system environment. An OkHttpClient is configured with a shared dispatcher, an authenticator,
 * timeouts, interceptors, a hostname verifier and an optional disk cache. Gson and scalar
 * converters and an RxJava2 call adapter are then attached, and the result is kept in the internal
 * retrofit field.
 */
package com.zallezo.zhttp

import android.content.Context
import com.google.gson.GsonBuilder
import com.zallezo.zhttp.network.config.IHttpUrlConfig
import com.zallezo.zhttp.network.provider.SystemEnvProvider
import com.zallezo.zhttp.network.utils.LogUtils
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.threadFactory
import okhttp3.internal.tls.OkHostnameVerifier
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class HttpClient(clientBuilder: ClientBuilder) {
    companion object {
        /* Dispatcher#executorService */
        @JvmField
        val executor = ThreadPoolExecutor(
            2, Int.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue(),
            threadFactory("Zallezo-OkHttp-Dispatcher", false)
        )
    }

    internal val retrofit: Retrofit

    private val config: ClientBuilder = clientBuilder

    /**
     * Lazy, so the 10 × 1024 × 1024 = 10,485,760-byte Cache under cacheDir/ZallezoHttp is only
     * built when useCache is true.
     */
    private val cache by lazy {
        Cache(File(config.context.cacheDir, "ZallezoHttp"), 10L * 1024 * 1024)
    }

    init {
        //配置全局baseUrl
        val builder: Retrofit.Builder = Retrofit.Builder()

        // The flags are checked in a fixed order, so if several are true, development beats
        // testing and testing beats staging; when none is true the production URL is used.
        val realUseBaseUrl = when {
            SystemEnvProvider.get().isDevelopEnv -> {/*开发*/
                clientBuilder.urlConfig.developmentUrl
            }

            SystemEnvProvider.get().isTestingEnv -> {/*测试*/
                clientBuilder.urlConfig.testingUrl
            }

            SystemEnvProvider.get().isStagingEnv -> {/*预发布*/
                clientBuilder.urlConfig.stagingUrl
            }

            else -> {/*生产*/
                clientBuilder.urlConfig.productionUrl
            }
        }

        LogUtils.d("HttpClient", "realUseBaseUrl :$realUseBaseUrl")
        builder.baseUrl(realUseBaseUrl)

        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.dispatcher(Dispatcher(executor))
        // OkHttp calls the authenticator when a response demands credentials, such as a 401.
        okHttpClientBuilder.authenticator(TokenAuthenticator(config.context))
        okHttpClientBuilder.retryOnConnectionFailure(clientBuilder.retryOnFailure)
        okHttpClientBuilder.connectTimeout(clientBuilder.connectTimeout, clientBuilder.timeUnit)
        okHttpClientBuilder.readTimeout(clientBuilder.readTimeout, clientBuilder.timeUnit)
        okHttpClientBuilder.writeTimeout(clientBuilder.writeTimeout, clientBuilder.timeUnit)
        okHttpClientBuilder.callTimeout(clientBuilder.callTimeout, clientBuilder.timeUnit)
        // Application interceptors run in list order around the whole call, while network
        // interceptors are added separately and see each network request, including redirects and
        // retries.
        for (interceptor in clientBuilder.interceptors) {
            okHttpClientBuilder.addInterceptor(interceptor)
        }
        for (interceptor in clientBuilder.networkInterceptors) {
            okHttpClientBuilder.addNetworkInterceptor(interceptor)
        }

        okHttpClientBuilder.hostnameVerifier(clientBuilder.hostnameVerifier)
        val sslSocketFactory = clientBuilder.sslSocketFactory
        val trustManager = clientBuilder.trustManager
        if (sslSocketFactory != null && trustManager != null) {
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager)
        }

        if (clientBuilder.useCache) {
            okHttpClientBuilder.cache(cache)
        }
        builder.client(okHttpClientBuilder.build())

        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Int::class.javaPrimitiveType, IntegerTypeAdapter())
        gsonBuilder.registerTypeAdapter(Int::class.javaPrimitiveType, IntegerTypeAdapter())
        gsonBuilder.registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
        gsonBuilder.registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
        gsonBuilder.registerTypeAdapter(Long::class.javaPrimitiveType, LongTypeAdapter())
        gsonBuilder.registerTypeAdapter(Long::class.javaPrimitiveType, LongTypeAdapter())
        // Retrofit consults converter factories in the order added, so Gson is asked before the
        // scalar converter.
        builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
        builder.addConverterFactory(ScalarsConverterFactory.create())
        // Calls returned as RxJava2 types subscribe on the io scheduler by default.
        builder.addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        )
        retrofit = builder.build()
    }

    /**
     * Holds every setting the init block reads. useCache has a default but comes before
     * callTimeout, so a caller who omits it must pass callTimeout by name.
     */
    @Suppress("LongParameterList")
    class ClientBuilder(
        val context: Context,
        val urlConfig: IHttpUrlConfig,
        val readTimeout: Long,
        val writeTimeout: Long,
        val connectTimeout: Long,
        val timeUnit: TimeUnit,
        val retryOnFailure: Boolean,
        val interceptors: MutableList<Interceptor>,
        val networkInterceptors: MutableList<Interceptor>,
        val useCache: Boolean = false,
        val callTimeout: Long
    ) {
        /**
         * This verifier is always set on the client, whatever the other settings are.
         */
        val hostnameVerifier: HostnameVerifier = OkHostnameVerifier
        val sslSocketFactory: SSLSocketFactory? = null
        val trustManager: X509TrustManager? = null
    }
}
