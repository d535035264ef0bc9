/*
 * Binder callback with no methods of its own. The Stub only attaches the descriptor, so the object
 * can be found again inside the same process.
 */
package com.zallezo.sdk.vr.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback of the scenario module, handed to the voice service with setCallback and registerCallback.
 */
public interface IScenarioCallback extends IInterface {

    abstract class Stub extends Binder implements IScenarioCallback {
        private static final String DESCRIPTOR = "com.zallezo.sdk.vr.callback.IScenarioCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IScenarioCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // No Proxy exists, so a binder from another process yields null here. Only in-process
            // callers get an object back.
            return iInterface instanceof IScenarioCallback ? (IScenarioCallback) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
