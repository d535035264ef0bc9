/*
 * Receives vehicle callbacks arriving over Binder and forwards them to one local observer given at
 * construction, logging every call first. Module code reads getObserver to tell whether a function
 * list is already registered with the same observer.
 */
package com.zallezo.sdk.vehicle.impl;

import android.os.RemoteException;
import android.util.Log;

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver;
import com.zallezo.sdk.vehicle.callback.IFunctionValueWatcher;

public class CarFunctionWatcherWrapper extends IFunctionValueWatcher.Stub {
    private static final String TAG = CarFunctionWatcherWrapper.class.getName();

    /**
     * May be null; each forwarding method checks it, so a null observer turns every callback into
     * a log line only.
     */
    private IFunctionValueObserver localFunctionValueWatcher;

    public CarFunctionWatcherWrapper(IFunctionValueObserver localFunctionValueWatcher) {
        this.localFunctionValueWatcher = localFunctionValueWatcher;
    }

    public IFunctionValueObserver getObserver() {
        return localFunctionValueWatcher;
    }

    @Override
    public void onFunctionChanged(int functionId) throws RemoteException {
        // Only logged; nothing reaches the observer for this callback.
        Log.d(TAG, "onFunctionChanged, function:" + functionId);
    }

    @Override
    public void onFunctionValueChanged(int functionId, int zone, int value) throws RemoteException {
        Log.d(TAG, "onFunctionValueChanged, function:" + functionId + ",zone:" + zone + ",value:" + value);
        if (localFunctionValueWatcher != null) {
            localFunctionValueWatcher.onValueChanged(functionId, zone, value);
        }
    }

    @Override
    public void onCustomizeFunctionValueChanged(int functionId, int zone, float value) throws RemoteException {
        Log.d(TAG, "onCustomizeFunctionValueChanged, function:" + functionId + ", zone:" + zone + ",value:" + value);
        if (localFunctionValueWatcher != null) {
            // The float argument selects an onValueChanged overload that accepts a float, so int
            // and float values reach the observer through same-named methods.
            localFunctionValueWatcher.onValueChanged(functionId, zone, value);
        }
    }

    @Override
    public void onSupportedFunctionStatusChanged(int functionId, int zone, int status) throws RemoteException {
        Log.d(TAG, "onSupportedFunctionStatusChanged, function:" + functionId + ", zone:" + zone + ",status:" + status);
        if (localFunctionValueWatcher != null) {
            // The raw int status is converted by FunctionState.map before delivery, the same
            // conversion isFunctionSupported applies to its reply.
            localFunctionValueWatcher.onSupportChanged(functionId, zone, FunctionState.map(status));
        }
    }

    @Override
    public void onSupportedFunctionValueChanged(int functionId, int[] funcValues) throws RemoteException {
        Log.d(TAG, "onSupportedFunctionValueChanged, function:" + functionId + ",funcValues:" + funcValues);
        if (localFunctionValueWatcher != null) {
            // The array is passed on as received; for a call that came through onTransact code 5,
            // this is the array Stub writes back into the reply afterwards, so whatever the
            // observer stores in it is what the sender reads back.
            localFunctionValueWatcher.onSupportValueChanged(functionId, funcValues);
        }
    }
}
