/*
 * A parcelable holder of five optional strings for a notification card, each null by default; its
 * toString prints every field.
 */
package com.zallezo.scenarioengine.service.carditem.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Deprecated("switch to CardItemBean")
@Parcelize
data class NotificationBean(
    val title: String?=null,
    val subTitle: String?=null,
    val message: String?=null,
    val btnTxt: String?=null,
    val ivBg: String?=null
) : Parcelable {
    /**
     * Prints each field as key:value separated by spaces, so null fields show as null.
     */
    override fun toString(): String {
        return "title:$title subTitle:$subTitle message:$message btnTxt:$btnTxt ivBg:$ivBg "
    }
}
