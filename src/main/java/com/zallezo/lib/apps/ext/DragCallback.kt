/*
 * Splits the single View.OnDragListener callback into per-phase hooks: started, entered, location,
 * ended, and a one-argument onDrag that receives drops. Every phase except location updates is
 * logged under the implementing class's simple name. Exit events are logged but call no hook. True
 * is returned for every event, including a null one.
 */
package com.zallezo.lib.apps.ext

import android.util.Log
import android.view.DragEvent
import android.view.View

interface DragCallback : View.OnDragListener {
    fun onDrag(event: DragEvent)

    fun onDragEnded(event: DragEvent)

    fun onDragStarted(event: DragEvent)

    fun onDragEntered(event: DragEvent)

    fun onDragLocation(event: DragEvent)

    fun log(msg: String) {
        Log.i(javaClass.simpleName, msg)
    }
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        if (event == null) return true
        when(event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                "--> ${v?.getResourceName()}:ACTION_DRAG_STARTED, x=${event.x}, y=${event.y}".apply {
                    log(this)
                    onDragStarted(event)
                }
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                "--> ${v?.getResourceName()}:ACTION_DRAG_ENTERED, x=${event.x}, y=${event.y}".apply {
                    log(this)
                    onDragEntered(event)
                }
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                // location updates are frequent, so they are not logged
                onDragLocation(event)
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                "--> ${v?.getResourceName()}:ACTION_DRAG_EXITED, x=${event.x}, y=${event.y}".apply {
                    log(this)
                }
            }
            // A drop is delegated to the one-argument onDrag overload.
            DragEvent.ACTION_DROP -> {
                "--> ${v?.getResourceName()}:ACTION_DRAG_DROP, x=${event.x}, y=${event.y}".apply {
                    log(this)
                    onDrag(event)
                }
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                "--> ${v?.getResourceName()}:ACTION_DRAG_ENDED, x=${event.x}, y=${event.y}".apply {
                    log(this)
                    onDragEnded(event)
                }
            }
        }
        // Returning true for ACTION_DRAG_STARTED keeps this view receiving the rest of the drag,
        // and for a drop it reports the drop as accepted.
        return true
    }
}
