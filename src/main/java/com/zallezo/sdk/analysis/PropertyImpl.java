/*
 * Implements the property interface over the Sensors Data SDK. Static super properties, preset
 * properties and dynamic-property registration go straight to the SDK's shared instance, while the
 * DynamicCallBack variant is handed to SensorsAnalysisFacade. getInstance creates one shared
 * object when it is first needed.
 */
package com.zallezo.sdk.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.zallezo.sdk.analysis.funs.property.interfaces.DynamicCallBack;
import com.zallezo.sdk.analysis.funs.property.interfaces.IProperty;

import org.json.JSONObject;

public final class PropertyImpl implements IProperty {

    public static volatile PropertyImpl instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static PropertyImpl getInstance() {
        if (instance == null) {
            synchronized (PropertyImpl.class) {
                if (instance == null) {
                    instance = new PropertyImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearSuperProperties() {
        SensorsDataAPI.sharedInstance().clearSuperProperties();
    }

    @Override
    public JSONObject getPresetProperties() {
        return SensorsDataAPI.sharedInstance().getPresetProperties();
    }

    /**
     * Unlike the overload below, this one does not call the SDK directly; it goes through
     * SensorsAnalysisFacade.
     */
    @Override
    public void registerDynamicSuperProperties(final DynamicCallBack dynamicSuperPropertiesCallback) {
        SensorsAnalysisFacade.getInstance().registerDynamicSuperProperties(dynamicSuperPropertiesCallback);
    }

    @Override
    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties dynamicSuperProperties) {
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(dynamicSuperProperties);
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
    }

    @Override
    public void unregisterSuperProperty(String superPropertyName) {
        SensorsDataAPI.sharedInstance().unregisterSuperProperty(superPropertyName);
    }
}
