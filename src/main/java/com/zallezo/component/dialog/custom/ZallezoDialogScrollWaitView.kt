/*
 * This FrameLayout inflates ZallezoDialogScrollWaitLayoutBinding and attaches it as its child at
 * construction. It also exposes mutable loadingView and errorView slots that start out null.
 */
package com.zallezo.component.dialog.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zallezo.component.databinding.ZallezoDialogScrollWaitLayoutBinding

class ZallezoDialogScrollWaitView protected constructor(context: Context):FrameLayout(context) {
    val binding: ZallezoDialogScrollWaitLayoutBinding =
        ZallezoDialogScrollWaitLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var loadingView: View? = null
    var errorView: View? = null
}
