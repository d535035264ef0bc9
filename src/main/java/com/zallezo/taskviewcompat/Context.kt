/*
 * Walks the ContextWrapper chain through baseContext and returns the first Activity, or null
 * otherwise.
 */
package com.zallezo.taskviewcompat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun <T : Activity> Context.findActivity(): T? = when {
    this is Activity -> this as? T
    this is ContextWrapper -> baseContext.findActivity()
    else -> null
}
