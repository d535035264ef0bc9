/*
 * Lets a view receive data to display, optionally tagged with its source.
 */
package com.zallezo.mediawidget.ui.view

interface IHostSlaveView{
    /**
     * 显示数据
     * [tag]用来标记展示数据来源的tag
     */
    fun showData(data: Any,tag: String? = "")
}
