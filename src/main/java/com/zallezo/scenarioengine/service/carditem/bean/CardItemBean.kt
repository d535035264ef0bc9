/*
 * Parcelable holder for the texts and identifiers of a card. Every field is nullable and defaults
 * to null, so any subset can be passed. @Parcelize generates the parcel code. Since it is not a
 * data class, equality is by reference.
 */
package com.zallezo.scenarioengine.service.carditem.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CardItemBean constructor(val title: String? = null,
                               val subTitle: String? = null,
                               val message: String? = null,
                               val btnTxt: String? = null,
                               val ivBg: String? = null,
                               val treeId: String? = null,
                               val other: String? = null) : Parcelable {
    override fun toString(): String = "title:$title subTitle:$subTitle message:$message btnTxt:$btnTxt ivBg:$ivBg treeId:$treeId other:$other"
}
