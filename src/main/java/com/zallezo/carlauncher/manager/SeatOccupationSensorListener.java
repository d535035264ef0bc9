/*
 * Handles seat-occupation events by reading two sensor values from AdapterSignalManager, logging
 * both, and writing 1 to one car function when the event code and the first value read match fixed
 * constants. Only onSensorEventChanged has a body, and the support and value callbacks are empty.
 * The listener keeps no fields, so each event is judged on values read at that moment. The event,
 * the reads and the write result are all logged under ShakeScreenAngleManager's tag.
 */
package com.zallezo.carlauncher.manager;

import android.car.StringConcat;
import android.util.Log;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.car.sensor.ISensor;
import com.zallezo.signal.AdapterSignalManager;

/**
 * Sensor listener that writes 1 to function 539957248 when its condition holds. sensorType is
 * ignored.
 */
class SeatOccupationSensorListener implements ISensor.ISensorListener {
    SeatOccupationSensorListener() {
    }

    @Override
    public final void onSensorEventChanged(int sensorType, int event) {
        // The raw event code is logged before any check, so events that do not lead to a write
        // still show in the log.
        StringConcat.logDebugInt("SENSOR_TYPE_SEAT_OCCUPATION_STATUS_DRIVER onFunctionValueChanged  ===> ", event, ShakeScreenAngleManager.TAG);
        // Both sensors are re-read on every event. The value read here gates the write below,
        // while sensorEvent2 is only logged.
        float sensorEvent = AdapterSignalManager.INSTANCE.getSensorManager().getSensorEvent(2110464);
        Log.d(ShakeScreenAngleManager.TAG, "AdapterSignalManager.INSTANCE.getICarFunction().SENSOR_TYPE_SEAT_OCCUPATION_STATUS_PASSENGER  =============> " + sensorEvent);
        float sensorEvent2 = (float) AdapterSignalManager.INSTANCE.getSensorManager().getSensorEvent(2110208);
        Log.d(ShakeScreenAngleManager.TAG, "AdapterSignalManager.INSTANCE.getICarFunction().SENSOR_TYPE_SEAT_OCCUPATION_STATUS_DRIVER  =============> " + sensorEvent2);
        // Both checks must match exactly. 2110209 is below 2^24, so a float holds it exactly and
        // == compares the whole value.
        if (event == 2110210 && sensorEvent == 2.110209E6f) {
            // The int result of setFunctionValue is only logged; nothing here acts on a failed
            // write or retries it.
            int functionValue = AdapterSignalManager.INSTANCE.getICarFunction().setFunctionValue(539957248, 1);
            Log.d(ShakeScreenAngleManager.TAG, "AdapterSignalManager.INSTANCE.getICarFunction().setFunctionValue  ===> " + functionValue);
        }
    }

    @Override
    public final void onSensorSupportChanged(int sensorType, FunctionStatus functionStatus) {
    }

    @Override
    public final void onSensorValueChanged(int sensorType, float value) {
    }
}
