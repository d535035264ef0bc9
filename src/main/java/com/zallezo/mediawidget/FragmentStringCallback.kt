/*
 * Shows each message as a long toast posted to the card's view, or only logs it at INFO level when
 * the card has no view.
 */
package com.zallezo.mediawidget

import android.util.Log
import android.widget.Toast
import com.zallezo.mediawidget.utils.LogHelper

class FragmentStringCallback(private val card: MediaCard) : (String) -> Unit {
    override fun invoke(message: String) {
        card.view?.post { Toast.makeText(card.context, message, Toast.LENGTH_LONG).show() } ?:
            LogHelper.printLog(Log.INFO, "invoke>$message", MediaCard.TAG)
    }
}
