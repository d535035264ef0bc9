/*
 * Tracks an uninstall popup: show records the anchor view's on-screen bounds and app data, emits a
 * visibility change for collectors, then hides after four seconds. Uninstall requests travel
 * through a separate flow.
 */
package com.zallezo.apps.model

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallezo.appcore.mode.AppMetaData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class UninstallModel : ViewModel() {
    var appMetaData: AppMetaData? = null
    val anchorRect = Rect()
    private var timeoutJob: Job? = null
    /**
     * With no replay, a value emitted while nobody collects is dropped.
     */
    private val visibilityFlow = MutableSharedFlow<Boolean>()
    private val uninstallStateFlow = MutableSharedFlow<AppMetaData>()
    var visible = false

    fun hide() {
        Log.d("UninstallModel", "hide")
        if (visible) {
            viewModelScope.launch {
                visibilityFlow.emit(false)
                // The flag changes only after the emission, inside the coroutine.
                visible = false
            }
        }
    }

    /**
     * Collecting a shared flow never completes, so this suspends until the caller's coroutine is
     * cancelled.
     */
    suspend fun onUninstall(collector: FlowCollector<AppMetaData>) {
        uninstallStateFlow.collect(collector)
    }

    suspend fun onUninstallPopStateChanged(collector: FlowCollector<Boolean>) {
        visibilityFlow.collect(collector)
    }

    fun setUninstallState(data: AppMetaData) {
        viewModelScope.launch {
            uninstallStateFlow.emit(data)
        }
    }

    fun show(anchor: View, data: AppMetaData) {
        Log.d("UninstallModel", "show")
        if (!visible) {
            // Overwrites the shared rect in place with screen coordinates.
            anchor.getGlobalVisibleRect(anchorRect)
            appMetaData = data
            viewModelScope.launch {
                visibilityFlow.emit(true)
                visible = true
            }
            // Hide automatically after a timeout, restarting any pending one
            timeoutJob?.cancel()
            // Any hide call during the delay still leaves this timer running.
            timeoutJob = viewModelScope.launch {
                delay(4000)
                hide()
            }
        }
    }
}
