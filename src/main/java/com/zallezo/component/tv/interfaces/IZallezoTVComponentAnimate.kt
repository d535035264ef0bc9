package com.zallezo.component.tv.interfaces

/**
 * 电视组件动态效果能力接口
 */
interface IZallezoTVComponentAnimate {
    /** Starts the component's focus animation; components without one do nothing. */
    fun startAnimate() {}

    /** Stops the component's focus animation. */
    fun stopAnimate() {}
}
