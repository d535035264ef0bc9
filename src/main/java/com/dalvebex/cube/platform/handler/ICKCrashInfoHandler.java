/*
 * Declares one callback that takes a CKCrashInfo; ICKExceptionHandler extends it.
 */
package com.dalvebex.cube.platform.handler;

public interface ICKCrashInfoHandler {
    void onCrashInfo(CKCrashInfo crashInfo);
}
