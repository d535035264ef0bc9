/*
 * Pools reusable objects in per-key lists, filled by push and drained by pop, while tracking their
 * total cost through the supplied CKCacheInterface. Each pop also moves its key to the front of a
 * list of at most three recently popped keys. When a push takes the total above maxMemory, limit
 * drops every key not in that list. If the total is still above half of maxMemory, it removes
 * objects from the least recently popped of those keys until below half, and clears everything if
 * that is not enough.
 */
package com.dalvebex.cube.platform.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CKCache {

    public interface CKCacheInterface {
        int cost(Object object);
    }

    private int costMemory = 0;
    /**
     * Number of recently popped keys whose lists survive the first eviction pass.
     */
    private int activeSize = 3;
    private int maxMemory = 0;
    public CKCacheInterface cacheInterface;
    /**
     * Most recently popped key first; keys that are only ever pushed never enter it and are
     * evicted first.
     */
    private ArrayList<String> active;
    private HashMap<String, ArrayList<Object>> caches;

    public CKCache(int maxMemory, CKCacheInterface cacheInterface) {
        this.maxMemory = maxMemory;
        this.cacheInterface = cacheInterface;
        active = new ArrayList<>();
        caches = new HashMap<>();
    }

    private ArrayList<Object> getList(String key) {
        return caches.get(key);
    }

    /**
     * Called only from push, so it runs under push's lock. Example: with maxMemory 100, a push
     * that brings the cost to 120 first removes all lists of inactive keys and subtracts their
     * costs.
     */
    private void limit() {
        if (costMemory > maxMemory) {
            Iterator<Map.Entry<String, ArrayList<Object>>> iterator = caches.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<Object>> item = iterator.next();
                String key = item.getKey();
                if (!active.contains(key)) {
                    ArrayList<Object> caches = item.getValue();
                    if (caches != null) {
                        for (Object object : caches) {
                            costMemory -= cacheInterface.cost(object);
                        }
                        caches.clear();
                    }
                    iterator.remove();
                }
            }

            // With maxMemory 100 the target is 50; objects leave from the front of each list,
            // starting with the key popped longest ago, until the cost falls below 50.
            int targetMem = maxMemory / 2;
            if (costMemory > targetMem) {
                boolean covered = false;
                for (int i = active.size() - 1; i >= 0; i--) {
                    String key = active.get(i);
                    ArrayList<Object> caches = this.caches.get(key);
                    if (caches != null) {
                        while (caches.size() > 0) {
                            costMemory -= cacheInterface.cost(caches.get(0));
                            caches.remove(0);
                            if (costMemory < targetMem) {
                                covered = true;
                                break;
                            }
                        }
                        if (covered) {
                            break;
                        }
                    }
                }

                // Here caches is the field again, so every list is dropped and the cost is reset
                // to 0.
                if (!covered) {
                    costMemory = 0;
                    caches.clear();
                }
            }
            // Requested on every push that exceeds maxMemory.
            System.gc();
        }
    }

    /**
     * 清理缓存
     */
    public void cleanCache() {
        // The active key list is kept, so recent keys stay protected after a clean.
        synchronized (this) {
            caches.clear();
            costMemory = 0;
        }
    }

    public Object pop(String key) {
        synchronized (this) {
            active.remove(key);
            active.add(0, key);
            if (active.size() > activeSize) {
                // i is decreased and increased on each pass, so it stays at activeSize; each pass
                // removes that index until only activeSize keys remain, e.g. 4 keys trim to 3.
                for (int i = activeSize; i < active.size(); i--, i++) {
                    active.remove(i);
                }
            }
            Object object = null;
            ArrayList<Object> list = getList(key);
            // An unknown or empty key returns null and changes no cost, but its key still becomes
            // the most recent.
            if (list != null && list.size() > 0) {
                if (list.size() > 0) {
                    object = list.get(0);
                    costMemory -= cacheInterface.cost(object);
                    list.remove(0);
                }
            }
            return object;
        }
    }

    public void push(String key, Object object) {
        // Null objects are dropped before taking the lock, so they never add cost.
        if (object == null) return;
        synchronized (this) {
            ArrayList<Object> list = getList(key);
            if (list == null) {
                list = new ArrayList<>();
                caches.put(key, list);
            }
            costMemory += cacheInterface.cost(object);
            list.add(object);
            limit();
        }
    }
}
