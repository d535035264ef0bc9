/*
 * Builds a LayoutInflater from the given parent's context and returns it untyped, as Any?.
 */
package com.zallezo.dock.ext

import android.view.LayoutInflater
import android.view.ViewGroup

class NewFixedSizeInflater : (ViewGroup) -> Any? {
    override fun invoke(parent: ViewGroup): Any? {
        val layoutInflater = LayoutInflater.from(parent.context)

        return layoutInflater
    }
}
