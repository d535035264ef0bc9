/*
 * Stand-in for the car-settings apps that CarSettingsRemote binds (com.jallaza.pma.settings,
 * com.jallaza.pma.bs.modes, com.jallaza.pma.settings.cube): their CarSettingsRemoteService is the
 * host side of this same SDK, answering from the managers registered here.
 */
package com.jallaza.pma.settings.remote;

import android.os.IBinder;

import com.jallaza.pma.chargecard.PlugStatus;
import com.jallaza.pma.settings.remote.common.ObjectCenter;
import com.jallaza.pma.settings.remote.energy.EnergyCenterRemoteManager;
import com.jallaza.pma.settings.remote.service.CarSettingsRemoteService;

public final class CarSettingsApps {
    public static final String[] PACKAGES = {
            "com.jallaza.pma.settings", "com.jallaza.pma.bs.modes", "com.jallaza.pma.settings.cube"};

    private CarSettingsApps() {
    }

    /**
     * Registers the apps' managers (a car plugged in to an AC charger at 56 %) and returns the
     * binder their service hands out.
     */
    public static IBinder start() {
        ObjectCenter.Companion.getInstance().register(new EnergyCenterRemoteManager(56, PlugStatus.PLUG_AC));
        return new CarSettingsRemoteService.CarSettingsRemoteService0().binder;
    }
}
