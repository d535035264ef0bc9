/*
 * Plain data holder with public mutable fields; the two-argument constructor leaves methods null,
 * and neither constructor sets delegateClsName, so callers assign it directly.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

/** Describes a native component: the tag templates use, the class that serves it and its JS methods. */
public class CKComponentModel {
    public String type;
    public String fullClsName;
    public String[] methods;
    public String delegateClsName;

    public CKComponentModel(String type, String fullClsName) {
        this(type, fullClsName, null);
    }

    public CKComponentModel(String type, String fullClsName, String[] methods) {
        this.type = type;
        this.fullClsName = fullClsName;
        this.methods = methods;
    }
}
