/*
 * A Binder interface that declares no methods of its own. Stub only attaches DESCRIPTOR so the
 * object can be found within its process.
 */
package com.zallezo.sdk.navi.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder through which the navi service hands its widget surface to the launcher.
 */
public interface INaviWidgetSurfaceInfo extends IInterface {

    abstract class Stub extends Binder implements INaviWidgetSurfaceInfo {
        private static final String DESCRIPTOR = "com.zallezo.sdk.navi.callback.INaviWidgetSurfaceInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INaviWidgetSurfaceInfo asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // There is no Proxy, so a binder from another process gives null here. Because Stub
            // does not override onTransact, incoming transactions get Binder's default handling.
            return iInterface instanceof INaviWidgetSurfaceInfo ? (INaviWidgetSurfaceInfo) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
