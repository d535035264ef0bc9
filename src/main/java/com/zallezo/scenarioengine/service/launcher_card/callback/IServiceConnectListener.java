package com.zallezo.scenarioengine.service.launcher_card.callback;

/**
 * 桌面服务连接监听
 */
public interface IServiceConnectListener {
}
