/*
 * Tracks the user's token and login state from the user SDK. When the API reports ready, the init
 * callback registers a login listener and takes a first reading of token and login state. From
 * then on the listener updates both on login, logout and token change. getInstance returns one
 * shared instance, and only this class can write token.
 */
package com.zallezo.zhttp

import com.zallezo.sdk.base.ApiReadyCallback
import com.zallezo.sdk.user.ability.IUserAPI
import com.zallezo.sdk.user.bean.UserInfoBean
import com.zallezo.sdk.user.callback.ILoginCallback
import com.zallezo.sdk.user.impl.UserAPI
import com.zallezo.zhttp.network.utils.LogUtils

internal class UserProvider {

    /**
     * Created on first access, which happens inside the ready callback.
     */
    val userApi: IUserAPI by lazy { UserAPI.get() }
    /**
     * token
     */
    @Volatile
    var token: String? = null
        private set

    /**
     * 用户登录态
     */
    @Volatile
    var isLogin: Boolean = false

    //是否已经初始化成功
    @Volatile
    var serviceInitialized: Boolean = false

    /**
     * api初始化监听
     */
    val initCallback = object : ApiReadyCallback {
        override fun onAPIReady(ready: Boolean, message: String?) {
            LogUtils.d(TAG, " ApiReadyCallback onAPIReady ready: $ready , message : $message")

            if (ready) {
                // Reading loginCallback here creates it, and the token and login state read next
                // are the starting values that the listener later updates.
                userApi.registerCallback(loginCallback)
                token = userApi.token
                isLogin = userApi.hasLogin()
                // The log shows the token as *** when there is one and as null otherwise.
                LogUtils.d(TAG, " onApiReady ... token = ${token?.let { "***" }} ,isLogin= $isLogin")
            }
            // This is assigned on every report, so a later not-ready report sets it back to false
            // while token and isLogin keep their last values.
            serviceInitialized = ready
        }
    }

    /**
     * 用户登录、注销监听
     */
    private val loginCallback: ILoginCallback by lazy {
        object : ILoginCallback {
            override fun onLogin() {
                // Reads the token from the SDK again instead of keeping the old one.
                token = userApi.token
                isLogin = true
                LogUtils.d(TAG, " ILoginCallback onLogin() called ... token= ${token?.let { "***" }} , isLogin= $isLogin")
            }

            override fun onLogout() {
                token = null
                isLogin = false
                LogUtils.d(TAG, " ILoginCallback onLogout() called ... token= $token , isLogin= $isLogin")
            }

            override fun onTokenChanged(token: String) {
                LogUtils.d(TAG, " ILoginCallback onTokenChanged() token = *** ")
                // The qualifier is needed because the parameter hides the property of the same
                // name.
                this@UserProvider.token = token
            }

            override fun onUserInfoChanged(info: UserInfoBean) {
                LogUtils.d(TAG, " ILoginCallback onUserInfoChanged() ... info = $info")
            }

            /**
             * The new account's token arrives through onTokenChanged.
             */
            override fun onAccountSwitch(formAccount: String?, toAccount: String?) {
                LogUtils.d(TAG, " ILoginCallback onAccountSwitch() called ... ")
            }
        }
    }

    companion object {
        @Volatile
        private var instance: UserProvider? = null
        private const val TAG = "UserProvider"

        fun getInstance(): UserProvider {
            return instance ?: UserProvider().also { instance = it }
        }
    }
}
