/*
 * Enumerates the four control actions a MediaCtrlIntent can report.
 */
package com.jallatec.eas.sdk.vr.common;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public enum MediaCtrlAction {
    OPEN,
    MOVE_BACK,
    PLAY_BACK,
    EXIT
}
