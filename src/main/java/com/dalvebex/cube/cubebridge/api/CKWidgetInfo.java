/*
 * Holds what is known about one widget: its tag, the name of the class that implements it, an
 * optional array of method names and a wrap-size flag. Fields are set only by the constructors and
 * are read through getters.
 */
package com.dalvebex.cube.cubebridge.api;

import com.dalvebex.cube.cubecore.component.CKComponentConstructor;

public class CKWidgetInfo {

    private String tag;
    private String className;
    private boolean isWrapSize;
    private String[] methods;

    /**
     * Leaves isWrapSize false and methods null.
     */
    public CKWidgetInfo(String tag, String className) {
        this.tag = tag;
        this.className = className;
    }

    public CKWidgetInfo(String tag, String className, boolean isWrapSize) {
        this.tag = tag;
        this.className = className;
        this.isWrapSize = isWrapSize;
    }

    /**
     * Takes the class name from clz, so clz must not be null.
     */
    public CKWidgetInfo(String tag, Class clz, boolean isWrapSize) {
        this.tag = tag;
        this.className = clz.getName();
        this.isWrapSize = isWrapSize;
    }

    public CKWidgetInfo(String tag, String className, String[] methods, boolean isWrapSize) {
        this.tag = tag;
        this.className = className;
        this.methods = methods;
        this.isWrapSize = isWrapSize;
    }

    public String getClassName() {
        return className;
    }

    public CKComponentConstructor getConstructor() {
        return null;
    }

    public String[] getMethods() {
        return methods;
    }

    public String getTag() {
        return tag;
    }

    public boolean isWrapSize() {
        return isWrapSize;
    }
}
