/*
 * Wraps an attribute map with lookups that return the given default, or null, when the map is
 * null, empty or lacks the key; typed values come from CKComponentUtils.
 */
package com.dalvebex.cube.cubecore.api;

import com.dalvebex.cube.cubecore.component.CKComponentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * node attribute
 */
public class CKNodeAttributes {

    private Map<String, Object> attributes = new HashMap<>();

    /**
     * Keeps the passed map itself in place of the initial HashMap; a null map is allowed and is
     * treated as empty.
     */
    public CKNodeAttributes(Map<String, Object> attMap) {
        attributes = attMap;
    }

    public boolean containsAttr(String key){
        if ( attributes == null || attributes.isEmpty()){
            return false;
        }

        return attributes.containsKey(key);
    }

    public Object getAttr(String key) {
        if (!containsAttr(key)) {
            return null;
        }

        // A key that is present with a null value also returns null.
        return attributes.get(key);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public boolean getBoolAttr(String key, boolean defaultValue) {
        if (!containsAttr(key)) { return defaultValue; }
        return CKComponentUtils.parseBooleanValue(key, defaultValue, attributes);
    }

    public int getIntAttr(String key, int defaultValue) {
        if (!containsAttr(key)) {
            return defaultValue;
        }

        return CKComponentUtils.getIntValue(key, defaultValue, attributes);
    }

    public String getStringAttr(String key) {
        if (!containsAttr(key)) {
            return null;
        }

        return CKComponentUtils.getStringValue(key, attributes);
    }
}
