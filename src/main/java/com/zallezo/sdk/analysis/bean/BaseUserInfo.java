/*
 * A plain mutable holder; uid stays null until setUid is called.
 */
package com.zallezo.sdk.analysis.bean;

/**
 * The signed-in user as the analytics events name it.
 */
public class BaseUserInfo {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
