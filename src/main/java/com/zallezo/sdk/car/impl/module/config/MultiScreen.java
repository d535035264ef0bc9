/*
 * Protobuf-annotated record describing one activity entry: the activity, app and package names
 * plus three integer settings for visibility, availability and preemption policy, with accessors
 * and a log string.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class MultiScreen {
    private String activityName;
    private String appName;
    private String packageName;
    /**
     * The three int fields default to 0 and are given no interpretation in this class; callers
     * decide what each value means.
     */
    private int visible;
    private int available;
    private int preemptivePolicy;

    /**
     * Leaves the three names null and the three ints 0.
     */
    public MultiScreen() {
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAppName() {
        return appName;
    }

    public int getAvailable() {
        return available;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPreemptivePolicy() {
        return preemptivePolicy;
    }

    public int getVisible() {
        return visible;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPreemptivePolicy(int preemptivePolicy) {
        this.preemptivePolicy = preemptivePolicy;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        // Shares the LogicInfos label with BtLogicConfig, so log lines from the two are told apart
        // by their fields, such as activityName.
        return "LogicInfos{" +
                "activityName='" + activityName + '\'' +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", visible='" + visible + '\'' +
                ", available=" + available + '\'' +
                ", preemptivePolicy=" + preemptivePolicy +
                '}';
    }
}
