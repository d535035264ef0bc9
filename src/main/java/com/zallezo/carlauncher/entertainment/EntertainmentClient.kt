/*
 * Binds the launcher activity to an external overlay service and forwards launcher events to it
 * over a binder interface. Every forwarded call first checks connectState and is dropped while not
 * connected. A dead remote process triggers a rebind. The activity lifecycle drives all of this.
 * onCreate registers the install receiver, schedules the first connect, hooks window attach and
 * detach, and adds a listener that reports overlay open or close state to DimInteraction.
 * onDestroy unbinds and stops any further reconnects. Status reports from the service are moved to
 * the main thread before they update overlayStatus and call the registered IOverlayCallback
 * listeners.
 */
package com.zallezo.carlauncher.entertainment

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.DeadObjectException
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jallatec.xui.adaptapi.diminteraction.DimInteraction
import com.zallezo.carlauncher.main.MainActivity
import com.zallezo.carlauncher.utils.UserUnlockedRunner
import com.zallezo.entertainment.base.ILauncherOverlay
import com.zallezo.entertainment.base.ILauncherOverlayCallback

/**
 * The inherited ILauncherOverlay.Default supplies the interface shape, and the overrides below
 * forward each call to the bound remote instance.
 */
class EntertainmentClient(private val activity: MainActivity) : ILauncherOverlay.Default(),
    DefaultLifecycleObserver {
    /**
     * Set only in onDestroy, and never cleared. Every reconnect path checks it, so nothing rebinds
     * after teardown.
     */
    private var isDestroyed = false
    /**
     * Holds the last status reported by the service. It is written only inside the main-thread
     * post below.
     */
    private var overlayStatus = 0
    /**
     * Assigned only in onServiceConnected, before connectState becomes STATE_CONNECTED. Every read
     * is guarded by that state, so it is never read before assignment.
     */
    private lateinit var iLauncherOverlay: ILauncherOverlay
    /**
     * Stays null until onCreate, so notifyAppState does nothing before then.
     */
    private var dimInteraction: DimInteraction? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Uses STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED. It is public, so outside code
     * can read or change it.
     */
    var connectState = -1
    /**
     * onCreate adds one entry. The list is iterated only on the main thread.
     */
    val overlayCallbacks = arrayListOf<IOverlayCallback>()
    private val callback: ILauncherOverlayCallback = object : ILauncherOverlayCallback.Stub() {
        // Binder calls can arrive on a binder thread. Posting to the main looper keeps
        // overlayStatus and the listener list on one thread.
        override fun overlayStatusChanged(status: Int) {
            Log.d(TAG, "overlayStatusChanged() called with: status = $status")
            handler.post {
                overlayStatus = status
                // Other status values are stored but call no listener. For example, status 1 sets
                // overlayStatus to 1, so isOverlayOpen returns false and nothing is notified.
                when (status) {
                    STATUS_CLOSED -> {
                        for (callback in overlayCallbacks) {
                            callback.onClosed()
                        }
                    }

                    STATUS_OPENED -> {
                        for (callback in overlayCallbacks) {
                            callback.onOpened()
                        }
                    }
                }
            }
        }

        // Scroll progress is only logged and does not affect any state.
        override fun overlayScrollChanged(progress: Float) {
            Log.d(TAG, "overlayScrollChanged() called with: progress = $progress")
        }
    }

    companion object {
        private const val TAG = "EntertainmentClient"

        // Overlay status reported by the entertainment service
        private const val STATUS_OPENED = 2
        private const val STATUS_CLOSED = 0

        // Binding state of the overlay service
        private const val STATE_DISCONNECTED = -1
        private const val STATE_CONNECTING = 0
        private const val STATE_CONNECTED = 1
    }

    // Rebinds when the entertainment service package is installed or changed
    private val entertainmentInstallListener = object : BroadcastReceiver() {
        // Resetting connectState lets connect() get past its guards and bind again. If
        // unbindService throws, connectState keeps its value, so connect() returns early while it
        // is CONNECTED or CONNECTING.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                Log.w(TAG, "disconnect:")
                activity.unbindService(serviceConnection)
                connectState = STATE_DISCONNECTED
            } catch (throwable: Throwable) {
                Log.w(TAG, "disconnect:  unbindService error")
            }
            connect()
        }
    }

    private val serviceConnection = object : ServiceConnection {

        // Calls the local callback directly with STATUS_CLOSED, so listeners get onClosed exactly
        // as if the service had reported it.
        override fun onBindingDied(name: ComponentName?) {
            Log.d(TAG, "onBindingDied() called with: name = $name")
            connectState = STATE_DISCONNECTED
            callback.overlayStatusChanged(STATUS_CLOSED)
            if (!isDestroyed) {
                connect()
            }
        }

        // Binding finishes asynchronously, and resume or window attach may already have happened.
        // Those calls were dropped while not connected, so they are replayed here.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.d(TAG, "onServiceConnected() called with: name = $name, service = $service")
            iLauncherOverlay = ILauncherOverlay.Stub.asInterface(service)
            connectState = STATE_CONNECTED
            // RESUMED is the highest lifecycle state, so this check is true only while the
            // activity is resumed.
            if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                onResume()
            }
            if (activity.window.decorView.isAttachedToWindow) {
                windowAttached(activity.window.attributes, callback)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.d(TAG, "onServiceDisconnected() called with: name = $name")
            connectState = STATE_DISCONNECTED
            callback.overlayStatusChanged(STATUS_CLOSED)
            if (!isDestroyed) {
                connect()
            }
        }
    }

    /**
     * An explicit component, so only that one service class can be resolved or bound.
     */
    private val serviceIntent = Intent().setClassName(
        "com.zallezo.entertainment.service",
        "com.zallezo.entertainment.service.overlay.EntertainmentLauncherOverlayService"
    )

    /**
     * Returns early while connected, while a bind is pending, or after destroy. This means
     * repeated calls from the lifecycle, the receiver and the error paths never stack binds.
     */
    private fun connect() {
        if (connectState == STATE_CONNECTED) {
            Log.w(TAG, "connect:  already isConnected")
            return
        }
        if (connectState == STATE_CONNECTING) {
            Log.w(TAG, "connect:  already connecting")
            return
        }
        if (isDestroyed) {
            Log.w(TAG, "connect:  already isDestroyed")
            return
        }
        // If the service is not installed, the state stays disconnected and nothing retries until
        // the package broadcast calls connect() again.
        if (activity.packageManager.resolveService(serviceIntent, 0) == null) {
            Log.w(TAG, "connect:  can't find ${serviceIntent.component}")
        } else {
            activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            connectState = STATE_CONNECTING
            // Drop a bind that is still pending after the timeout so a later connect() can retry
            handler.postDelayed({
                if (connectState == STATE_CONNECTING) {
                    connectState = STATE_DISCONNECTED
                }
            }, 1500)
        }
    }

    /**
     * Requires both a live binding and the last reported status being STATUS_OPENED. A stale open
     * status after a disconnect therefore counts as closed.
     */
    fun isOverlayOpen(): Boolean {
        Log.d(TAG, "isOpen() called , overlayStatus = $overlayStatus, connectState = $connectState")
        return connectState == STATE_CONNECTED && overlayStatus == STATUS_OPENED
    }

    /**
     * This guard-try-catch shape repeats in each forwarding method. Calls made while not connected
     * are dropped, not queued. DeadObjectException marks the link dead and starts a rebind unless
     * destroyed. Other exceptions from the remote call reach the caller.
     */
    override fun closeOverlay(flags: Int) {
        Log.d(
            TAG,
            "closeOverlay() called with: flags = $flags, connectState = $connectState"
        )
        if (connectState == STATE_CONNECTED) {
            try {
                iLauncherOverlay.closeOverlay(flags)
            } catch (exception: DeadObjectException) {
                connectState = STATE_DISCONNECTED
                if (!isDestroyed) {
                    connect()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        Log.d(
            TAG,
            "onNewIntent() called with: intent = $intent,extras=${intent.extras},connectState = $connectState"
        )
        // Adds the current secure setting value (0 when unset) as the "stopFlag" extra. This
        // modifies the caller's intent object before forwarding it.
        if (connectState == STATE_CONNECTED) {
            intent.putExtra(
                "stopFlag", Settings.Secure.getInt(
                    activity.contentResolver,
                    "launcher_stop_flag",
                    0
                )
            )
            try {
                iLauncherOverlay.onNewIntent(intent)
            } catch (exception: DeadObjectException) {
                connectState = STATE_DISCONNECTED
                if (!isDestroyed) {
                    connect()
                }
            }
        }
    }

    override fun onPause() {
        Log.d(TAG, "onPause() called, connectState = $connectState")
        if (connectState == STATE_CONNECTED) {
            try {
                iLauncherOverlay.onPause()
            } catch (exception: DeadObjectException) {
                connectState = STATE_DISCONNECTED
                if (!isDestroyed) {
                    connect()
                }
            }
        }
    }

    /**
     * Besides the lifecycle hook, onServiceConnected also calls this to replay a resume that
     * happened before binding finished.
     */
    override fun onResume() {
        Log.d(TAG, "onResume() called, connectState = $connectState")
        if (connectState == STATE_CONNECTED) {
            try {
                iLauncherOverlay.onResume()
            } catch (exception: DeadObjectException) {
                connectState = STATE_DISCONNECTED
                if (!isDestroyed) {
                    connect()
                }
            }
        }
    }

    override fun onStop() {
        Log.d(TAG, "onStop() called, connectState = $connectState")
        if (connectState == STATE_CONNECTED) {
            try {
                iLauncherOverlay.onStop()
            } catch (exception: DeadObjectException) {
                connectState = STATE_DISCONNECTED
                if (!isDestroyed) {
                    connect()
                }
            }
        }
    }

    override fun openOverlay(flags: Int) {
        Log.d(TAG, "openOverlay() called with: flags = $flags, connectState = $connectState")
        if (connectState == STATE_CONNECTED) {
            try {
                iLauncherOverlay.openOverlay(flags)
            } catch (exception: DeadObjectException) {
                connectState = STATE_DISCONNECTED
                if (!isDestroyed) {
                    connect()
                }
            }
        }
    }

    override fun setHandleBarVisible(isVisible: Boolean) {
        Log.d(
            TAG,
            "setHandleBarVisible() called with: isVisible = $isVisible, connectState = $connectState"
        )
        if (connectState == STATE_CONNECTED) {
            try {
                iLauncherOverlay.setHandleBarVisible(isVisible)
            } catch (exception: DeadObjectException) {
                connectState = STATE_DISCONNECTED
                if (!isDestroyed) {
                    connect()
                }
            }
        }
    }

    /**
     * Callers in this class pass their own callback stub, which is how the service reports status
     * back to overlayStatusChanged.
     */
    override fun windowAttached(
        lp: WindowManager.LayoutParams?,
        callback: ILauncherOverlayCallback?
    ) {
        Log.d(
            TAG,
            "windowAttached() called with: lp = $lp ,callback = $callback ,connectState = $connectState"
        )
        if (connectState == STATE_CONNECTED) {
            try {
                iLauncherOverlay.windowAttached(lp, callback)
            } catch (exception: DeadObjectException) {
                connectState = STATE_DISCONNECTED
                if (!isDestroyed) {
                    connect()
                }
            }
        }
    }

    /**
     * Called on decor view detach and from onDestroy. Both pass false.
     */
    override fun windowDetached(isChangingConfigurations: Boolean) {
        Log.d(
            TAG,
            "windowDetached() called with: isChangingConfigurations = $isChangingConfigurations,connectState = $connectState"
        )
        if (connectState == STATE_CONNECTED) {
            try {
                iLauncherOverlay.windowDetached(isChangingConfigurations)
            } catch (exception: DeadObjectException) {
                connectState = STATE_DISCONNECTED
                if (!isDestroyed) {
                    connect()
                }
            }
        }
    }


    /**
     * The pause is forwarded to the service first, then the app state is re-reported to
     * DimInteraction.
     */
    override fun onPause(owner: LifecycleOwner) {
        onPause()
        notifyAppState()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
        notifyAppState()
    }

    /**
     * Unlike pause and resume, stop does not re-report the app state.
     */
    override fun onStop(owner: LifecycleOwner) {
        onStop()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        filter.addDataScheme("package")
        // Pattern type 0 is a literal match, so only broadcasts for this one package reach the
        // receiver.
        filter.addDataSchemeSpecificPart("com.zallezo.entertainment.service", 0)
        activity.registerReceiver(entertainmentInstallListener, filter)

        val unlockedRunner = UserUnlockedRunner(activity)
        activity.lifecycle.addObserver(unlockedRunner)
        // Connect now if the user is unlocked, otherwise once unlocking happens
        val connectTask = Runnable { connect() }
        if (unlockedRunner.isUserUnlocked) {
            connectTask.run()
        } else {
            unlockedRunner.pendingActions.add(connectTask)
        }

        // Only home/main intents are forwarded. Other new intents to the activity are ignored
        // here.
        activity.addOnNewIntentListener {
            if (
                it.categories?.contains(Intent.CATEGORY_HOME) == true
                && it.action == Intent.ACTION_MAIN
            ) {
                onNewIntent(it)
            }
        }

        // If the view is already attached, the call here is a no-op until connected, and
        // onServiceConnected replays it later. The listener below removes itself after the first
        // attach, so it fires once.
        if (activity.window.decorView.isAttachedToWindow) {
            windowAttached(
                activity.window.attributes,
                callback
            )
        } else {
            activity.window.decorView.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    activity.window.decorView.removeOnAttachStateChangeListener(this)
                    windowAttached(
                        activity.window.attributes,
                        callback
                    )
                }

                override fun onViewDetachedFromWindow(v: View) {

                }

            })
        }
        // Registered only when the view was not attached at creation. It sends windowDetached on
        // the first detach and then removes itself.
        if (!activity.window.decorView.isAttachedToWindow) {
            activity.window.decorView.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    windowDetached(false)
                    activity.window.decorView.removeOnAttachStateChangeListener(this)
                }
            })
        }

        dimInteraction = DimInteraction.create(activity.applicationContext)

        // Re-reports app state whenever the overlay opens or closes, so DimInteraction sees each
        // change.
        overlayCallbacks.add(
            object : IOverlayCallback {
                override fun onOpened() {
                    notifyAppState()
                }

                override fun onClosed() {
                    notifyAppState()
                }
            }
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Set first, so the DeadObjectException and disconnect paths triggered by the teardown
        // below cannot start a new bind.
        isDestroyed = true
        // Runs before unbinding, while connectState may still allow the call to reach the service.
        windowDetached(false)
        try {
            Log.w(TAG, "disconnect:")
            activity.unbindService(serviceConnection)
            connectState = STATE_DISCONNECTED
        } catch (throwable: Throwable) {
            Log.w(TAG, "disconnect:  unbindService error")
        }
        // Balances the registerReceiver call in onCreate.
        activity.unregisterReceiver(entertainmentInstallListener)
    }

    private val appInfo = object : DimInteraction.IAppInfo {
        override fun getPackageName(): String {
            return "com.zallezo.entertainment"
        }

        // Returns 1 only when the activity is resumed, the service is connected and the overlay is
        // open. Every other case returns 0.
        override fun getState(): Int {
            Log.i(TAG, "getState is ${isOverlayOpen()}")
            if (activity.isResumed) {
                return if (isOverlayOpen())
                    1
                else 0
            } else return 0
        }
    }

    private fun notifyAppState() {
        // Any Throwable from the DimInteraction call is logged and swallowed, so lifecycle hooks
        // and overlay callbacks never fail because of it.
        try {
            dimInteraction?.notifyAppState(appInfo)
        } catch (e: Throwable) {
            Log.e(TAG, "notifyAppState failed ${e.message}")
        }
    }
}
