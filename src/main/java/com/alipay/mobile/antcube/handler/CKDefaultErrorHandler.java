/*
 * Provides a shared error handler fixed to the app engine type, so errors it handles are labelled
 * "TINY_APP" rather than "FALCON_WALLET".
 */
package com.alipay.mobile.antcube.handler;

import com.dalvebex.cube.cubebridge.CubeKit;

public class CKDefaultErrorHandler extends CKErrorHandler {
    public static final CKDefaultErrorHandler INSTANCE;

    public CKDefaultErrorHandler(CubeKit.CKEngineType engineType) {
        super(engineType);
    }

    static {
        INSTANCE = new CKDefaultErrorHandler(CubeKit.CKEngineType.CKEngineTypeApp);
    }
}
