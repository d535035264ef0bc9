/*
 * Holds the parameters for launching a voice entry: the caller's package name, a mode, a domain id
 * and display text, all exposed as public fields and through getters and setters.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class LaunchVRPara {
    public String packageName;
    public int mode;
    public int domainId;
    public String displayText;

    public LaunchVRPara() {
    }

    /**
     * Assigns the four values as given, without validation. The argument order is package name,
     * mode, domain id, then display text.
     */
    public LaunchVRPara(String packageName, int mode, int domainId, String displayText) {
        this.packageName = packageName;
        this.mode = mode;
        this.domainId = domainId;
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return displayText;
    }

    public int getDomainId() {
        return domainId;
    }

    public int getMode() {
        return mode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
