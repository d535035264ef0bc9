/*
 * Copies a Bundle into a new HashMap, turning nested Bundles into nested maps by recursion; a null
 * bundle gives an empty map.
 */
package com.dalvebex.cube.platform.util;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class CKDataUtil {
    public static Map<String, Object> bundle2Map(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Bundle) {
                    value = bundle2Map((Bundle) value);
                }
                // Keys whose value is null are left out of the map.
                if (value != null) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }
}
