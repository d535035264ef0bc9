/*
 * Each construction builds and shows a toast at once, so showToast, showCenterToast and the two
 * Context extensions just create one and drop the reference. The message goes into a custom view
 * inflated from the caller's context, while the platform toast is made from the application
 * context when there is one.
 */
package com.zallezo.component.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoToastLayoutBinding

/**
 * The kit's toast: the message in the zallezo_toast_layout card, shown at once for a short time.
 * The default place is the top of the screen; showCenterToast puts it in the middle.
 */
class Toast @JvmOverloads constructor(
    context: Context,
    msg: CharSequence,
    gravity: Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL
) {
    val toast: android.widget.Toast = android.widget.Toast(context.applicationContext ?: context)

    init {
        val binding = ZallezoToastLayoutBinding.inflate(LayoutInflater.from(context))
        // requireViewById throws if the inflated layout lacks this id.
        binding.root.requireViewById<TextView>(R.id.zallezo_toast_message).text = msg
        toast.duration = android.widget.Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        toast.view = binding.root
        // Zero offsets keep it exactly at the chosen gravity.
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }
}

fun showToast(context: Context, msg: CharSequence) {
    Toast(context, msg)
}

fun showCenterToast(context: Context, msg: CharSequence) {
    Toast(context, msg, Gravity.CENTER)
}

fun Context.toast(msg: CharSequence) = showToast(this, msg)

fun Context.show(msg: CharSequence) = showToast(this, msg)
