package com.zallezo.mediawidget.base

import android.view.View

/** 热区View容器 */
interface IHotAreaViewContainer {
    /** 热区View */
    fun getHotAreaView(): View
}
