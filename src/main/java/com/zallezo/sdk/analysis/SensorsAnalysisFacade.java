/*
 * Exposes the event, location, property and user interfaces as one lazily created singleton and
 * passes each call to the Sensors Analytics shared instance, which is fetched again on every call
 * rather than stored. The facade keeps no state besides its own instance. Most methods pass their
 * arguments through unchanged. Two add behaviour: the callback overload of
 * registerDynamicSuperProperties wraps the callback in DynamicCallBackAdapter, and the project
 * overload of track writes the project name into the properties before sending.
 */
package com.zallezo.sdk.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.zallezo.sdk.analysis.funs.event.interfaces.IEvent;
import com.zallezo.sdk.analysis.funs.location.interfaces.ILocation;
import com.zallezo.sdk.analysis.funs.property.interfaces.DynamicCallBack;
import com.zallezo.sdk.analysis.funs.property.interfaces.IProperty;
import com.zallezo.sdk.analysis.funs.user.interfaces.IUser;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsAnalysisFacade implements IEvent, ILocation, IProperty, IUser {
    /**
     * Marked volatile so that, under the double-checked locking below, a thread that sees a
     * non-null value also sees a fully constructed object.
     */
    public static volatile SensorsAnalysisFacade instance;

    /**
     * The unsynchronized first check skips locking once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each constructing an instance.
     */
    public static SensorsAnalysisFacade getInstance() {
        if (instance == null) {
            synchronized (SensorsAnalysisFacade.class) {
                if (instance == null) {
                    instance = new SensorsAnalysisFacade();
                }
            }
        }
        return instance;
    }

    @Override
    public final void login(String loginId) {
        SensorsDataAPI.sharedInstance().login(loginId);
    }

    @Override
    public final void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(properties);
    }

    @Override
    public final void setGPSLocation(double latitude, double longitude) {
        SensorsDataAPI.sharedInstance().setGPSLocation(latitude, longitude);
    }

    @Override
    public final void track(String eventName) {
        SensorsDataAPI.sharedInstance().track(eventName);
    }

    @Override
    public final void login(String loginId, JSONObject properties) {
        SensorsDataAPI.sharedInstance().login(loginId, properties);
    }

    @Override
    public final void registerDynamicSuperProperties(DynamicCallBack callBack) {
        // A new adapter is created on every call, so registering the same callback twice gives the
        // SDK two distinct provider objects.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(new DynamicCallBackAdapter(callBack));
    }

    @Override
    public final void setGPSLocation(double latitude, double longitude, String coordinateSystem) {
        SensorsDataAPI.sharedInstance().setGPSLocation(latitude, longitude, coordinateSystem);
    }

    @Override
    public final void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    @Override
    public final void track(String eventName, JSONObject properties, String projectName) {
        // The put changes the caller's own JSONObject, so the key stays after the call: properties
        // {"a":1} with project "p" become {"a":1,"$project":"p"}. A null properties object throws
        // NullPointerException, which this catch does not handle.
        try {
            // 在事件属性中标记所属项目
            properties.put("$project", projectName);
        } catch (JSONException e) {
            // If put fails, the stack trace is printed and the event is still tracked below,
            // without the project tag.
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    // 未实现，调用不产生任何事件
    @Override
    public final void track(String eventName, String value, int i) {
    }

    @Override
    public final void clearGPSLocation() {
        SensorsDataAPI.sharedInstance().clearGPSLocation();
    }

    @Override
    public final void clearSuperProperties() {
        SensorsDataAPI.sharedInstance().clearSuperProperties();
    }

    @Override
    public final void clearTrackTimer() {
        SensorsDataAPI.sharedInstance().clearTrackTimer();
    }

    @Override
    public final String getAnonymousId() {
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }

    @Override
    public final String getDistinctId() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    @Override
    public final String getLoginId() {
        return SensorsDataAPI.sharedInstance().getLoginId();
    }

    @Override
    public final JSONObject getPresetProperties() {
        return SensorsDataAPI.sharedInstance().getPresetProperties();
    }

    @Override
    public final void identify(String distinctId) {
        SensorsDataAPI.sharedInstance().identify(distinctId);
    }

    @Override
    public final void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    @Override
    public final void registerSuperProperties(JSONObject properties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }

    @Override
    public final void removeTimer(String eventName) {
        SensorsDataAPI.sharedInstance().removeTimer(eventName);
    }

    @Override
    public final void trackTimerEnd(String eventName) {
        SensorsDataAPI.sharedInstance().trackTimerEnd(eventName);
    }

    @Override
    public final void trackTimerPause(String eventName) {
        SensorsDataAPI.sharedInstance().trackTimerPause(eventName);
    }

    @Override
    public final void trackTimerResume(String eventName) {
        SensorsDataAPI.sharedInstance().trackTimerResume(eventName);
    }

    @Override
    public final String trackTimerStart(String eventName) {
        return SensorsDataAPI.sharedInstance().trackTimerStart(eventName);
    }

    @Override
    public final void unregisterSuperProperty(String propertyName) {
        SensorsDataAPI.sharedInstance().unregisterSuperProperty(propertyName);
    }
}
