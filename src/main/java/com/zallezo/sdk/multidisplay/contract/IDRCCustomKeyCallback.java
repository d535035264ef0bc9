/*
 * Callback an SDK client implements to receive a DRC custom key action, given as one integer key
 * code.
 */
package com.zallezo.sdk.multidisplay.contract;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface IDRCCustomKeyCallback {

    /**
     * DRC自定义按键回调
     *
     * @param keyCode 键值
     */
    @KeepName
    void onDRCCustomKeyAction(int keyCode);
}
