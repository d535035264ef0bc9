package com.zallezo.component.tv.textview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/** The text view of the TV dialogs' content. */
open class ZallezoTVTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialTextView(context, attrs)
