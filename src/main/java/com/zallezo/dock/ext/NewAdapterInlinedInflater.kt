/*
 * Returns a LayoutInflater from the parent's context as Any?; the caller casts it before
 * inflating.
 */
package com.zallezo.dock.ext

import android.view.LayoutInflater
import android.view.ViewGroup

class NewAdapterInlinedInflater : (ViewGroup) -> Any? {
    override fun invoke(parent: ViewGroup): Any? {
        val layoutInflater = LayoutInflater.from(parent.context)

        return layoutInflater
    }
}
