/*
 * Declares the analysis module's entry point. The config overloads set up tracking for a context,
 * project and server address, one of them also taking SDK configuration options. The getters
 * return the event, location, property, user and JS capability objects.
 */
package com.zallezo.sdk.analysis.ability;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.zallezo.sdk.analysis.funs.event.interfaces.IEvent;
import com.zallezo.sdk.analysis.funs.js.interfaces.IJs;
import com.zallezo.sdk.analysis.funs.location.interfaces.ILocation;
import com.zallezo.sdk.analysis.funs.property.interfaces.IProperty;
import com.zallezo.sdk.analysis.funs.user.interfaces.IUser;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface IAnalysisAPI {
    void config(Context c, String projectName, String productionServerUrl, boolean enableLogging);

    void config(Context c, String projectName, String productionServerUrl, boolean enableLogging, SAConfigOptions mSaConfigOptions);

    IEvent getEvent();

    ILocation getLocation();

    IProperty getProperty();

    IUser getUser();

    IJs getJS();
}
