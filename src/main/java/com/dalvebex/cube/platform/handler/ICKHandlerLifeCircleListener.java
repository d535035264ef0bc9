/*
 * Declares a callback that passes the id of the recycled instance, so a handler can drop state
 * kept for it.
 */
package com.dalvebex.cube.platform.handler;

/** A handler that wants to know when an instance it served is recycled. */
public interface ICKHandlerLifeCircleListener {
    void onInstanceRecycle(String instanceId);
}
