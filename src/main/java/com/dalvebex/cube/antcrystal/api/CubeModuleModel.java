/*
 * Plain holder that describes one host JS module for registration; its fields are public and can
 * be changed.
 */
package com.dalvebex.cube.antcrystal.api;

/** A JS module the host app adds to cards: name, class and the methods cards may call. */
public class CubeModuleModel {
    public String type;
    public String fullClsName;
    /**
     * Stored as given, with no null check.
     */
    public String[] methods;

    public CubeModuleModel(String type, String fullClsName, String[] methods) {
        this.type = type;
        this.fullClsName = fullClsName;
        this.methods = methods;
    }
}
