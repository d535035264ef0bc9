/*
 * Stand-in for the vendor car adapter library (com.jallatec.xui.adaptapi), which is not part of
 * this tree: a plain in-memory version that lets the project's code run on a host without a car.
 */
package com.jallatec.xui.adaptapi.car;

import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.jallatec.xui.adaptapi.car.base.ICarInfo;
import com.jallatec.xui.adaptapi.car.crypto.ICarCrypto;
import com.jallatec.xui.adaptapi.car.diagnostics.IDiagnostics;
import com.jallatec.xui.adaptapi.car.hev.IHev;
import com.jallatec.xui.adaptapi.car.privatelock.IPrivateLock;
import com.jallatec.xui.adaptapi.car.sensor.ISensor;
import com.jallatec.xui.adaptapi.car.userprofile.ICarKey;
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile;

/** Entry to the car's managers. */
public interface ICar {
    ICarCrypto getCarCryptoManager();

    ICarInfo getCarInfoManager();

    ICarKey getCarKeyManager();

    IDiagnostics getDiagnosticManager();

    IHev getHevManager();

    ICarFunction getICarFunction();

    IPrivateLock getPrivateLockManager();

    ISensor getSensorManager();

    IUserProfile getUserProfileManager();
}
