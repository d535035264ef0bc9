/*
 * Tethering listener whose payloads by default decode into TetheringInfo, so implementers only
 * write onDataChange.
 */
package com.zallezo.sdk.device.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.device.bean.TetheringInfo;

/**
 * Tethering devices list change callback.
 */
@KeepSDK
public interface ITetheringDeviceCallback extends ICallback<TetheringInfo> {

    @Override
    default Class<TetheringInfo> getDataClass() {
        return TetheringInfo.class;
    }
}
