package com.zallezo.component.tv.input

/**
 * 搜索框 IconView 点击
 */
interface ZallezoTVOnClickerListener
