/*
 * Starts the app model layer once the user's storage is unlocked, then registers shortcut models
 * that read app lists from content providers. create stores the context, listens for the unlock
 * broadcast, schedules a ten-second fallback on the main thread and tries to start at once. All
 * three paths share the initialized flag, so whichever path sets it first makes the later ones
 * skip the init. When initDependencies succeeds, it cancels the pending fallback.
 */
package com.zallezo.appservice

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.UserManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.startup.Initializer
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.ShortcutModel
import com.zallezo.appcore.viewmodel.TencentGameModel
import com.zallezo.common.CommonInitializer
import com.zallezo.signal.SignalInitializer
import java.lang.ref.WeakReference

class AppsInitializer : Initializer<Unit>, Runnable {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var contextRef: WeakReference<Context>? = null

        fun logDebug(msg: String) {
            Log.d("AppsInitializer", msg)
        }
    }

    @Volatile
    private var initialized = false
    /**
     * Bound to the main looper, so the posted fallback run() executes on the main thread.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    @Synchronized
    fun initDependencies(context: Context) {
        logDebug("initDependencies: initialized=$initialized")
        if (initialized) {
            return
        }
        // A missing UserManager counts as locked, because the null-safe chain is compared with
        // true.
        val isUnlocked = ContextCompat.getSystemService(context, UserManager::class.java)
            ?.isUserUnlocked(Process.myUserHandle()) == true
        logDebug("isUserUnlocked=$isUnlocked")
        if (isUnlocked) {
            logDebug("initDependencies start")
            // The flag is set before the init call, so any later call returns early. Removing the
            // callback keeps run() from repeating the work after ten seconds.
            initialized = true
            handler.removeCallbacks(this)
            val applicationContext = contextRef?.get()
            if (applicationContext != null) {
                // The cast needs the stored context to be an Application instance. The context
                // argument itself is only used for the unlock check.
                AppModelProvider.init(applicationContext as Application, AppsInitOption)
            }
        }
    }

    private val unlockReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logDebug("onReceive: ${intent.action}")
            initDependencies(context)
            registerShortcutModels()
            // runCatching swallows the exception thrown when the receiver is no longer registered.
            runCatching {
                contextRef?.get()?.unregisterReceiver(unlockReceiver)
            }
        }
    }

    private fun registerShortcutModels() {
        // Each sub-model is first registered against its provider URI and then queried with that
        // same URI.
        AppModelProvider.getCachedViewModel<ShortcutModel>().apply {
            val application: Application = getApplication()
            miniAppModel.register(application, "content://com.raldeno.market.AppletPropertiesProvider/query/all")
            miniAppModel.queryApps("content://com.raldeno.market.AppletPropertiesProvider/query/all")
            labModel.register(application, "content://com.zallezo.applab.provider.vmosapp")
            labModel.queryApps("content://com.zallezo.applab.provider.vmosapp")
            phoneAppModel.register(application, "content://com.raldeno.connect.core.HiCarAppListPropertiesProvider/query/all")
            phoneAppModel.queryApps("content://com.raldeno.connect.core.HiCarAppListPropertiesProvider/query/all")
            // 腾讯游戏
            TencentGameModel.instance.init(application)
        }
    }

    override fun create(context: Context) {
        logDebug("onCreate")
        contextRef = WeakReference(context)
        val filter = IntentFilter(Intent.ACTION_USER_UNLOCKED)
        context.registerReceiver(unlockReceiver, filter)
        // Fallback: if the unlock path has not started the models within 10000 ms, run()
        // initializes them without checking the unlock state.
        handler.postDelayed(this, 10000L)
        initDependencies(context)
        // Already unlocked: no unlock broadcast follows, so the providers are registered here.
        if (initialized) registerShortcutModels()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // App Startup runs these two initializers before this create is called.
        return listOf(SignalInitializer::class.java, CommonInitializer::class.java)
    }

    override fun run() {
        logDebug("run: initialized=$initialized")
        // The flag check makes this a no-op when the unlock path has already initialized.
        if (!initialized) {
            initialized = true
            contextRef?.get()?.let {
                AppModelProvider.init(it as Application, AppsInitOption)
                registerShortcutModels()
            }
        }
    }
}
