/*
 * Protobuf-annotated record of one app entry: app name, package, version and an integer
 * suitability flag, with getters, setters and a log string.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class BtLogicConfig {
    private String appName;
    private String packageName;
    private String appVersion;
    /**
     * Kept as a raw int whose values are given no meaning in this class; it reads 0 until set.
     */
    private int suitableFlag;

    /**
     * Leaves every string null and the flag 0.
     */
    public BtLogicConfig() {
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getSuitableFlag() {
        return suitableFlag;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSuitableFlag(int suitableFlag) {
        this.suitableFlag = suitableFlag;
    }

    @Override
    public String toString() {
        // Logs under the label LogicInfos rather than the class name, and prints null inside the
        // quotes for any unset string.
        return "LogicInfos{" +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", suitableFlag=" + suitableFlag +
                '}';
    }
}
