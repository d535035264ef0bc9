/*
 * Adds only the global flag to the component model; the constructor leaves it false, so a module
 * counts as not global unless a caller sets the field after construction.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

/** Describes a JS module: its name, the class that serves it and the methods JS may call. */
public class CKModuleModel extends CKComponentModel {
    /** One instance shared by every page, built at registration. */
    public boolean global;

    public CKModuleModel(String type, String fullClsName, String[] methods) {
        super(type, fullClsName, methods);
    }
}
