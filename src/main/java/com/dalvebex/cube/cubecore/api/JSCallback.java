/*
 * Each callback has a string id; invokeAndKeepAlive adds a keepAlive flag to the plain invoke.
 */
package com.dalvebex.cube.cubecore.api;

/** A JS function handed to native code, called back with a result. */
public interface JSCallback {
    String getCallbackId();

    void invoke(Object value);

    void invokeAndKeepAlive(Object value, boolean keepAlive);
}
