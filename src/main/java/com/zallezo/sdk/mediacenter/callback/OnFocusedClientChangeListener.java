/*
 * Listener that is given the previous and the new package name when the focused client changes.
 */
package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 焦点变更监听
 */
@KeepSDK
public interface OnFocusedClientChangeListener {
    @KeepName
    void onFocusedClientChange(String lastPackageName, String newPackageName);
}
