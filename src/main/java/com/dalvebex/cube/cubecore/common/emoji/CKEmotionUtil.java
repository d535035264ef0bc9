/*
 * Static per-platform registry in a ConcurrentHashMap, so threads can register and look up without
 * extra locking; registering a platform again replaces its map.
 */
package com.dalvebex.cube.cubecore.common.emoji;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The emotion (emoji) code maps registered per platform, used when text is laid out. */
public class CKEmotionUtil {
    private static final Map<String, Map<String, String>> sEmotions = new ConcurrentHashMap<>();

    public static void registerEmotion(String platform, Map<String, String> emotionMap) {
        if (platform == null || emotionMap == null) {
            return;
        }
        // Copied, so later edits to the caller's map are not seen here.
        sEmotions.put(platform, new HashMap<>(emotionMap));
    }

    public static Map<String, String> getEmotionMap(String platform) {
        // Checked first because ConcurrentHashMap.get throws on a null key; an unknown platform
        // also gives null.
        return platform == null ? null : sEmotions.get(platform);
    }
}
