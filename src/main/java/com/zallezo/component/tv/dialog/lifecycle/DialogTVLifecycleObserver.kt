/*
 * Forwards lifecycle events to two callbacks: ON_DESTROY runs onDestroyAction and ON_RESUME runs
 * onResumeAction, while every other event is ignored.
 */
package com.zallezo.component.tv.dialog.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Activity#onDestroy
 */
class DialogTVLifecycleObserver(
    private val onDestroyAction: () -> Unit,
    private val onResumeAction: () -> Unit
) : LifecycleEventObserver {
    /**
     * ON_RESUME can arrive many times per owner, so onResumeAction may run repeatedly, while
     * ON_DESTROY arrives once.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                onDestroyAction()
            }

            Lifecycle.Event.ON_RESUME -> {
                onResumeAction()
            }

            else -> {
                // Nothing
            }
        }
    }
}
