/*
 * A Map whose values are held only through weak references, so a value can be garbage-collected
 * while its key stays mapped to a cleared reference. Collected references arrive on a
 * ReferenceQueue, and each overridden operation first drains that queue to drop their entries;
 * get, remove and put then unwrap the stored reference to return the value itself.
 */
package com.dalvebex.cube.platform.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WeakValueHashMap extends AbstractMap implements Map {


    private Map hash;
    private ReferenceQueue queue = new ReferenceQueue();

    /**
     * Keeps the key alongside the weak value so a reference pulled from the queue can find its own
     * map entry.
     */
    public static class WeakValueRef extends WeakReference {
        public Object key;

        private WeakValueRef(Object key, Object val, ReferenceQueue q){
            super(val, q);
            this.key = key;
        }

        private static WeakValueRef create(Object key, Object val, ReferenceQueue q){
            // A null value is stored as a null reference, so containsKey is true for that key
            // while get returns null.
            if (val == null) {
                return null;
            } else {
                return new WeakValueRef(key, val, q);
            }
        }
    }

    public WeakValueHashMap(int initCapacity, float loadFactor) {
        hash = new HashMap(initCapacity, loadFactor);
    }

    public WeakValueHashMap(int initCapacity) {
        hash = new HashMap(initCapacity);
    }

    public WeakValueHashMap() {
        hash = new HashMap();
    }

    public WeakValueHashMap(Map m) {
        // Sizes the table to at least twice the source map, with a floor of 11, before copying it
        // through put.
        this(Math.max(2*m.size(), 11), 0.75f);
        putAll(m);
    }


    // 移除值已被回收的条目
    private void processQueue() {
        WeakValueRef ref = null;
        while((ref = (WeakValueRef)queue.poll()) != null) {
            // Removes the entry only if the map still holds this same reference; a key re-put with
            // a new value after the old one was collected keeps its new entry.
            if(ref == (WeakValueRef)hash.get(ref.key)) {
                hash.remove(ref.key);
            }
        }
    }

    @Override
    public void clear() {
        processQueue();
        hash.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        processQueue();
        return hash.containsKey(key);
    }

    @Override
    public Set entrySet() {
        processQueue();
        // The entry values are the stored values, read from their WeakValueRef objects.
        final Set entries = hash.entrySet();
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                final Iterator it = entries.iterator();
                return new Iterator() {
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    public Object next() {
                        Map.Entry e = (Map.Entry) it.next();
                        Reference ref = (Reference) e.getValue();
                        // Entries are immutable copies, so setValue throws
                        // UnsupportedOperationException, and the value can be null if it was
                        // collected after the queue was drained.
                        return new AbstractMap.SimpleImmutableEntry(e.getKey(), ref != null ? ref.get() : null);
                    }

                    public void remove() {
                        // Removal goes straight to the backing map.
                        it.remove();
                    }
                };
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }

    @Override
    public Object get(Object key) {
        processQueue();
        Reference ref = (WeakReference) hash.get(key);
        if (ref != null) {
            return ref.get();
        } else {
            return null;
        }
    }

    @Override
    public boolean isEmpty() {
        processQueue();
        return hash.isEmpty();
    }

    @Override
    public Object put(Object key, Object value) {
        processQueue();
        // Returns the previous value only if it is still reachable, otherwise null.
        WeakValueRef ref = (WeakValueRef)hash.put(key, WeakValueRef.create(key, value, queue));
        if(ref != null) {
            return ref.get();
        } else {
            return ref;
        }
    }

    @Override
    public Object remove(Object key) {
        processQueue();
        Object ref = hash.remove(key);
        return ref != null ? ((WeakReference) ref).get() : null;
    }

    @Override
    public int size() {
        // The count can still include entries whose values were collected but not yet enqueued.
        processQueue();
        return hash.size();
    }

}
