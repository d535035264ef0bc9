/*
 * Implements the event interface by forwarding each call to the Sensors Data SDK's shared
 * instance. The page-name variant goes through SensorsAnalysisFacade instead. The variant that
 * takes a JSON string parses it, sets display_name to an empty string and displayId to the given
 * id, and tracks the event even if parsing fails.
 */
package com.zallezo.sdk.analysis;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zallezo.sdk.analysis.funs.event.interfaces.IEvent;

import org.json.JSONObject;
import org.json.JSONTokener;

public final class EventImpl implements IEvent {

    public static volatile EventImpl instance;

    @Override
    public void track(String eventName) {
        SensorsDataAPI.sharedInstance().track(eventName);
    }

    @Override
    public void track(String eventName, JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
    }

    @Override
    public void track(String eventName, String extraProperties, int displayId) {
        // Starts as an empty object, so if parsing or the cast fails, the event is still tracked
        // with no properties.
        JSONObject properties = new JSONObject();
        try {
            JSONTokener jsonTokener = new JSONTokener(extraProperties);
            // Throws ClassCastException if the text is valid JSON but not an object, e.g. "[1]";
            // the catch below handles it.
            properties = (JSONObject) jsonTokener.nextValue();
            // Replace any display fields already present in the properties
            if (properties.has("display_name")){
                properties.remove("display_name");
            }
            if (properties.has("displayId")){
                properties.remove("displayId");
            }
           // Example: "{\"a\":1,\"displayId\":2}" with displayId 7 becomes
           // {"a":1,"display_name":"","displayId":7}.
           properties.put("display_name", "");
           properties.put("displayId", displayId);
        } catch (Exception e) {
            Log.e("EventHelper", "track json error: eventname = " + eventName + ",properties = " + extraProperties);
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    @Override
    public void track(String eventName, JSONObject properties, String pageName) {
        // Unlike the other overloads, this one does not call the SDK directly; the facade handles
        // the page name.
        SensorsAnalysisFacade.getInstance().track(eventName, properties, pageName);
    }

    @Override
    public void clearTrackTimer() {
        SensorsDataAPI.sharedInstance().clearTrackTimer();
    }

    @Override
    public void removeTimer(String eventName) {
        SensorsDataAPI.sharedInstance().removeTimer(eventName);
    }

    @Override
    public void trackTimerEnd(String eventName) {
        SensorsDataAPI.sharedInstance().trackTimerEnd(eventName);
    }

    @Override
    public void trackTimerPause(String eventName) {
        SensorsDataAPI.sharedInstance().trackTimerPause(eventName);
    }

    @Override
    public void trackTimerResume(String eventName) {
        SensorsDataAPI.sharedInstance().trackTimerResume(eventName);
    }

    @Override
    public String trackTimerStart(String eventName) {
        return SensorsDataAPI.sharedInstance().trackTimerStart(eventName);
    }
}
