/*
 * Callback for load results; a failure carries an integer code and a message along with the view.
 */
package com.dalvebex.cube.cubecore.api;

/** Hears how a single view's page load went. */
public interface CKClient {
    void onViewLoadSucceed(CKSingleView view);

    void onViewLoadError(CKSingleView view, int errorCode, String errorMessage);
}
