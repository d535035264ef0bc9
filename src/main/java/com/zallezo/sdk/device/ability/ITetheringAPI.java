package com.zallezo.sdk.device.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.device.bean.TetheringInfo;
import com.zallezo.sdk.device.callback.ITetheringDeviceCallback;

/**
 * APIs about the info of the tethering devices
 */
@KeepSDK
public interface ITetheringAPI {
    /**
     * Get current info of the tethering devices.
     *
     * @return devices.
     */
    TetheringInfo getCurrentTetheringDevices();

    /**
     * Register tethering device list change callback.
     *
     * @param listener the implement of ITetheringDeviceCallback.
     * @return registration result.
     */
    boolean registerDeviceChangeCallback(ITetheringDeviceCallback listener);

    /**
     * Unregister tethering device list change callback.
     *
     * @param listener the implement of ITetheringDeviceCallback before.
     * @return unregistration result.
     */
    boolean unregisterDeviceChangeCallback(ITetheringDeviceCallback listener);

    /**
     * Read tethering device node.
     * @return tethering device node.
     */
    String readDeviceNode();
}
