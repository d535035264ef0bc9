/*
 * Lets one ApiReadyCallback class serve several SDK initializations by switching on callbackKind
 * and casting target to the type that kind expects. Each branch records the ready state on its
 * target and runs that target's follow-up work only when the API is ready. A target whose runtime
 * type does not match its kind makes onAPIReady throw a ClassCastException.
 */
package com.zallezo.carlauncher

import android.provider.Settings
import android.util.Log
import com.zallezo.carlauncher.ai.AiVoiceManager
import com.zallezo.recent_task.RecentTaskPolicy
import com.zallezo.scenario.customization.carditem.utils.UserManager
import com.zallezo.scenarioengine.service.launcher_card.navi.NaviManager
import com.zallezo.scenarioengine.toolkit.log.SELog
import com.zallezo.sdk.analysis.impl.AnalysisProxy
import com.zallezo.sdk.base.ApiReadyCallback
import com.zallezo.sdk.navi.impl.NaviAPI

/**
 * 多个 SDK 初始化共用的 ApiReadyCallback，callbackKind 决定 target 的运行时类型：
 *  - KIND_CAR_LAUNCHER_APP_AI_VOICE: CarLauncherApp
 *  - KIND_RECENT_TASK_POLICY:        (() -> Unit)?
 *  - KIND_USER_MANAGER:              UserManager
 *  - KIND_NAVI_MANAGER:              NaviManager
 *  - 其他（KIND_ANALYSIS_PROXY）:     AnalysisProxy
 */
internal class ApiCallbackRouter(
    private val target: Any?,
    private val callbackKind: Int,
) : ApiReadyCallback {

    override fun onAPIReady(isReady: Boolean, errMsg: String?) {
        // Kinds 0 to 3 are matched explicitly. Any other value, including KIND_ANALYSIS_PROXY,
        // falls to the AnalysisProxy branch.
        when (callbackKind) {
            KIND_CAR_LAUNCHER_APP_AI_VOICE -> {
                val app = target as CarLauncherApp
                Log.w("initAiVoice", "VrAPI init:$isReady")
                app.vrApiReady = isReady
                // Hot words are registered only when the API is ready and the secure setting
                // launcher_stop_flag is 0 or unset. If the executor is null, nothing is scheduled.
                if (isReady && Settings.Secure.getInt(app.contentResolver, "launcher_stop_flag", 0) == 0) {
                    val manager = AiVoiceManager.getInstance()
                    Log.w("AiVoiceManager", "init AiVoiceManager...")
                    // 在 AiVoiceManager 自己的线程池中完成初始化
                    manager.executor?.execute { AiVoiceManager.registerHotWords2(manager) }
                }
            }

            KIND_RECENT_TASK_POLICY -> {
                // target may be null here. The ready flag is still stored, and the hook runs only
                // when the API is ready.
                @Suppress("UNCHECKED_CAST")
                val saveInstanceStateHookAction = target as (() -> Unit)?
                Log.d("RecentTaskPolicy", "isReady=$isReady,reason=$errMsg")
                RecentTaskPolicy.isReady = isReady
                if (isReady && saveInstanceStateHookAction != null) saveInstanceStateHookAction()
            }

            KIND_USER_MANAGER -> (target as UserManager).onUserApiReady(isReady)

            KIND_NAVI_MANAGER -> {
                val m = target as NaviManager
                // The flag is set first, so code reading mInitialized during the loops below sees
                // the new state.
                m.mInitialized.set(isReady)
                if (isReady) {
                    // Listeners collected before the API was ready are handed to NaviAPI with
                    // their event types. A not-ready callback removes none of them.
                    for ((listener, types) in m.eventListeners) {
                        NaviAPI.get().addNaviEventListener(listener, types)
                    }
                    for (lifecycle in m.lifecycleListeners) {
                        lifecycle.onInitialized()
                    }
                }
                SELog.info("NaviManager", " initNaviApi() isInit=$isReady, errMsg:$errMsg")
            }

            else -> AnalysisProxy.initBaseDataOnReady(target as AnalysisProxy, isReady, errMsg)
        }
    }

    companion object {
        const val KIND_CAR_LAUNCHER_APP_AI_VOICE: Int = 0
        const val KIND_RECENT_TASK_POLICY: Int = 1
        const val KIND_USER_MANAGER: Int = 2
        const val KIND_NAVI_MANAGER: Int = 3
        const val KIND_ANALYSIS_PROXY: Int = 4
    }
}
