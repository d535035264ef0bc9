package com.dalvebex.cube.platform.api;

/** The engine kit as a whole (CubeKit); its entry points are static. */
public interface ICubeKitSDK {
}
