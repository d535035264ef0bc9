/*
 * Wraps the banner request so callers always get a ResponseData.
 */
package com.zallezo.mediawidget.resposity

import com.zallezo.mediawidget.data.ResponseData
import com.zallezo.mediawidget.resposity.retrofit.RetrofitHelper

/**
 * The cloud ("code") banners of a media app, fetched from the banner server. A failed request
 * gives code -1 and the error's message, never a throw.
 */
object CodeBannerModel {
    suspend fun getBanner(pkgName: String): ResponseData<*> {
        return try {
            RetrofitHelper.bannerService().getBanner(pkgName)
        } catch (e: Exception) {
            // Example: a timeout becomes code -1 with no data. The text is its message, or the
            // exception's text when there is no message.
            ResponseData<Any>(-1, null, e.message ?: e.toString())
        }
    }
}
