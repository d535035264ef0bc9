/*
 * Listener that receives a CExceptionInfo describing an engine exception.
 */
package com.dalvebex.cube.antcrystal.api;

public interface CExceptionListener {
    void onException(CExceptionInfo info);
}
