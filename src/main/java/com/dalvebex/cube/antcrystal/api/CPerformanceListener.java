/*
 * Callback receiving a performance metric type, a key and string arguments.
 */
package com.dalvebex.cube.antcrystal.api;

import java.util.Map;

public interface CPerformanceListener {


    public void commit(CPerformanceType type, String key, Map<String, String> args);
}
