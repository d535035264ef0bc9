/*
 * Declares management of super properties. Static ones are registered, removed one by one or
 * cleared together. Dynamic ones come from a callback or from an SDK provider object. Preset
 * properties can also be read.
 */
package com.zallezo.sdk.analysis.funs.property.interfaces;

import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.zallezo.sdk.base.annotation.KeepSDK;

import org.json.JSONObject;

@KeepSDK
public interface IProperty {

    void registerSuperProperties(JSONObject properties);

    void clearSuperProperties();

    void unregisterSuperProperty(String propertyName);

    /**
     * 注册动态公共属性
     *
     * @param dynamicCallBack 提供动态公共属性的回调
     */
    void registerDynamicSuperProperties(DynamicCallBack dynamicCallBack);


    /**
     * 注册动态公共属性
     *
     * @param propertyDataProvider 提供动态公共属性的对象
     */
    void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties propertyDataProvider);

    /**
     * 获取 SDK 预置属性
     */
    JSONObject getPresetProperties();

}
