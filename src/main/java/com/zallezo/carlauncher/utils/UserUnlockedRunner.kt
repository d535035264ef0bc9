/*
 * Holds Runnables until the current user is unlocked and runs them once the unlock broadcast
 * arrives. The constructor checks the lock state and registers the receiver only while the user is
 * still locked. The receiver runs the queue once, clears it and unregisters itself. onDestroy
 * unregisters the receiver again and ignores the error if it is already gone.
 */
package com.zallezo.carlauncher.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Process
import android.os.UserManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @desc 用户解锁后执行队列中的 runnable，执行后清空队列并退订广播，不会重复执行 runnable。
 */
class UserUnlockedRunner(private val context: Context) : DefaultLifecycleObserver {

    /**
     * 延迟要执行的 runnable 队列
     */
    val pendingActions = ArrayList<Runnable>()

    /**
     * 用户已解锁状态
     */
    var isUserUnlocked: Boolean = false

    /**
     * 用户解锁广播监听器
     */
    private val userUnlockedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_USER_UNLOCKED == intent.action) {
                isUserUnlocked = true
                Log.d("UserUnlockedRunner", "onReceive : isUserUnlocked = $isUserUnlocked")

                // Actions added after unlock, or while the user is already unlocked at
                // construction, stay in the list and are never run here.
                pendingActions.forEach { it.run() }
                // Clearing after running prevents a repeat if a second broadcast arrives before
                // the unregister takes effect.
                pendingActions.clear()

                try {
                    // If the receiver is not registered, unregisterReceiver throws
                    // IllegalArgumentException, which is ignored.
                    this@UserUnlockedRunner.context.unregisterReceiver(this)
                } catch (_: IllegalArgumentException) {
                }
            }
        }
    }

    init {
        // 初始化 intentFilter
        val intentFilter = IntentFilter(Intent.ACTION_USER_UNLOCKED)
        // 检查用户是否已解锁
        val userManager = ContextCompat.getSystemService(context, UserManager::class.java)!!
        val userHandle = Process.myUserHandle()
        isUserUnlocked = userManager.isUserUnlocked(userHandle)
        Log.d("UserUnlockedRunner", "init : isUserUnlocked = $isUserUnlocked")

        // When the user is already unlocked, nothing is registered, so the unregister in onDestroy
        // throws and is silently caught.
        if (!isUserUnlocked) {
            context.registerReceiver(userUnlockedReceiver, intentFilter)
        }
    }

    /**
     * 在 onDestroy 时退订 userUnlockedReceiver
     */
    override fun onDestroy(owner: LifecycleOwner) {
        try {
            context.unregisterReceiver(userUnlockedReceiver)
        } catch (_: IllegalArgumentException) {
        }
    }
}
