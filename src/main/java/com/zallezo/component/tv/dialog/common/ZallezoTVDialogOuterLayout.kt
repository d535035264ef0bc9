package com.zallezo.component.tv.dialog.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The full-screen layer a TV dialog's card sits in. */
class ZallezoTVDialogOuterLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
