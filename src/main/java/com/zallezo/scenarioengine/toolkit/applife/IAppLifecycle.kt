/*
 * Contract for components discovered by the lifecycle dispatcher.
 */
package com.zallezo.scenarioengine.toolkit.applife

internal interface IAppLifecycle {

    /**
     * 优先级, 从大到小排序
     */
    fun getPriority()
}
