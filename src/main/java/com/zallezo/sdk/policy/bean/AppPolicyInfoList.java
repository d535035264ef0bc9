/*
 * Holder for a list of AppPolicyInfo; AppPolicyImpl decodes each startup-state push into it and
 * hands the list to the observer.
 */
package com.zallezo.sdk.policy.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@ProtobufClass
public class AppPolicyInfoList {

    /**
     * 返回应用信息列表
     */
    private List<AppPolicyInfo> appPolicyInfoList;

    public List<AppPolicyInfo> getAppPolicyInfoList() {
        return appPolicyInfoList;
    }

    public void setAppPolicyInfoList(List<AppPolicyInfo> appPolicyInfoList) {
        this.appPolicyInfoList = appPolicyInfoList;
    }
}
