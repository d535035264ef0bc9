/*
 * Declares a sink for events made of a business name, a sub name, a message and a map of
 * parameters.
 */
package com.dalvebex.cube.platform.handler;

import java.util.Map;

public interface ICKEventListener {
    void event(String bizName, String subName, String message, Map<String, Object> params);
}
