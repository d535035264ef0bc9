/*
 * Top-level constants, seen from Java as static fields of MediaKt.
 */
@file:JvmName("MediaKt")

package com.zallezo.mediawidget.data

const val COMMON_MUSIC = 101
const val COMMON_VIDEO = 102
