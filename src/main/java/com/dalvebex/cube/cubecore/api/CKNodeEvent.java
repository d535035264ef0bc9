/*
 * Wraps an event map and looks up an event's action string by key, returning null when the map is
 * null, empty or lacks the key.
 */
package com.dalvebex.cube.cubecore.api;

import com.dalvebex.cube.cubecore.component.CKComponentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * node event
 */
public class CKNodeEvent {

    private Map<String, Object> events = new HashMap<>();

    /**
     * A null map is allowed, and containsEvent treats it as empty.
     */
    public CKNodeEvent(Map<String, Object> events) {
        this.events = events;
    }

    public boolean containsEvent(String key) {
        if (events == null || events.isEmpty()) {
            return false;
        }

        return events.containsKey(key);
    }

    public String getEventAction(String key) {
        if (!containsEvent(key)) {
            return null;
        }

        return CKComponentUtils.getStringValue(key, events);
    }
}
