/*
 * A contract with no defaults: an implementer supplies all five methods, covering raw touches,
 * link press and tap, long press and gestures.
 */
package com.dalvebex.cube.platform.component;

import android.view.MotionEvent;

/** A view that takes the engine's touch and gesture events for its node. */
public interface ICKComponentEventProcessorBase {
    boolean processEvent(MotionEvent event);

    void linkPress(String urlString, float x, float y);

    void linkTaped(Object url);

    void longPressGesture(long blockID, long tagID, float x, float y);

    void vrGestureHappend(long gstId, long ctxId, int gesType, float x, float y);
}
