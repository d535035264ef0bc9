/*
 * Describes one banner resource; every field defaults to empty except bannerForm, which defaults
 * to "cloud".
 */
package com.zallezo.mediawidget.data

data class Banner @JvmOverloads constructor(
    val mediaType: String = "",
    val androidPic: String = "",
    val source: String = "",
    val packageName: String = "",
    val appSource: String = "",
    val bannerForm: String = "cloud"
)
