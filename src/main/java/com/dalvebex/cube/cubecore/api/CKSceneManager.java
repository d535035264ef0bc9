/*
 * Static registry of CKScene objects keyed by scene id, backed by a ConcurrentHashMap. record adds
 * a scene and recycle removes it. get guards against a null id, which the map itself would reject.
 */
package com.dalvebex.cube.cubecore.api;

import com.dalvebex.cube.cubecore.jni.CKScene;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CKSceneManager {

    private static final Map<String, CKScene> sSceneMap = new ConcurrentHashMap<>();

    public static CKScene get(String id) {
        if (id == null) {
            return null;
        }
        return sSceneMap.get(id);
    }

    public static void record(CKScene scene) {
        sSceneMap.put(scene.getId(), scene);
    }

    public static void recycle(CKScene scene) {
        sSceneMap.remove(scene.getId());
    }
}
