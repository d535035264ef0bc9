/*
 * Observer that casts each new value to a List and launches work on a fresh main scope. Only in
 * initial mode does it load the cached card and record it as the last cache state. It then sorts
 * that cache with the card's display group setting in a separate coroutine on the default
 * dispatcher and passes the result to updateCurrentList. The incoming list is used only for its
 * size in the log.
 */
package com.zallezo.scenario.customization.carditem.view

import androidx.lifecycle.Observer
import com.zallezo.scenario.customization.carditem.utils.SELog
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 场景卡片中场景列表变化的观察者
 */
class ScenarioListObserver(private val cardView: CustomizeScenarioCardView) : Observer<Any> {
    override fun onChanged(value: Any) {
        (value as List<*>).apply {
            with(cardView) {
                MainScope().launch {
                    initialMode.apply {
                        SELog.logInfo("scenario load initialize $this ${Thread.currentThread().name} ${size}")
                        if (this) {
                            cacheManager.loadCard()?.apply {
                                SELog.logInfo("ScenarioListObserver find cache $this")
                                updateLastCacheState(this)
                                CoroutineScope(CoroutineName("SetCache")).launch {
                                    getSortFun().invoke(this@apply, displayGroupSetting)
                                        .apply {
                                            updateCurrentList(this@launch, this)
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
