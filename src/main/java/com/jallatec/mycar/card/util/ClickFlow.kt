/*
 * Turns a view's clicks into a flow and throttles them: clickFlow sets the listener while the flow
 * is collected, clickTrigger drops clicks that come too soon after the last accepted one, and the
 * View overload chains both.
 */
package com.jallatec.mycar.card.util

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

/**
 * The view's clicks as a flow; the click listener is removed when collection ends.
 */
fun View.clickFlow(): Flow<View> = callbackFlow {
    setOnClickListener { trySend(it) }
    awaitClose { setOnClickListener(null) }
}

/**
 * Runs [action] for a click only when at least [interval] ms have passed since the last click
 * that ran it, so a quick double tap acts once.
 */
fun Flow<View>.clickTrigger(interval: Long, action: (View) -> Unit): Flow<View> {
    // lastTime starts at 0, so the first click passes; with interval 500, clicks at t and t+300
    // run action once, and a third at t+600 runs it again.
    var lastTime = 0L
    return filter {
        val now = System.currentTimeMillis()
        (now - lastTime >= interval).also { accepted -> if (accepted) lastTime = now }
    }.onEach(action)
}

fun View.clickTrigger(interval: Long, action: (View) -> Unit): Flow<View> =
    clickFlow().clickTrigger(interval, action)
