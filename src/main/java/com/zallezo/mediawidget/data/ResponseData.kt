/*
 * Serializable result holding a status code, an optional payload and an error message, all with
 * defaults.
 */
package com.zallezo.mediawidget.data

import java.io.Serializable
import kotlin.jvm.JvmOverloads

data class ResponseData<T> @JvmOverloads constructor(
    val code: Int = 0,
    val data: T? = null,
    val errorMsg: String = ""
) : Serializable
