/*
 * Callbacks keyed by function id and zone, with float and int overloads of onValueChanged and a
 * FunctionState support change. onSupportValueChanged is the one callback without a zone; it
 * carries an int array for a function id.
 */
package com.zallezo.sdk.vehicle.base.observer;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;

@KeepSDK
public interface IFunctionValueObserver {
    void onValueChanged(int  funcId, int zone, float value);
    void onValueChanged(int  funcId, int zone, int value);
    void onSupportChanged(int funcId, int zone, FunctionState status);
    void onSupportValueChanged(int funcId, int[] value);
}
