package com.zallezo.apps.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Maps a parent ViewGroup to a ViewBinding through the parent's context.
 */
class NewAdapterLambda : (ViewGroup) -> ViewBinding {
    override fun invoke(parent: ViewGroup): ViewBinding {
        LayoutInflater.from(parent.context)
        // No binding is created here; this always fails
        throw NullPointerException()
    }

    companion object {
        init {
            // Loading this class always fails
            throw NullPointerException()
        }
    }

}
