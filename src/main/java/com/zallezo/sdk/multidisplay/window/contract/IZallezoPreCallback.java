package com.zallezo.sdk.multidisplay.window.contract;

import com.zallezo.sdk.multidisplay.bean.WindowOptBean;

/**
 * 窗口消息通信接口，接收消息
 */
public interface IZallezoPreCallback {
    /**
     * 接收
     * @param msg msg
     */
    void onReceiveZallezoMessage(WindowOptBean msg);
}
