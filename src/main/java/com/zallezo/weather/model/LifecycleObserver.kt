/*
 * Logs content-change notifications and the end of card-container expand and collapse animations,
 * and ignores animation starts. With a null Handler, onChange runs on the thread that delivers the
 * notification.
 */
package com.zallezo.weather.model

import android.database.ContentObserver
import android.util.Log
import com.zallezo.carditem.base.CardsContainer

class LifecycleObserver protected constructor() : ContentObserver(null),
    CardsContainer.CardsContainerStateChangeListener {

    companion object {
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        Log.d("LifecycleObserver", "onChange")
    }

    override fun onAnimationStart(expand: Boolean) {
    }

    override fun onAnimationEnd(expand: Boolean) {
        Log.d("LifecycleObserver", "onAnimationEnd: expand=$expand")

    }

}
