package com.zallezo.sdk.multidisplay.window.contract;

/**
 * 事件生命周期回调
 */
public interface IZallezoPreLifecycle {

}
