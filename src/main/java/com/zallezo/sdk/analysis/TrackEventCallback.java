/*
 * Event-tracking callback for the analytics SDK. It logs AnalysisProxy's global switch and returns
 * its value, ignoring the event name and properties.
 */
package com.zallezo.sdk.analysis;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.zallezo.sdk.analysis.impl.AnalysisProxy;

import org.json.JSONObject;

public final class TrackEventCallback implements SensorsDataTrackEventCallBack{

    @Override
    public boolean onTrackEvent(String s, JSONObject jsonObject) {
        Log.d(AnalysisProxy.logTag,"onTrackEvent enable " + AnalysisProxy.globalSwitch);
        if (!AnalysisProxy.globalSwitch) {
            return false;
        }
        return true;
    }
}
