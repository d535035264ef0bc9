package com.dalvebex.cube.cubebridge;

/** Hears when CubeKit has loaded, or failed to. */
public interface CubeKitLoadListener {
    void onCubeLoaded();

    void onCubeLoadError(Throwable e);
}
