/*
 * Stand-in for the vendor car-lib's ICarProperty binder interface, which adds the profile calls
 * (apply/get/login/reset profile data) to the car property service. android-all 15 holds the AOSP
 * interface of that name without them, so this source copy wins at compile time; tests that run
 * the setting manager leave the class to the test class path (android.car.CarLibTestRunner).
 * Stub is a local, in-process service that keeps the profiles in memory.
 */
package android.car.hardware.property;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public interface ICarProperty extends IInterface {
    boolean applyProfileData(int propId, int[] value) throws RemoteException;

    int[] getProfileData(int propId) throws RemoteException;

    boolean loginProfile(int propId) throws RemoteException;

    boolean resetProfileData(int propId) throws RemoteException;

    class Stub extends Binder implements ICarProperty {
        public static final String DESCRIPTOR = "android.car.hardware.property.ICarProperty";

        private final Map<Integer, int[]> profiles = new HashMap<>();
        private int loggedIn = -1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The property service behind the binder, when it lives in this process; else null. */
        public static ICarProperty asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // An AIDL-generated Stub would wrap a remote binder in a proxy; here any binder that
            // holds no local ICarProperty gives null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ICarProperty ? (ICarProperty) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public synchronized boolean applyProfileData(int propId, int[] value) {
            profiles.put(propId, value.clone());
            return true;
        }

        @Override
        public synchronized int[] getProfileData(int propId) {
            int[] value = profiles.get(propId);
            return value == null ? null : value.clone();
        }

        /** Makes a stored profile the current one; false when there is none. */
        @Override
        public synchronized boolean loginProfile(int propId) {
            if (!profiles.containsKey(propId)) {
                return false;
            }
            loggedIn = propId;
            return true;
        }

        @Override
        public synchronized boolean resetProfileData(int propId) {
            if (loggedIn == propId) {
                loggedIn = -1;
            }
            return profiles.remove(propId) != null;
        }

        public synchronized int loggedInProfile() {
            return loggedIn;
        }
    }
}
