/*
 * Singleton that turns each performance report from the platform into one INFO line in logcat
 * under the "performance" tag.
 */
package com.dalvebex.cube.cubedebug.handler;

import android.util.Log;

import com.dalvebex.cube.platform.common.CKPerformance;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;

import java.util.Map;

public class ACKDPerformanceHandler implements ICKPerformanceHandler {

    private static ACKDPerformanceHandler instance = new ACKDPerformanceHandler();

    private ACKDPerformanceHandler() {
    }

    public static ACKDPerformanceHandler getInstance() {
        return instance;
    }

    @Override
    public void commit(PerformanceType type, CKPerformance performance, Map<String, String> context) {
        String info = "type: " + type + ", " + performance.toString();
        // Only render-time analysis reports append the performance object's context, on a new line
        // after "detail:"; every other type logs just its type and toString().
        if (type == PerformanceType.CKAnalyzerFsRenderTime) {
            //分析耗时，会生成context
            info = info + ", detail:\n" + performance.getContext().toString();
        }
        Log.println(Log.INFO, "performance", info);
    }

}
