/*
 * Holds HTTP header names as compile-time string constants, grouped into app identity, request
 * signing, HMAC fields, device and vehicle attributes, and content negotiation. The object has no
 * state or behavior, so callers only read these names when they build request headers.
 */
package com.zallezo.zhttp.network.consts

import androidx.annotation.Keep

/**
 * 通用 HTTP Header 管理类
 */
@Keep
object ZallezoHttpHeaderConsts {

    /** 小程序应用id */
    const val APP_ID = "X-APP-ID"
    const val APP_ENV_TYPE = "X-ENV-TYPE"
    const val APP_VERSION = "X-APP-VERSION"

    /**
     * Header names for signature version, nonce, date and authorization; the values sent under
     * them come from callers, not from this object.
     */
    const val APP_API_SIGNATURE_VERSION = "X-API-SIGNATURE-VERSION"
    const val APP_SIGNATURE_NONCE = "X-API-SIGNATURE-NONCE"
    const val APP_DATE = "X-DATE"
    /**
     * Written in upper case; HTTP header names match regardless of case, so this still names the
     * standard Authorization header.
     */
    const val APP_AUTHORIZATION = "AUTHORIZATION"

    /**
     * HMAC header names: the algorithm, the access key, the list of signed headers, and the
     * signature itself.
     */
    const val APP_HMAC_ALGORITHM = "X-HMAC-ALGORITHM"
    const val APP_HMAC_ACCESS_KEY = "X-HMAC-ACCESS-KEY"
    const val APP_HMAC_SIGNED_HEADERS = "X-HMAC-SIGNED-HEADERS"
    const val APP_HMAC_SIGNATURE = "X-HMAC-SIGNATURE"

    /** 设备id */
    const val APP_DEVICE_ID = "X-DEVICE-ID"
    /** 设备时区 */
    const val APP_VEHICLE_TIMEZONE = "X-VEHICLE-TIMEZONE"
    /** vin码 */
    const val APP_VEHICLE_IDENTIFIER = "X-VEHICLE-IDENTIFIER"
    /** 车辆品牌 */
    const val APP_VEHICLE_BRAND = "X-VEHICLE-BRAND"
    /** 车辆类型 */
    const val APP_VEHICLE_TYPE = "X-VEHICLE-TYPE"
    /** 车型（预留） */
    const val APP_VEHICLE_MODEL = "X-VEHICLE-MODEL"

    /** 签名 */
    const val APP_SIGNATURE = "X-SIGNATURE"
    /** 内容类型,如application/json */
    const val APP_CONTENT_TYPE = "CONTENT-TYPE"
    /** 接收类型,如application/json */
    const val APP_ACCEPT = "ACCEPT"

    /**
     * Header name for a timestamp, kept apart from the X-DATE header above.
     */
    const val APP_TIMESTAMP = "X-TIMESTAMP"

}
