/*
 * Adds an error method taking a CKException to the crash-info callback, so one implementation
 * receives both.
 */
package com.dalvebex.cube.platform.handler;

public interface ICKExceptionHandler extends ICKCrashInfoHandler {
    void error(CKException exception);
}
