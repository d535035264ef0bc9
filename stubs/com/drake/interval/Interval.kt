/*
 * Stand-in for com.drake.interval.Interval, drake's Interval library, which is published only on
 * JitPack and not served here. It holds only the members the project calls: a ticker that runs its
 * subscribers on the main thread once per period (the first tick right after start), until cancel()
 * or until the lifecycle it is bound to with life() is destroyed; then the finish blocks run once.
 */
package com.drake.interval

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval(private val period: Long, private val unit: TimeUnit) : LifecycleEventObserver {

    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private var lifecycle: Lifecycle? = null
    private var running = false
    private var count = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val current = count++
            subscribers.toList().forEach { it(current) }
            if (running) handler.postDelayed(this, unit.toMillis(period))
        }
    }

    /** Runs [block] on every tick with the number of the tick, counted from 0. */
    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    /** Runs [block] once when the ticker stops, with the number of ticks run. */
    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** Stops the ticker when [owner]'s lifecycle is destroyed. */
    fun life(owner: LifecycleOwner): Interval {
        lifecycle = owner.lifecycle
        owner.lifecycle.addObserver(this)
        return this
    }

    fun start(): Interval {
        if (running) return this
        running = true
        count = 0
        handler.post(tick)
        return this
    }

    fun cancel() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        lifecycle?.removeObserver(this)
        lifecycle = null
        finishers.toList().forEach { it(count) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }
}
