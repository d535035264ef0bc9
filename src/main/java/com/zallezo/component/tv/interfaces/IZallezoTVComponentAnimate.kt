package com.zallezo.component.tv.interfaces

/**
 * 电视组件动态效果能力接口
 */
interface IZallezoTVComponentAnimate
