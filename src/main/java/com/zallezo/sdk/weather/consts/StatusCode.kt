/*
 * Defines the integer status codes reported by the weather callbacks, as constants on an
 * annotation meant for marking code values.
 */
package com.zallezo.sdk.weather.consts

import com.zallezo.sdk.base.annotation.KeepSDK
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

/**
 * With SOURCE retention, the annotation is absent from compiled classes and can't be seen at
 * runtime.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@KeepSDK
annotation class StatusCode {
    /**
     * These are const values, so callers inline them. Changing one requires recompiling the
     * callers.
     */
    @KeepSDK
    companion object {
        /**
         * 成功
         */
        const val SUCCEED: Int = 200

        /**
         * 定位错误
         */
        const val LOCATION_ERROR: Int = 403

        /**
         * 网络问题
         */
        const val NET_ERROR: Int = 404

        /**
         * 权限错误
         */
        const val PERMISSION_ERROR: Int = 402

        /**
         * 失败
         */
        const val FAILED: Int = 500
    }
}
