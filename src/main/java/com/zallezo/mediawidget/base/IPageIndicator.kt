package com.zallezo.mediawidget.base

/** 页面指示 */
interface IPageIndicator
