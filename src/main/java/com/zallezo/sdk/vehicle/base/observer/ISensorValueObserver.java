/*
 * Callbacks keyed by sensor id. onSensorValueChanged is overloaded for float and int values, so an
 * implementer handles both. Support changes arrive as a FunctionState.
 */
package com.zallezo.sdk.vehicle.base.observer;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;

@KeepSDK
public interface ISensorValueObserver {
    void onSensorValueChanged(int sensorId, float value);

    void onSensorValueChanged(int sensorId, int value);

    void onSensorSupportChanged(int sensorId, FunctionState status);
}
