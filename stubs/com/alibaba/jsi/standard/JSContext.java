// Stand-in for Alibaba JSI's JSContext (com.alibaba.jsi, not served): a JS context of an engine
// instance, identified by a number. No script runs in it here.
package com.alibaba.jsi.standard;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSContext {
    private final long id;
    private final String name;

    JSContext(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    private final Map<String, String> scripts = new LinkedHashMap<>();

    /** The context's global object: here the scripts loaded into it, by name. */
    public Object globalObject() {
        return scripts;
    }

    /** Keeps the script under its name (nothing evaluates it) and answers with that name. */
    public Object executeJS(String script, String name) {
        scripts.put(name, script);
        return name;
    }
}
