/*
 * One BannerService is built lazily and shared. The address is read only at that build, so a later
 * property change does not move an existing client.
 */
package com.zallezo.mediawidget.resposity.retrofit

import android.content.Context
import com.zallezo.mediawidget.data.BannerItems
import com.zallezo.mediawidget.data.ResponseData
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The card's HTTP client for the banner server. The server address is a setting: the system
 * property [BASE_URL_KEY], else this machine's port 8080.
 */
object RetrofitHelper {
    const val BASE_URL_KEY = "mediawidget.banner.url"
    /**
     * Ends in a slash, which Retrofit requires of a base URL, so media/banner resolves under it.
     */
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    /** The banner server's calls. */
    interface BannerService {
        @GET("media/banner")
        suspend fun getBanner(@Query("pkgName") pkgName: String): ResponseData<BannerItems>
    }

    @Volatile
    private var service: BannerService? = null

    /** Builds the client once the card starts; later calls keep the first one. */
    fun configZHttp(context: Context) {
        // The context is unused; the call only forces the client to be built early.
        bannerService()
    }

    /** The server address the banners come from. */
    fun getEnv(): String = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL)

    fun bannerService(): BannerService {
        // Double-checked: the volatile field is read without the lock and checked again under it,
        // so two threads never build two clients. Connect and read time out after 15 seconds.
        return service ?: synchronized(this) {
            service ?: Retrofit.Builder()
                .baseUrl(getEnv())
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                        .readTimeout(15000L, TimeUnit.MILLISECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BannerService::class.java)
                .also { service = it }
        }
    }
}
