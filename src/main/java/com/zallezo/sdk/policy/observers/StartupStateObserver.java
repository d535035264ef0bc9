/*
 * Callback interface: each change delivers the full list of package policies in a single call, not
 * one call per package.
 */
package com.zallezo.sdk.policy.observers;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.policy.bean.AppPolicyInfo;

import java.util.List;

/**
 * 应用启动状态观察者: told the policies of the registered packages when they change
 */
@KeepSDK
public interface StartupStateObserver {
    void onStateChange(List<AppPolicyInfo> infos);
}
