/*
 * Groups a media list, which may be null, with its type codes.
 */
package com.zallezo.mediawidget.data

data class Playlist(
    val mediaType: Int = -1,
    val mediaListType: Int = -1,
    val mediaList: List<Media>? = null
)
