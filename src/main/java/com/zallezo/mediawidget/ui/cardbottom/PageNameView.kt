/*
 * Implemented by views that return their page name as a string.
 */
package com.zallezo.mediawidget.ui.cardbottom

/**
 * 页面接口，可以展示页面名称
 */
interface PageNameView {
    fun getPageName(): String
}
