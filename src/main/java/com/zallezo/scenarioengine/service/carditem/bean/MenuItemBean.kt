/*
 * Parcelable menu entry pairing its label text with an IconBean.
 */
package com.zallezo.scenarioengine.service.carditem.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuItemBean constructor(val menuTxt: String, val menuIcon: IconBean) : Parcelable
