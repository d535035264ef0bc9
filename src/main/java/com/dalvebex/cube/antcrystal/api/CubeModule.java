package com.dalvebex.cube.antcrystal.api;

import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;

/** Base of the JS modules the host app adds to cards (see CubeEngine.registerModule). */
public abstract class CubeModule extends CKModule {
}
