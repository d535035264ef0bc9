/*
 * Describes a widget by tag, class name and optional method names; CubeEngine.registerWidgets
 * converts each one into a CKWidgetInfo.
 */
package com.dalvebex.cube.antcrystal.api;

public class CubeWidgetInfo {

    public CubeWidgetInfo(String tag, String className, String[] methods) {
        this.tag = tag;
        this.className = className;
        this.methods = methods;
    }

    /**
     * Leaves methods null.
     */
    public CubeWidgetInfo(String tag, String className) {
        this.tag = tag;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public String[] getMethods() {
        return methods;
    }

    public String getTag() {
        return tag;
    }

    private String tag;
    private String className;
    private String[] methods;
}
