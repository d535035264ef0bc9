/*
 * Wraps a bound Android service behind queued requests. Each public call builds a Request around a
 * lambda that calls the service, and lets the caller attach onSuccess and onError through the
 * block. The request then runs at once if the service is connected; otherwise it is queued in
 * mCacheTasks while binding. On connect, the connection registers this object as the service's
 * callback and drains the queue; on disconnect it rebinds. The service calls onDataSetChanged,
 * which runs the registered update actions on the main thread.
 */
package com.zallezo.dock.model

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import com.zallezo.dock.service.DockItemBean
import com.zallezo.dock.service.IDockFunctionCallback
import com.zallezo.dock.service.IDockFunctionService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

object DockFunctionRemoteManager : IDockFunctionCallback.Stub() {

    private const val TAG = "Dock_DockFunctionRemoteManager"

    private const val DISCONNECTED = 0

    private const val CONNECTING = 1

    private const val CONNECTED = 2

    /**
     * Decides the path in taskRunOrCache: DISCONNECTED binds and queues, CONNECTING only queues,
     * CONNECTED executes at once.
     */
    private var connectState = DISCONNECTED

    /**
     * Carries the outcome out of the IO block, so an exception thrown by call reaches onError
     * instead of escaping the coroutine.
     */
    sealed class Result<T> {
        data class Success<T>(val data: T) : Result<T>()
        data class Error<T>(val e: Exception) : Result<T>()
    }

    class Request<T>(val call: () -> T) : CoroutineScope {

        /**
         * Each Request makes its own MainScope, so the coroutine launched in execute resumes on
         * the main dispatcher and the callbacks run there.
         */
        private val scope = MainScope()

        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext

        /**
         * Set by the caller's block before execute; if left null, that outcome is dropped.
         */
        var onSuccess: ((T) -> Unit)? = null

        var onError: ((Exception) -> Unit)? = null

        // Runs the call on the IO dispatcher and delivers the outcome on the main scope
        fun execute() {
            launch {
                val result = withContext(Dispatchers.IO) {
                    // Only Exception is caught, so an Error thrown by call is not turned into
                    // Result.Error.
                    try {
                        Result.Success(call())
                    } catch (e: Exception) {
                        Result.Error<T>(e)
                    }
                }
                when (result) {
                    is Result.Success -> onSuccess?.invoke(result.data)
                    is Result.Error -> onError?.invoke(result.e)
                }
            }
        }
    }

    class DockFunctionServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.d("Dock_" + DockFunctionServiceConnection::class.java.simpleName, "service connected")
            // State and mService are set before the queue is drained, so cached calls find a
            // non-null service.
            connectState = CONNECTED
            mService = IDockFunctionService.Stub.asInterface(service)
            mService?.registerCallback(DockFunctionRemoteManager)
            runCacheTask()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.d("Dock_" + DockFunctionServiceConnection::class.java.simpleName, "service disconnected")
            connectState = DISCONNECTED
            // Rebinding sets the state to CONNECTING, so requests made meanwhile are queued rather
            // than run against a dead service.
            bind()
        }

        override fun onBindingDied(name: ComponentName?) {
            super.onBindingDied(name)
            Log.d("Dock_" + DockFunctionServiceConnection::class.java.simpleName, "service binding died")
        }
    }

    private val mCacheTasks = ArrayList<Request<*>>()

    private fun runCacheTask() {
        for (r in mCacheTasks) {
            r.execute()
        }
        // Clearing after the loop is enough because execute only launches a coroutine and returns.
        mCacheTasks.clear()
    }

    // Executes the request right away when connected, otherwise queues it until the service connects
    private fun <T> taskRunOrCache(block: ((Request<T>) -> Unit)?, call: () -> T) {

        Log.d(TAG, "task has been create, connect state = $connectState, service = $mService")

        val task = Request(call)

        // The block runs before the request can execute, so the callbacks are attached first; for
        // getDockData it is a receiver lambda, letting callers write onSuccess = {...} directly.
        block?.invoke(task)

        when (connectState) {
            DISCONNECTED -> {
                bind()
                mCacheTasks.add(task)
            }
            CONNECTING  -> {
                mCacheTasks.add(task)
            }
            CONNECTED   -> {
                task.execute()
            }
        }
    }

    private val mConnection by lazy { DockFunctionServiceConnection() }

    private var mService: IDockFunctionService? = null

    private val mUpdateActionSet = mutableSetOf<() -> Unit>()

    override fun onDataSetChanged() {
        // Posting moves the actions from the binder thread to the main thread; toList copies the
        // set, so an action may call cancelUpdate on itself while the set is being iterated.
        Handler(Looper.getMainLooper()).post {
            mUpdateActionSet.toList().forEach { action -> action.invoke() }
        }
    }

    /**
     * Actions are matched by lambda identity: cancelling needs the same instance, and adding it
     * twice stores it once.
     */
    fun doOnUpdate(action: () -> Unit) {
        mUpdateActionSet.add(action)
    }

    fun cancelUpdate(action: () -> Unit) {
        mUpdateActionSet.remove(action)
    }

    fun bind() {
        connectState = CONNECTING
        val intent = Intent().apply {
            component = ComponentName("jallatec.launcher3", "com.zallezo.dock.service.DockFunctionService")
        }
        // If no application context is available, bindService is not called.
        DockInitializer.getContext()?.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
    }

    fun edit(block: ((Request<Unit>) -> Unit)? = null) = taskRunOrCache(block) {
        // When mService is null, the NullPointerException is thrown inside the IO block and
        // delivered to onError.
        mService?.edit() ?: throw NullPointerException("service is null, may be not connected")
    }

    fun toggle(id: Int, block: ((Request<Unit>) -> Unit)? = null) = taskRunOrCache(block) {
        mService?.toggle(id) ?: throw NullPointerException("service is null, may be not connected")
    }

    fun getDockData(block: (Request<List<DockItemBean>>.() -> Unit)? = null) {
        Log.d(TAG, "get dock item")
        taskRunOrCache(block) {
            mService?.dockItems ?: throw NullPointerException("service is null, may be not connected")
        }
    }

}
