/*
 * Splits Android's single onDrag callback into one method per drag action and logs each action
 * with the view's resource name and the event coordinates. Implementers supply the six hooks and
 * inherit the dispatch in onDrag.
 */
package com.zallezo.scenario.customization.carditem.ext

import android.util.Log
import android.view.DragEvent
import android.view.View

interface DragCallback : View.OnDragListener {
    fun onStart(event: DragEvent)
    fun onEnter(event: DragEvent)
    fun onMoving(event: DragEvent)
    fun onExit(event: DragEvent)
    fun onDrop(event: DragEvent)
    fun onEnd(event: DragEvent)
    fun log(msg: String) {
        // The log tag is the simple class name of the implementer, not of this interface.
        Log.i(javaClass.simpleName, msg)
    }

    override fun onDrag(view: View?, event: DragEvent?): Boolean {
        // A null event, or any other action, matches no branch and only returns true.
        when (event?.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                log("--> ${view?.getResourceName()}:ACTION_DRAG_STARTED, x=${event.x}, y=${event.y}")
                onStart(event)
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                log("--> ${view?.getResourceName()}:ACTION_DRAG_ENTERED, x=${event.x}, y=${event.y}")
                onEnter(event)
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                log("--> ${view?.getResourceName()}:ACTION_DRAG_LOCATION, x=${event.x}, y=${event.y}")
                onMoving(event)
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                log("--> ${view?.getResourceName()}:ACTION_DRAG_EXITED, x=${event.x}, y=${event.y}")
                onExit(event)
            }
            DragEvent.ACTION_DROP -> {
                log("--> ${view?.getResourceName()}:ACTION_DRAG_DROP, x=${event.x}, y=${event.y}")
                onDrop(event)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                log("--> ${view?.getResourceName()}:ACTION_DRAG_ENDED, x=${event.x}, y=${event.y}")
                onEnd(event)
            }
        }
        // Returning true for ACTION_DRAG_STARTED keeps this view receiving the rest of the drag's
        // events; for ACTION_DROP it reports the drop as accepted.
        return true
    }
}
