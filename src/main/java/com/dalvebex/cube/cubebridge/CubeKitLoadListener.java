/*
 * Callback for the outcome of loading CubeKit: one method for success, one that receives the
 * CKException on failure.
 */
package com.dalvebex.cube.cubebridge;

import com.dalvebex.cube.platform.handler.CKException;

/** Hears when CubeKit has loaded, or failed to. */
public interface CubeKitLoadListener {
    void onCubeLoaded();

    void onCubeLoadError(CKException e);
}
