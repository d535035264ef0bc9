/*
 * Implements the location interface by passing GPS coordinates, with or without a
 * coordinate-system string, and their clearing to the Sensors Data SDK's shared instance. It keeps
 * no state except the static instance field.
 */
package com.zallezo.sdk.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zallezo.sdk.analysis.funs.location.interfaces.ILocation;

public final class LocationImpl implements ILocation {

    public static volatile LocationImpl instance;

    @Override
    public void setGPSLocation(double latitude, double longitude) {
        SensorsDataAPI.sharedInstance().setGPSLocation(latitude, longitude);
    }

    @Override
    public void setGPSLocation(double latitude, double longitude, String coord) {
        SensorsDataAPI.sharedInstance().setGPSLocation(latitude, longitude, coord);
    }

    @Override
    public void clearGPSLocation() {
        SensorsDataAPI.sharedInstance().clearGPSLocation();
    }
}
