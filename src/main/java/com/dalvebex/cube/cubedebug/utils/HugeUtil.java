/*
 * Keys come from one counter starting at 1, so every put gets a new key, even for the same object.
 * A put with null still uses up a key, and get on that key returns null. Objects stay until remove
 * is called.
 */
package com.dalvebex.cube.cubedebug.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Passes objects too large for an Intent between the debug screens: put keeps the object and
 * returns an int key for the extra, get hands it back.
 */
public class HugeUtil {
    private static final Map<Integer, Object> sObjects = new ConcurrentHashMap<>();
    /**
     * getAndIncrement hands out 1, 2, 3 and so on across threads without repeats.
     */
    private static final AtomicInteger sNextKey = new AtomicInteger(1);

    public static int put(Object object) {
        int key = sNextKey.getAndIncrement();
        if (object != null) {
            sObjects.put(key, object);
        }
        return key;
    }

    public static Object get(int key) {
        return sObjects.get(key);
    }

    /**
     * Drops the object once the screen that reads it is finishing, so a screen recreated after a
     * configuration change still finds it.
     */
    public static void remove(int key) {
        sObjects.remove(key);
    }
}
