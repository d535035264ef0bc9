// Stand-in for Alibaba JSI's JSContext (com.alibaba.jsi, not served): a JS context of an engine
// instance, identified by a number. No script runs in it here.
package com.alibaba.jsi.standard;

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
}
