/*
 * Tracks the top activity on particular displays through a system binder service and republishes
 * changes as a flow of package names. register() starts a coroutine on the IO dispatcher that
 * looks up the service and retries every second until it is published. It then links a death
 * recipient and registers this object as the top-activity listener. When the service dies,
 * binderDied unlinks and runs the same registration again. onTopActivityChange reduces callbacks
 * to package names for two configured displays and emits them to onTaskCreate collectors, while
 * getTopActivity queries the service directly.
 */
package com.zallezo.appcore.viewmodel

import android.content.ComponentName
import android.os.IBinder
import android.os.ServiceManager
import android.util.Log
import androidx.annotation.Keep
import com.zallezo.appcore.mode.MultiDisplayMode
import com.zallezo.fwk.common.IZallezoTaskMonitor
import com.zallezo.fwk.common.IZallezoTopActivityListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

@Keep
object TaskStackManager : IZallezoTopActivityListener.Stub(), IBinder.DeathRecipient {

    private val scope = MainScope()

    /**
     * Stays null until the service is found, and getTopActivity returns null meanwhile.
     */
    private var mTaskMonitor: IZallezoTaskMonitor? = null

    private var binder: IBinder? = null

    private fun log(msg: String) {
        Log.d("TaskStackManager", msg)
    }

    private suspend fun registerRemoteService() {
        binder = ServiceManager.getService("zallezo_topactivity_monitor")
        log("registerRemoteService: $binder")
        binder?.let {
            it.linkToDeath(this, 0)
            mTaskMonitor = IZallezoTaskMonitor.Stub.asInterface(binder)
            // A failure here is only logged and not retried, although the death link stays in
            // place.
            runCatching {
                mTaskMonitor?.registerTopActivityListener(this)
            }.onFailure { throwable ->
                log(throwable.stackTraceToString())
            }
        } ?: run {
            // service not published yet: retry after a second
            delay(1000)
            // Each retry is a fresh suspending call, so the lookup repeats every second until the
            // service exists.
            registerRemoteService()
        }
    }

    override fun binderDied() {
        binder?.unlinkToDeath(this, 0)
        // Registration looks the service up again, because the old binder is dead.
        register()
    }

    /**
     * 查询显示屏当前Activity
     * @param displayId 查询显示屏Id
     */
    fun getTopActivity(displayId: Int): ComponentName? {
        return runCatching {
            mTaskMonitor?.getTopActivity(displayId).also {
                log("displayId=$displayId,topActivity=$it")
            }
                ?.let {
                    // The service returns a flattened component string such as "pkg/.Main", which
                    // is parsed back; any remote exception yields null.
                    ComponentName.unflattenFromString(it)
                }
        }.onFailure {
            log(it.stackTraceToString())
        }.getOrNull()
    }

    /**
     * With no replay, values emitted while no one is collecting are dropped, and late collectors
     * see only later changes.
     */
    private val taskCreatedState = MutableSharedFlow<Collection<String>>()

    /**
     * This never returns normally; cancel the collecting coroutine to stop it.
     */
    suspend fun onTaskCreate(collector: FlowCollector<Collection<String>>): Nothing =
        taskCreatedState.collect(collector)

    override fun onTopActivityChange(names: MutableMap<String?, String?>?) {
        log("onTopActivityChange: $names")
        if (names.isNullOrEmpty()) return

        // The map is keyed by display ID written as a decimal string.
        val csd = names[MultiDisplayMode.csdDisplayId.toString()]
        val backrest = names[MultiDisplayMode.backrestDisplayId.toString()]
        log("csd: $csd")
        log("backrest: $backrest")
        csd?.let {
            ComponentName.unflattenFromString(it)
        }?.packageName.let { csd ->
            backrest?.let {
                ComponentName.unflattenFromString(it)
            }?.packageName.let { backrest ->
                val list = arrayListOf<String>()
                csd?.let { list.add(it) }
                backrest?.let { list.add(it) }
                if (list.isNotEmpty()) {
                    // emit suspends but the binder callback is not a coroutine, so emission is
                    // launched on the main scope.
                    scope.launch {
                        taskCreatedState.emit(list)
                    }
                }
            }
        }
    }

    fun register() {
        scope.launch(Dispatchers.IO) {
            registerRemoteService()
        }
    }
}
