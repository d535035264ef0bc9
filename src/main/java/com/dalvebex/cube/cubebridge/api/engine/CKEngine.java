package com.dalvebex.cube.cubebridge.api.engine;

import com.dalvebex.cube.cubecore.api.ICKEngine;

public interface CKEngine extends ICKEngine {
    enum ENGINE_TYPE {
        TYPE_FALCON,
        TYPE_MINI
    }

    ENGINE_TYPE getEngineType();
}
