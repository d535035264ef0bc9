/*
 * Binds on demand to a service in the com.landenia.protect app and forwards widget actions and
 * state queries to it through the WidgetCardService interface. Every service call goes through
 * getService, which returns the cached proxy once connected; otherwise it binds with
 * BIND_AUTO_CREATE and polls every 15 ms until onServiceConnected marks the service ready or the
 * bind is refused. A disconnect or binder death clears the proxy and ready flag through
 * serviceDisconnected, so the next call binds again. Callbacks registered for reconnection run on
 * every onServiceConnected. Some actions wrap the remote call in runCatching and only log
 * failures, while the others let exceptions reach the caller.
 */
package com.landenia.protect.widget.bridge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.widget.Toast
import com.landenia.protect.IBackRowStreamingWindowCallback
import com.landenia.protect.ILoadStateCallback
import com.landenia.protect.WidgetCardService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

object WidgetServerHelper {
    private var isDisconnectedByServer = false

    /**
     * Volatile because getService polls it from a coroutine while the connection callbacks write
     * it on the main thread; true means cardService holds a connected proxy.
     */
    @Volatile
    private var isServiceInited = false

    @Volatile
    private var cardService: WidgetCardService? = null

    /**
     * Set from the result of each bindService call, so the polling loop in getService can return
     * null instead of waiting for a connection that will not come.
     */
    @Volatile
    private var isBindRefused = false

    /**
     * A HashSet, so registering the same Runnable twice still runs it only once per connection.
     */
    private val reConnectedCallbacks = HashSet<Runnable>()

    /**
     * One ServiceConnection instance is reused for every bind attempt.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LogHelper.d("WidgetHelper---connection   onServiceConnected")
            cardService = WidgetCardService.Stub.asInterface(service)
            // Watches for the remote process dying, unlinks itself so it does not fire again, and
            // resets the state so the next call binds again.
            val deathRecipient = object : IBinder.DeathRecipient {
                override fun binderDied() {
                    LogHelper.d("WidgetHelper---connection   binderDied")
                    service?.unlinkToDeath(this, 0)

                    serviceDisconnected()
                    LogHelper.d("WidgetHelper---connection   binderDied 123")
                }
            }
            (cardService?.asBinder())?.linkToDeath(deathRecipient, 0)
            // These run before isServiceInited is set, so inside a callback getService still
            // treats the service as not ready.
            reConnectedCallbacks.forEach {
                it.run()
                LogHelper.d("WidgetHelper---connection   reConnectedCallbacks run")
            }
            // Set last, so a polling getService only sees the service as ready after the proxy and
            // death link are in place.
            isServiceInited = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceDisconnected()
            LogHelper.d("WidgetHelper---START---connection   onServiceDisconnected")
        }
    }

    @JvmStatic
    suspend fun seeMore(context: Context) {
        LogHelper.d("WidgetServerHelper---seeMore")
        val intent = context.packageManager
            .getLaunchIntentForPackage("com.landenia.protect")
        if (intent == null) {
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    R.string.app_not_install,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            val service = getService(context)
            if (service != null && service.hasActivityLaunched()) {
                LogHelper.d("WidgetServerHelper---seeMore--- launch seeMore")
                // The second getService returns the cached proxy, because the first call already
                // set isServiceInited.
                getService(context)?.seeMore()
            } else {
                LogHelper.d("WidgetServerHelper---seeMore---launch app launch activity")
                context.startActivity(intent)
            }
        }
    }

    private fun bindService(context: Context) {
        // bindService returns false when the system cannot bind, and the negation stores that as a
        // refusal.
        isBindRefused = !context.bindService(
            Intent().apply {
                component = ComponentName(
                    "com.landenia.protect",
                    "com.landenia.protect.WidgetServerService"
                )
            },
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    private suspend fun getService(context: Context): WidgetCardService? {
        LogHelper.d("WidgetHelper---getService   isServiceInited = $isServiceInited")

        // Fast path taken once a connection is up, with no package lookup and no bind.
        if (isServiceInited) return cardService!!
        val intent = context.packageManager
            .getLaunchIntentForPackage("com.landenia.protect")
        // Returns null without binding when the target app is not installed.
        if (intent == null) {
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    R.string.app_not_install,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return null
        } else {
            bindService(context)

            // Poll until onServiceConnected marks the service as ready, unless the bind was refused
            while (!isServiceInited) {
                if (isBindRefused) return null
                LogHelper.d("isServiceInited------------")
                // With a connection arriving after 100 ms, the loop runs about seven times before
                // exiting.
                delay(15)
            }

            return cardService!!
        }
    }

    /**
     * Called from both binderDied and onServiceDisconnected, so it may run twice for one loss,
     * which leaves the same state.
     */
    fun serviceDisconnected() {
        cardService = null
        isServiceInited = false
        isDisconnectedByServer = true
    }

