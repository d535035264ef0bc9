/*
 * Stand-in for the head unit's native local-config library (com.yfvet.localconfigjni), which
 * reads the car and local configuration words flashed into the vehicle. In-memory here.
 */
package com.yfvet.localconfigjni;

public interface ILocalConfigListener {
    void onCarConfigReady();

    void onLocalConfigReady();
}
