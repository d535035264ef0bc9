package com.zallezo.sdk.analysis.funs.user.interfaces;

import com.zallezo.sdk.base.annotation.KeepSDK;

import org.json.JSONObject;

/**
 * The facade forwards every call straight to the SDK, so nothing is cached at this level.
 */
@KeepSDK
public interface IUser {
    /**
     * 设置登录 ID
     *
     * @param loginId 登录 ID
     */
    void login(String loginId);

    void login(String loginId, JSONObject properties);

    /**
     * 登出
     */
    void logout();

    /**
     * 设置用户标识
     *
     * @param userId 用户id
     */
    void identify(String userId);

    String getDistinctId();

    String getLoginId();

    String getAnonymousId();
}
