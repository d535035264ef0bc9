/*
 * Turns a lambda into a LiveData Observer, passing each new value, null included, straight
 * through.
 */
package com.zallezo.dock

import androidx.lifecycle.Observer

class LiveDataObserverCallback(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
