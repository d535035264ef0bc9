// Stand-in for Alibaba JSI's JSEngine (com.alibaba.jsi, not served; the real one loads a native
// JS engine). Keeps named engine instances and their contexts so the callers' bookkeeping runs.
package com.alibaba.jsi.standard;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class JSEngine {
    private static final Map<String, JSEngine> sInstances = new ConcurrentHashMap<>();
    private static final AtomicLong sNextContextId = new AtomicLong(1);

    private final String name;
    private final Map<Long, JSContext> contexts = new ConcurrentHashMap<>();

    private JSEngine(String name) {
        this.name = name;
    }

    /** The native engine library can't load on this host; nothing to load. */
    public static void loadSo(Context context, Bundle info) {
    }

    public static JSEngine createInstance(Context context, Bundle info) {
        String name = info == null ? null : info.getString("name");
        if (name == null) {
            return null;
        }
        JSEngine engine = new JSEngine(name);
        JSEngine old = sInstances.putIfAbsent(name, engine);
        return old != null ? old : engine;
    }

    public static JSEngine getInstance(String name) {
        return name == null ? null : sInstances.get(name);
    }

    public String getEmbedderName() {
        return name;
    }

    public JSContext createContext(String contextName) {
        JSContext context = new JSContext(sNextContextId.getAndIncrement(), contextName);
        contexts.put(context.getId(), context);
        return context;
    }

    public JSContext getContext(long id) {
        return contexts.get(id);
    }

    public void removeContext(JSContext context) {
        if (context != null) {
            contexts.remove(context.getId());
        }
    }

    public void dispose() {
        contexts.clear();
        sInstances.remove(name);
    }
}
