package com.zallezo.mediawidget.ui.view

/**
 * 用于嵌套滚动的子view接口。
 */
interface NestedScrollChildViewHelper
