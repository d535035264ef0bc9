/*
 * Declares an empty singleton object that holds no state or methods.
 */
package com.zallezo.recent_task.util

object LauncherAppsUtil
