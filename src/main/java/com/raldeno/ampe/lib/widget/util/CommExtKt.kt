/*
 * Provides one shared Gson instance, built once on first access under a lock.
 */
package com.raldeno.ampe.lib.widget.util

import com.google.gson.Gson

val gson by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Gson() }
