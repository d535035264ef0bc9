/*
 * Holds the state of one remote call: function id, parameters, target domain, enabled flag and
 * response listener. It can also tie the listener's lifetime to an Android lifecycle.
 * bindLifecycle registers an inner observer, and once the owner is destroyed that observer clears
 * responseListener, so the request no longer holds it.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.request

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.common.config.domain.DomainManager
import com.jallaza.pma.settings.remote.common.config.domain.model.Domain
import com.jallaza.pma.settings.remote.utils.LogUtils

/**
 * 远程客户端请求
 */
class RemoteClientRequest<R> {

    /**
     * Set when the request object is constructed, not when the request is sent.
     */
    var timestamp: Long = System.currentTimeMillis()


    var functionId: Int = 0

    var responseListener: OnRemoteResponseListener<R>? = null

    var isEnabled: Boolean = false

    var domain: Domain = DomainManager.carSettingsDomain

    var params: ArrayList<Any?> = ArrayList(2)

    /**
     * 绑定生命周期响应订阅，绑定响应订阅生命周期，业务方Destroy后自动将响应订阅移除。
     * @param owner Activity|Fragment
     */
    @MainThread
    fun bindLifecycle(owner: LifecycleOwner) {
        val state = owner.lifecycle.currentState
        // Returns early for an owner that is already destroyed, so no observer is registered and
        // the listener is kept.
        if (state == Lifecycle.State.DESTROYED) {
            return
        }
        val destroyObserver = LifecycleBoundObserver(owner)
        owner.lifecycle.addObserver(destroyObserver)
        LogUtils.log("Create lifecycle bound observer, functionId=$functionId")
    }


    /**
     * 响应请求结果实现了LifecycleEventObserver用于监听发起请求服务生命周期，会将响应移除。
     */
    inner class LifecycleBoundObserver(var owner: LifecycleOwner) : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val state = owner.lifecycle.currentState
            // Every lifecycle event arrives here, but only the DESTROYED state acts. The observer
            // removes itself, so the cleanup runs at most once.
            if (state == Lifecycle.State.DESTROYED) {
                LogUtils.log("On lifecycle state changed, state={DESTROYED}, functionId=$functionId")
                owner.lifecycle.removeObserver(this)
                responseListener = null
            }
        }
    }
}
