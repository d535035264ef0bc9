/*
 * Parcelable icon description built from a loosely typed map whose "value" entry holds Base64
 * text.
 */
package com.zallezo.scenarioengine.service.carditem.bean

import android.os.Parcelable
import android.util.Base64

import kotlin.jvm.JvmStatic

import kotlinx.parcelize.Parcelize

@Parcelize
data class IconBean constructor(val text: String, val uuid: String, val value: String) : Parcelable {
    companion object {
        @JvmStatic
        fun fromData(map: Map<String, Any>): IconBean {
            // Missing keys fall back to empty strings, and a value that is not a String throws on
            // the cast. The decoded bytes are turned into text as UTF-8.
            return IconBean(map.getOrDefault("text", "") as String,
                map.getOrDefault("uuid", "") as String,
                String(Base64.decode(map.getOrDefault("value", "") as String, Base64.DEFAULT)))
        }
    }
}
