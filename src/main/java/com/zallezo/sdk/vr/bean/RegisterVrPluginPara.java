/*
 * Carries the registration details for a VR plugin: app name, version, package name, custom
 * description and a list of custom domain ids. It has the same five fields as AppInfo, but exposes
 * them as public fields. toString prints all five.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@ProtobufClass
@KeepSDK
public class RegisterVrPluginPara {
    public String name;
    public String version;
    public String packageName;
    public String customDescription;
    public List<MyInt> customDomain;

    public RegisterVrPluginPara() {
    }

    /**
     * Keeps the custom domain list by reference, so later changes to the caller's list are visible
     * here.
     */
    public RegisterVrPluginPara(String name, String version, String packageName, String customDescription, List<MyInt> customDomain) {
        this.name = name;
        this.version = version;
        this.packageName = packageName;
        this.customDescription = customDescription;
        this.customDomain = customDomain;
    }

    public String getCustomDescription() {
        return customDescription;
    }

    public List<MyInt> getCustomDomain() {
        return customDomain;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setCustomDescription(String customDescription) {
        this.customDescription = customDescription;
    }

    public void setCustomDomain(List<MyInt> customDomain) {
        this.customDomain = customDomain;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Builds a readable form with the string fields in single quotes. customDomain is printed
     * through the list's own toString, and any null field prints as null.
     */
    @Override
    public String toString() {
        return "RegisterVrPluginPara{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", packageName='" + packageName + '\'' +
                ", customDescription='" + customDescription + '\'' +
                ", customDomain=" + customDomain +
                '}';
    }
}
