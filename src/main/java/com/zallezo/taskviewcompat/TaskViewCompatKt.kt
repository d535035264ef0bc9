/*
 * Log tag shared by this package's log calls.
 */
package com.zallezo.taskviewcompat

const val TAG = "TaskViewCompat"
