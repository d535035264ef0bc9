/*
 * Describes an app by name, version, package name, a free-form description and a list of custom
 * domain ids, each wrapped in a MyInt. One constructor takes that list as it is, and the other
 * builds it from an int array. The fields are package-private, so code outside this package reads
 * and writes them only through the getters and setters.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * app信息
 */
@ProtobufClass
@KeepSDK
public class AppInfo {
    /**
     * app名
     */
    String name;
    /**
     * 版本号
     */
    String version;
    /**
     * 包名
     */
    String packageName;
    /**
     * 用户自定义业务描述
     */
    String customDescription;
    /**
     * 自定义业务ID
     */
    List<MyInt> customDomain;

    public AppInfo() {
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * in this object.
     */
    public AppInfo(String name, String version, String packageName, String customDescription, List<MyInt> customDomain) {
        this.name = name;
        this.version = version;
        this.packageName = packageName;
        this.customDescription = customDescription;
        this.customDomain = customDomain;
    }

    /**
     * Copies the array in order into a new ArrayList, wrapping each int in a MyInt. For example,
     * {3, 7} gives a two-element list and an empty array gives an empty list. A null array throws
     * NullPointerException when its length is read.
     */
    public AppInfo(String name, String version, String packageName, String customDescription, int[] customDomain) {
        this.name = name;
        this.version = version;
        this.packageName = packageName;
        this.customDescription = customDescription;
        List<MyInt> myIntList = new ArrayList<>();
        for (int i = 0; i < customDomain.length; i++) {
            myIntList.add(new MyInt(customDomain[i]));
        }
        this.customDomain = myIntList;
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

}
