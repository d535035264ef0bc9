/*
 * Stand-in for the vendor car adapter library (com.jallatec.xui.adaptapi), which is not part of
 * this tree: a plain in-memory version that lets the project's code run on a host without a car.
 */
package com.jallatec.xui.adaptapi.car.sensor;

import com.jallatec.xui.adaptapi.FunctionStatus;

/** Vehicle sensors: an event (int) and a latest value (float) per sensor id. */
public interface ISensor {
    int getSensorEvent(int sensor);

    float getSensorLatestValue(int sensor);

    void registerListener(ISensorListener listener, int sensor);

    interface ISensorListener {
        void onSensorEventChanged(int sensor, int event);

        void onSensorSupportChanged(int sensor, FunctionStatus status);

        void onSensorValueChanged(int sensor, float value);
    }
}
