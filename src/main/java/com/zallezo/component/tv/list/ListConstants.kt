package com.zallezo.component.tv.list

import com.zallezo.zui_common.tv.ktx.pxToDp

// 列表项尺寸，经 pxToDp 换算
private val listConstants = listOf(
    pxToDp(812),
    pxToDp(122),
    pxToDp(160),
    pxToDp(132),
    pxToDp(286),
    pxToDp(266),
    pxToDp(270),
    pxToDp(294),
    pxToDp(380),
    pxToDp(10),
    pxToDp(15),
)
