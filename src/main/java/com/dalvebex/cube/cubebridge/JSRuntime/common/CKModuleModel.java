package com.dalvebex.cube.cubebridge.JSRuntime.common;

/** Describes a JS module: its name, the class that serves it and the methods JS may call. */
public class CKModuleModel {
    public String type;
    public String fullClsName;
    public String[] methods;
    public String delegateClsName;
    /** One instance shared by every page, built at registration. */
    public boolean global;

    public CKModuleModel(String type, String fullClsName, String[] methods) {
        this.type = type;
        this.fullClsName = fullClsName;
        this.methods = methods;
    }
}
