/*
 * Keeps a per-package list of policy codes, updates it from SDK startup-state callbacks or from a
 * JSON list, and applies each code to launcher app entries as favorite and starred flags. Each
 * update is compared with the previous list, the affected entries are re-flagged through
 * LauncherAppsManager, and an action event is emitted on a shared flow that callers read through
 * onPolicyChange. checkBadge must run after isApiReady is set, and only outside the launcher
 * process, to register for callbacks.
 */
package com.zallezo.appcore.mode

import android.app.AppGlobals
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zallezo.appcore.LauncherAppsManager
import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.bean.PolicyInfo
import com.zallezo.appcore.ext.GsonType
import com.zallezo.appcore.ext.getProcessName
import com.zallezo.sdk.policy.bean.AppPolicyInfo
import com.zallezo.sdk.policy.impl.PolicyAPI
import com.zallezo.sdk.policy.observers.StartupStateObserver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object PolicyModel : AndroidViewModel(AppGlobals.getInitialApplication()),
    StartupStateObserver, Observer<String> {
    private val processName by lazy { getApplication<Application>().getProcessName() }
    val isLauncherProcess by lazy { processName == "jallatec.launcher3" }
    var policyList = arrayListOf<PolicyInfo>()
    /**
     * No replay and seven buffered slots, so a collector that subscribes late misses earlier
     * events, and emit suspends once the buffer fills behind a slow collector.
     */
    private val policyFlow = MutableSharedFlow<Pair<Actions, PolicyInfo?>>(0, 7)

    /**
     * Volatile so a write made on another thread is seen by checkBadge.
     */
    @Volatile
    var isApiReady = false

    /**
     * Returns false and leaves the item unchanged when no policy matches its package; codes 1 and
     * 7 set only one flag and leave the other as it was.
     */
    fun applyPolicy(item: AppMetaData): Boolean {
        val policy = policyList.firstOrNull { it.pkgName == item.packageName } ?: return false
        when (policy.code) {
            1 -> item.favorite = true
            7 -> item.starred = true
            8 -> {
                item.favorite = true
                item.starred = true
            }

            else -> {
                item.favorite = false
                item.starred = false
            }
        }
        return true
    }

    fun checkBadge() {
        log("checkBadge: isAPIReady=$isApiReady")
        if (!isApiReady) return
        if (isLauncherProcess) return
        // Only APPLICATION entries are registered, and with no such packages nothing is
        // registered.
        val packages = LauncherAppsManager.getLaunchableApps().filter { it.appType == AppType.APPLICATION }.map { it.packageName }
        log("checkBadge: packages size: ${packages.size}")
        if (packages.isEmpty()) return
        // Registration runs in a coroutine, and any throwable it raises is only logged.
        viewModelScope.launch {
            try {
                PolicyAPI.get().appPolicy.registerStartupStateObserver(packages, this@PolicyModel)
            } catch (e: Throwable) {
                log("checkBadge: ${e.stackTraceToString()}")
            }
        }
    }

    private fun updatePolicies(newData: List<AppPolicyInfo>) {
        val data = newData.map { PolicyInfo(it.pkgName, it.code) }
        val oldData = policyList
        log("oldData: ${oldData.size}, newData: ${data.size}")

        // Difference by PolicyInfo equality: for old [a] and new [a, b], addList is [b] and
        // delList is empty, so exactly one change takes the targeted branch.
        val addList = data - oldData
        log("addList: $addList")
        val delList = oldData - data
        log("delList: $delList")
        // The list is replaced before notifying, so applyPolicy below and any listeners see the
        // new data.
        policyList = ArrayList(data)

        // Zero changes and two or more changes both reapply every policy; exactly one change is
        // handled alone.
        when (addList.size + delList.size) {
            0 -> {
                LauncherAppsManager.reapplyPolicies()
                notifyUpdate(Actions.CHANGE)
            }

            1 -> {
                // 如果增加了，找到对应的应用数据重新应用策略后再更新
                // 如果移除了就不用处理，然后更新一次就好
                if (addList.isNotEmpty()) {
                    val item = addList.firstOrNull()
                    // The entry is looked up and changed under the app list's lock.
                    synchronized(LauncherAppsManager.launcherAppsInfo.lock) {
                        LauncherAppsManager.launcherAppsInfo.firstOrNull { it.packageName == item?.pkgName }
                            ?.also { applyPolicy(it) }
                    }
                    LauncherAppsManager.notifyPolicyUpdate()
                    notifyUpdate(Actions.ADD, item)
                } else {
                    // On a removal no app entry is re-flagged here; only the event is sent.
                    notifyUpdate(Actions.REMOVE, delList.firstOrNull())
                }
            }

            else -> {
                LauncherAppsManager.reapplyPolicies()
                notifyUpdate(Actions.CHANGE)
            }
        }
    }

    fun log(string: String) {
        Log.d("PolicyModel($processName)", string)
    }

    private fun notifyUpdate(action: Actions, policyInfo: PolicyInfo? = null) {
        log("notifyUpdate: action=$action,${policyInfo?.pkgName}")
        // Emitting in a launched coroutine keeps the callers of notifyUpdate from suspending.
        viewModelScope.launch {
            policyFlow.emit(action to policyInfo)
        }
    }

    /**
     * Suspends for as long as the calling coroutine lives, and calls function for each event
     * emitted after it subscribed.
     */
    suspend fun onPolicyChange(function: (Actions, PolicyInfo?) -> Unit) {
        policyFlow.collect {
            function(it.first, it.second)
        }
    }

    fun removePolicy(pkg: String) {
        log("remove: $pkg")
        // Edits the list in place without emitting any event.
        policyList.removeIf { it.pkgName == pkg }
    }

    override fun onChanged(json: String) {
        val gson = Gson()
        require((AppPolicyInfo::class.java as Class<*>) != Any::class.java) { "Generic Type should not be Any!" }
        // Empty JSON or a parse failure gives an empty list, which is ignored below, so policyList
        // stays as it was.
        val data = if (json.isEmpty()) arrayListOf<AppPolicyInfo>()
        else try {
            gson.fromJson<ArrayList<AppPolicyInfo>>(
                json, GsonType(ArrayList::class.java, arrayOf(AppPolicyInfo::class.java))
            )!!
        } catch (e: Exception) {
            arrayListOf()
        }
        log("onChanged: ${data.size}")
        if (data.isNotEmpty()) {
            updatePolicies(data)
        }
    }

    override fun onStateChange(infos: List<AppPolicyInfo>?) {
        log("onStateChange: ${infos?.size}")
        if (infos.isNullOrEmpty()) return
        updatePolicies(infos)
        // The same infos are posted as JSON to other processes after the local update.
        LiveEventBus.get<String>("app_list_badge").postAcrossProcess(Gson().toJson(infos))
    }
}
