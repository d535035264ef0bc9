/*
 * Maps a long command key to an arbitrary object for one canvas; adding a key again replaces its
 * object, and a query for an absent key returns null.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import java.util.HashMap;
import java.util.Map;

class CKCanvasSubObjectCache {
    private Map<Long,Object> mSubObjectCache = new HashMap<>();

    public CKCanvasSubObjectCache() {

    }

    public void addObject(long command,Object obj) {
        mSubObjectCache.put(command,obj);
    }

    public Object queryObject(long command) {
        return mSubObjectCache.get(command);
    }

    public void removeObject(long command) {
        mSubObjectCache.remove(command);
    }
}
