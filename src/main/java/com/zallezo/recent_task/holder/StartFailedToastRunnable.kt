/*
 * Runs on the view's thread when a recent task may not start: shows the refusal message as a
 * toast, logs it, then fires the holder's finish callback.
 */
package com.zallezo.recent_task.holder

import android.util.Log
import android.view.View
import com.zallezo.component.toast.Toast

class StartFailedToastRunnable(
    private val view: View,
    private val msg: String,
    private val holder: TaskViewHolder
) :
    Runnable {
    override fun run() {
        val context = view.context

        Toast(context, msg)
        Log.d(holder.tag, "can not Start msg=$msg")
        holder.onFinished?.invoke()
    }
}
