/*
 * Binder callback with no methods declared. Its Stub attaches the descriptor, so
 * queryLocalInterface can return it in the same process.
 */
package com.zallezo.sdk.vr.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback of a TTS request, handed to the voice service with playTTS.
 */
public interface ITtsCallback extends IInterface {

    abstract class Stub extends Binder implements ITtsCallback {
        private static final String DESCRIPTOR = "com.zallezo.sdk.vr.callback.ITtsCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITtsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // Without a Proxy class, a remote binder gives null. Only a binder created in this
            // process maps back to a callback.
            return iInterface instanceof ITtsCallback ? (ITtsCallback) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
