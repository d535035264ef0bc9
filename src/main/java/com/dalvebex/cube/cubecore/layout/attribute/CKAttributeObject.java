/*
 * Starts as an empty map, and every instance owns its own HashMap.
 */
package com.dalvebex.cube.cubecore.layout.attribute;

import java.util.HashMap;
import java.util.Map;

/** The attributes of a node, by name. */
public class CKAttributeObject {
    public Map<String, Object> attributes = new HashMap<>();
}
