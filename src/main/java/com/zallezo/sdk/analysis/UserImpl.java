/*
 * Implements the user interface by forwarding identity calls to the Sensors Data SDK's shared
 * instance: anonymous, distinct and login ids, identify, login with or without properties, and
 * logout. getInstance creates one shared object when it is first needed.
 */
package com.zallezo.sdk.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zallezo.sdk.analysis.funs.user.interfaces.IUser;

import org.json.JSONObject;

public final class UserImpl implements IUser {

    public static volatile UserImpl instance;

    /**
     * Double-checked locking as in PropertyImpl: once the volatile field is set, callers skip the
     * lock entirely.
     */
    public static UserImpl getInstance() {
        if (instance == null) {
            synchronized (UserImpl.class) {
                if (instance == null) {
                    instance = new UserImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public String getAnonymousId() {
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }

    @Override
    public String getDistinctId() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    @Override
    public String getLoginId() {
        return SensorsDataAPI.sharedInstance().getLoginId();
    }

    @Override
    public void identify(String distinctId) {
        SensorsDataAPI.sharedInstance().identify(distinctId);
    }

    @Override
    public void login(String loginId) {
        SensorsDataAPI.sharedInstance().login(loginId);
    }

    @Override
    public void login(String loginId, JSONObject properties) {
        SensorsDataAPI.sharedInstance().login(loginId, properties);
    }

    @Override
    public void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }
}