    fun registerReConnectedCallback(callback: Runnable) {
        reConnectedCallbacks.add(callback)
    }

    suspend fun closeBabyIntoCar(context: Context) {
        getService(context)?.closeBabyIntoCar()
    }

    suspend fun closeBabySleepWell(context: Context) {
        getService(context)?.closeBabySleepWell()
    }

    suspend fun exclusiveChildLock(context: Context) {
        // Any exception from the bind or the remote call is logged and swallowed. The also block
        // logs whether or not the call failed.
        kotlin.runCatching {
            getService(context)?.exclusiveChildLock()
        }.onFailure {
            LogHelper.d("WidgetServerHelper exclusiveChildLock onFailure")
            it.printStackTrace()
        }.also { LogHelper.d("WidgetServerHelper exclusiveChildLock finally") }
    }

    /**
     * Yields null when the service cannot be reached, so callers must handle null as well as the
     * remote state.
     */
    suspend fun getCurrentBabyIntoCarState(context: Context) =
        getService(context)?.getCurrentBabyIntoCarState()

    suspend fun getCurrentBabySleepWellState(context: Context) =
        getService(context)?.getCurrentBabySleepWellState()

    suspend fun isBackRowStreamingWindowOpen(context: Context) =
        getService(context)?.isBackRowStreamingWindowOpen

    suspend fun closeBackRowStreamingWindow(context: Context) {
        kotlin.runCatching {
            getService(context)?.closeBackRowStreamingWindow()
        }.onFailure {
            LogHelper.d("WidgetServerHelper closeBackRowStreamingWindow onFailure")
            it.printStackTrace()
        }.also { LogHelper.d("WidgetServerHelper closeBackRowStreamingWindow finally") }
    }

    suspend fun lockAll(context: Context) {
        kotlin.runCatching {
            getService(context)?.lockAll()
        }.onFailure {
            LogHelper.d("WidgetServerHelper lockAll onFailure")
            it.printStackTrace()
        }.also { LogHelper.d("WidgetServerHelper lockAll finally") }
    }

    suspend fun openBabyIntoCar(context: Context) {
        getService(context)?.openBabyIntoCar()
    }

    suspend fun openBabySleepWell(context: Context) {
        getService(context)?.openBabySleepWell()
    }

    /**
     * Bypasses the service and starts an activity by its implicit action.
     */
    suspend fun openBackRowImageControl(context: Context) = context.startActivity(
        Intent("com.landenia.protect.screen.action.ScreenMirror")
    )

    suspend fun openBackRowStreamingWindow(context: Context) {
        kotlin.runCatching {
            getService(context)?.openBackRowStreamingWindow()
        }.onFailure {
            LogHelper.d("WidgetServerHelper openBackRowStreamingWindow onFailure")
            it.printStackTrace()
        }.also { LogHelper.d("WidgetServerHelper openBackRowStreamingWindow finally") }
    }

    /**
     * When the service cannot be reached, registration is silently skipped.
     */
    suspend fun registerBabyIntoCarCallback(context: Context, callback: ILoadStateCallback) {
        getService(context)?.registerBabyIntoCarCallback(callback)
    }

    suspend fun registerBabySleepWellCallback(context: Context, callback: ILoadStateCallback) {
        getService(context)?.registerBabySleepWellCallback(callback)
    }

    suspend fun registerBackRowStreamingWindowCallback(
        context: Context,
        callback: IBackRowStreamingWindowCallback
    ) {
        getService(context)?.registerBackRowStreamingWindowCallback(callback)
    }

    @Throws(RemoteException::class)
    suspend fun test(context: Context) {
        getService(context)?.test()
    }

    suspend fun unlockAll(context: Context) {
        kotlin.runCatching {
            getService(context)?.unlockAll()
        }.onFailure {
            LogHelper.d("WidgetServerHelper unlockAll onFailure")
            it.printStackTrace()
        }.also { LogHelper.d("WidgetServerHelper unlockAll finally") }
    }
}
