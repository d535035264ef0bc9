/*
 * Contract for an object that supplies a CubeInitConfig on request.
 */
package com.dalvebex.cube.cubedebug;

import com.dalvebex.cube.cubebridge.api.CubeInitConfig;

public interface IApplication {

    CubeInitConfig getInitConfig();
}
