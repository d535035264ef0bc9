package com.zallezo.mediawidget.ui.widget

/**
 * 微件工厂类
 */
object WidgetFactory {
}
