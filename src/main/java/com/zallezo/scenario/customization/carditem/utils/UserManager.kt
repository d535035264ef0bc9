/*
 * Tracks whether a user is signed in through UserAPI and reports the result through loginCallback.
 * Once onUserApiReady(true) arrives, it refreshes the state and then registers itself for account
 * events. Each login, logout or account switch refreshes loggedIn and userId again. Each refresh
 * queries UserAPI in GlobalScope, then passes the result of isLogin to the callback on the main
 * dispatcher, so callers get the answer asynchronously.
 */
package com.zallezo.scenario.customization.carditem.utils

import com.zallezo.sdk.user.bean.UserInfoBean
import com.zallezo.sdk.user.callback.ILoginCallback
import com.zallezo.sdk.user.impl.UserAPI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserManager : ILoginCallback {

    /**
     * Cached result of hasLogin from the last refresh; false until the first refresh finishes.
     */
    private var loggedIn = false

    /**
     * Id cached by the last refresh; isLogin prefers it over a live query.
     */
    internal var userId: String? = null

    var loginCallback: ((Boolean) -> Unit)? = null

    fun onUserApiReady(ready: Boolean) {
        SELog.logInfoWithPrefix("UserManager", "UserAPI is ready $ready")
        if (ready) {
            updateUserInfo { loginCallback?.invoke(it) }
            UserAPI.get().registerCallback(this)
        }
    }

    fun getUserId(): String? {
        val userId = UserAPI.get().userInfo?.userId
        SELog.logInfo("getUserId userId $userId")
        return userId
    }

    fun toLogin() {
        SELog.logInfo("toLogin")
        GlobalScope.launch {
            UserAPI.get().launchToLogin(true)
        }
    }

    /**
     * Queries UserAPI only when no id is cached; a true loggedIn with an empty id still returns
     * false.
     */
    suspend fun isLogin(): Boolean {

        val mUserId = userId ?: getUserId()

        SELog.logInfo("isLogin $loggedIn mUserId $mUserId")

        return loggedIn && !mUserId.isNullOrEmpty()
    }


    private fun updateUserInfo(callback: ((Boolean) -> Unit)?) {
        GlobalScope.launch {
            // GlobalScope.launch uses the default dispatcher, so UserAPI is queried off the main
            // thread.
            val userHasLogin = UserAPI.get().hasLogin()
            SELog.logInfoWithPrefix("UserManager", "UserAPI.get().hasLogin() $userHasLogin")
            loggedIn = userHasLogin
            userId = getUserId()

            // Launching the callback as a child coroutine runs it only after loggedIn and userId
            // have been updated, and on the main thread.
            launch(Dispatchers.Main) {
                if (callback != null) {
                    val res = isLogin()
                    callback.invoke(res)
                }
            }
        }
    }

    override fun onAccountSwitch(oldUserId: String?, newUserId: String?) {
        SELog.logInfoWithPrefix("UserManager", "onAccountSwitch $oldUserId $newUserId")
        // The fields are refreshed, but no callback is passed, so loginCallback is not told about
        // the switch.
        updateUserInfo(null)
    }

    override fun onLogin() {
        SELog.logInfoWithPrefix("UserManager", "onLogin")
        updateUserInfo { loginCallback?.invoke(it) }
    }

    override fun onLogout() {
        SELog.logInfoWithPrefix("UserManager", "onLogout")
        updateUserInfo { loginCallback?.invoke(it) }
    }

    /**
     * Token and user-info changes are only logged; the cached userId is not updated here.
     */
    override fun onTokenChanged(token: String?) {
        SELog.logInfoWithPrefix("UserManager", "onTokenChanged $token")
    }

    override fun onUserInfoChanged(userInfo: UserInfoBean?) {
        SELog.logInfoWithPrefix("UserManager", "onUserInfoChanged $userInfo")
    }

    companion object {
        val instance = UserManager()

        /**
         * Asks UserAPI for the current user's id off the main thread; null when no user is signed
         * in.
         */
        suspend fun queryUserId(): String? = withContext(Dispatchers.IO) { instance.getUserId() }
    }
}
