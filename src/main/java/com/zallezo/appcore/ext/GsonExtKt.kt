/*
 * Serializes any object to JSON, using a new default Gson on each call.
 */
@file:JvmName("GsonExtKt")

package com.zallezo.appcore.ext

import com.google.gson.Gson

fun Any.toJson4(): String{
    return Gson().toJson(this)
}
