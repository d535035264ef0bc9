/*
 * Stand-in for the car-settings apps that CarSettingsRemote binds (com.jallaza.pma.settings,
 * com.jallaza.pma.bs.modes, com.jallaza.pma.settings.cube): their CarSettingsRemoteService is the
 * host side of this same SDK, answering from the managers registered here.
 */
package com.jallaza.pma.settings.remote;

import android.content.Context;
import android.os.IBinder;

import com.jallaza.pma.chargecard.PlugStatus;
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote;
import com.jallaza.pma.settings.remote.common.ObjectCenter;
import com.jallaza.pma.settings.remote.energy.EnergyCenterRemoteManager;
import com.jallaza.pma.settings.remote.energy.VehicleConditionRemoteManager;
import com.jallaza.pma.settings.remote.service.CarSettingsRemoteService;

public final class CarSettingsApps {
    public static final String[] PACKAGES = {
            "com.jallaza.pma.settings", "com.jallaza.pma.bs.modes", "com.jallaza.pma.settings.cube"};

    private CarSettingsApps() {
    }

    /**
     * Sets up the apps' side of the link on this process's context, registers their managers (a
     * car plugged in to an AC charger at 56 %, its rear left tyre low) and returns the binder their
     * service hands out.
     */
    public static IBinder start(Context context) {
        CarSettingsInternalServiceRemote.Companion.getDefault().init(context);
        // as the apps do: their managers' methods are looked up by signature, those without
        // parameters only so
        CarSettingsInternalServiceRemote.Companion.getDefault().register(
                EnergyCenterRemoteManager.class, VehicleConditionRemoteManager.class);
        ObjectCenter.Companion.getInstance().register(new EnergyCenterRemoteManager(56, PlugStatus.PLUG_AC));
        ObjectCenter.Companion.getInstance().register(new VehicleConditionRemoteManager(new float[]{250f, 250f, 180f, 250f}));
        return new CarSettingsRemoteService.CarSettingsRemoteService0().binder;
    }
}
