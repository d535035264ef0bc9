/*
 * Plain bean that carries one package's startup policy between the platform and apps. The setters
 * fill it and the getters read it back. No field is checked or given a default, so an unfilled
 * bean reads as null, 0 and null.
 */
package com.zallezo.sdk.policy.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The startup policy of one application: its package, the check result (one of the IAppPolicy
 * codes) and the text to show when it may not start.
 */
@ProtobufClass
@KeepSDK
public class AppPolicyInfo {
    private String pkgName;
    private int code;
    private String msg;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Every field is printed as it stands, nulls included.
        return "AppPolicyInfo{pkgName=" + pkgName + ", code=" + code + ", msg=" + msg + "}";
    }
}
