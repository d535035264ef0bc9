/*
 * Defines a Binder callback that delivers a top-activity change as a map of strings. The Proxy
 * side flattens the map into a parcel: first a count, or -1 for null, and then key/value string
 * pairs written by MapEntryWriter. It sends this with no reply parcel. The Stub side reads the
 * count, rebuilds a HashMap pair by pair through MapEntryReader, which calls readEntry, and hands
 * the map to onTopActivityChange. asInterface, the once-only fallback and Default follow the same
 * pattern as the task monitor interface.
 */
package com.zallezo.fwk.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

public interface IZallezoTopActivityListener extends IInterface {
    public static final String DESCRIPTOR = "com.zallezo.fwk.common.IZallezoTopActivityListener";

    void onTopActivityChange(Map<String, String> map) throws RemoteException;

    public static abstract class Stub extends Binder implements IZallezoTopActivityListener {
        static final int TRANSACTION_onTopActivityChange = 1;

        public Stub() {
            attachInterface(this, IZallezoTopActivityListener.DESCRIPTOR);
        }

        /** Reads one key/value string pair from the parcel into the map. */
        public static void readEntry(Parcel parcel, Map map, int i) {
            // Java evaluates arguments left to right, so the first string read is the key and the
            // second is the value, matching MapEntryWriter's write order; a repeated key keeps the
            // later value.
            map.put(parcel.readString(), parcel.readString());
        }

        public static IZallezoTopActivityListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(IZallezoTopActivityListener.DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IZallezoTopActivityListener)) ? new Proxy(iBinder) : (IZallezoTopActivityListener) queryLocalInterface;
        }

        public static IZallezoTopActivityListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static boolean setDefaultImpl(IZallezoTopActivityListener iZallezoTopActivityListener) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iZallezoTopActivityListener == null) {
                return false;
            } else {
                Proxy.defaultImpl = iZallezoTopActivityListener;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1598968902) {
                if (i != 1) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel.enforceInterface(IZallezoTopActivityListener.DESCRIPTOR);
                HashMap<String, String> hashMap = null;
                // A count of -1 marks a null map: no HashMap is made and range(0, -1) is empty, so
                // the listener gets null. A count of 2 makes a map and reads two key/value pairs.
                int readInt = parcel.readInt();
                if (readInt >= 0) {
                    hashMap = new HashMap<>();
                }
                IntStream.range(0, readInt).forEach(new MapEntryReader(parcel, hashMap, 0));
                // No reply is written, matching the Proxy, which passes no reply parcel.
                onTopActivityChange(hashMap);
                return true;
            }
            parcel2.writeString(IZallezoTopActivityListener.DESCRIPTOR);
            return true;
        }

        public static class Proxy implements IZallezoTopActivityListener {
            public static IZallezoTopActivityListener defaultImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // com.zallezo.fwk.common.IZallezoTopActivityListener
            public final void onTopActivityChange(Map<String, String> map) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IZallezoTopActivityListener.DESCRIPTOR);
                    if (map == null) {
                        // The -1 lets the receiver tell a null map from an empty one, which is
                        // sent as 0 followed by no pairs.
                        obtain.writeInt(-1);
                    } else {
                        obtain.writeInt(map.size());
                        map.forEach(new MapEntryWriter(obtain));
                    }
                    // With a null reply parcel no exception status is read back; only a
                    // transaction reported as unhandled falls back to defaultImpl.
                    if (!this.remote.transact(1, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onTopActivityChange(map);
                    }
                } finally {
                    obtain.recycle();
                }
            }
        }
    }

    public static class Default implements IZallezoTopActivityListener {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }

        @Override // com.zallezo.fwk.common.IZallezoTopActivityListener
        public final void onTopActivityChange(Map<String, String> map) throws RemoteException {
        }
    }
}
