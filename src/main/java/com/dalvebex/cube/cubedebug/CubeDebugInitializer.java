/*
 * Wires the debug runtime in one guarded pass. It stores the init config in CubeDebug, then runs
 * the no-ip setup, which reconnects to the last ip. Finally it registers five activity class names
 * with RKWrapperDispatch.
 */
package com.dalvebex.cube.cubedebug;

import com.dalvebex.cube.cubebridge.api.CubeInitConfig;
import com.dalvebex.cube.cubedebug.activities.RubikActivity;
import com.dalvebex.cube.cubedebug.activities.RubikAppActivity;
import com.dalvebex.cube.cubedebug.activities.RubikFalconActivity;
import com.dalvebex.cube.cubedebug.activities.RubikFalconListActivity;
import com.dalvebex.cube.cubedebug.activities.RubikMainActivity;
import com.dalvebex.cube.cubedebug.rubik.RKWrapperDispatch;

public class CubeDebugInitializer {

    /**
     * This flag is separate from CubeDebug's own. If CubeDebug.init ran earlier, the setup call
     * returns at once, but the config and activity names are still set here.
     */
    private static boolean sInitialized;

    public static void init() {
        init(CubeDebug.getDeFaultInitConfig().build());
    }

    public static void init(CubeInitConfig config) {
        if (sInitialized) return;
        CubeDebug.setsCubeInitConfig(config);
        CubeDebug.initApplicationContext();
        RKWrapperDispatch.setRootActivityClass(RubikMainActivity.class.getName());
        RKWrapperDispatch.setSingleActivityClass(RubikActivity.class.getName());
        RKWrapperDispatch.setFalconActivityClass(RubikFalconActivity.class.getName());
        RKWrapperDispatch.setAppActivityClass(RubikAppActivity.class.getName());
        RKWrapperDispatch.setFalconListActivityClass(RubikFalconListActivity.class.getName());
        sInitialized = true;
    }
}
