/*
 * Extends the core engine contract with the bridge's registries: it reports which of the two
 * engine kinds it is, exposes its component and handler managers, and accepts emotion maps, JS
 * module models with a Bundle, and widget entries for registration.
 */
package com.dalvebex.cube.cubebridge.api.engine;

import android.os.Bundle;

import com.dalvebex.cube.cubebridge.JSRuntime.CKComponentManager;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleModel;
import com.dalvebex.cube.cubebridge.api.CKWidgetInfo;
import com.dalvebex.cube.cubecore.api.ICKEngine;
import com.dalvebex.cube.platform.api.CKHandlerManager;

import java.util.Collection;
import java.util.Map;

public interface CKEngine extends ICKEngine {
    enum ENGINE_TYPE {
        TYPE_FALCON,
        TYPE_MINI
    }

    ENGINE_TYPE getEngineType();

    CKComponentManager getComponentManager();

    CKHandlerManager getHandlerManager();

    void registerEmotions(Map<String, String> emotions);

    void registerModule(Collection<CKModuleModel> modules, Bundle bundle);

    void registerWidgets(Collection<CKWidgetInfo> widgets);
}
