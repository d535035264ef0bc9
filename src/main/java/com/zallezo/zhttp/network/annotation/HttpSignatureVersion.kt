/*
 * Names the signature version strings as constants. Because retention is SOURCE, the annotation
 * disappears after compilation, while the companion constants stay usable as plain strings.
 */
package com.zallezo.zhttp.network.annotation

import androidx.annotation.Keep
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Keep
annotation class HttpSignatureVersion {
    companion object {
        @Keep
        const val DEFAULT_V11 = "1.1"

        //sha256 version
        @Keep
        const val VR_SHA_256 = "vr_version_256"

        //sha512 version
        @Keep
        const val VR_SHA_512 = "vr_version_512"
    }
}
