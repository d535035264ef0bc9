/*
 * A FrameLayout base that leaves the component protocol for subclasses to implement. processEvent
 * returns false by default, so a subclass must override it to take the engine's touches.
 */
package com.dalvebex.cube.platform.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A component that is a view group of its own (canvas, embedded views). */
public abstract class ICKComponentBaseViewGroup extends FrameLayout implements ICKComponentProtocolInternal {

    public ICKComponentBaseViewGroup(Context context) {
        super(context);
    }

    /** Handles a touch the engine routes to this component; false: not handled. */
    public boolean processEvent(MotionEvent event) {
        return false;
    }
}
