/*
 * Wraps a style map with raw and typed lookups; each returns its default, or null, when the map is
 * null, empty or lacks the key.
 */
package com.dalvebex.cube.cubecore.api;

import com.dalvebex.cube.cubecore.component.CKComponentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * node style
 */
public class CKNodeStyle {
    private Map<String, Object> styles = new HashMap<>();

    /**
     * Stores the given map itself, so changes the caller makes show in later lookups.
     */
    public CKNodeStyle(Map<String, Object> styles) {
        this.styles = styles;
    }


    public boolean containsStyle(String key) {
        if(styles == null || styles.isEmpty()){
            return false;
        }

        return styles.containsKey(key);
    }
    public boolean getBoolStyle(String key, boolean defaultValue) {
        if (!containsStyle(key)) {
            return defaultValue;
        }

        return CKComponentUtils.parseBooleanValue(key, defaultValue, styles);
    }

    public int getIntStyle(String key, int defaultValue) {
        if (!containsStyle(key)) {
            return defaultValue;
        }

        return CKComponentUtils.getIntValue(key, defaultValue, styles);
    }

    public String getStringStyle(String key) {
        if (!containsStyle(key)) {
            return null;
        }
        return CKComponentUtils.getStringValue(key, styles);
    }

    public Object getStyle(String key) {
        if(!containsStyle(key)){
            return null;
        }

        // Returns the raw value without conversion, unlike the typed getters.
        return styles.get(key);
    }
}
