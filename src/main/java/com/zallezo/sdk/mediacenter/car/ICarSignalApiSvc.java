/*
 * Binder IPC contract for reading the current int value of a named vehicle signal and registering
 * a signal-change listener, with each call carrying a client token. Stub is the receiving side:
 * onTransact unpacks each parcel by transaction code and dispatches to the abstract methods a
 * subclass implements. Proxy2 is the calling side: it writes the arguments in the order the Stub
 * reads them, calls transact and reads the reply. asInterface picks between the in-process object
 * and a new proxy. A process-wide default implementation can be registered once and takes over
 * when transact returns false.
 */
package com.zallezo.sdk.mediacenter.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.MediaCenterClientTokenReader;

/**
 *  车辆信号相关的API服务接口
 */
public interface ICarSignalApiSvc extends IInterface {

    /**
     *  获取当前车辆信号数据
     *
     * @param vehicleProperty 车辆信号名称
     * @param iMediaCenterClientToken 客户端令牌
     * @return 车辆信号的当前值
     * @throws RemoteException AIDL调用异常
     */
    int getCarSignalStatus(String vehicleProperty, IMediaCenterClientToken iMediaCenterClientToken)
            throws RemoteException;
    /**
     *  设置车辆信号变更回调
     *
     * @param iMediaCenterClientToken 客户端令牌
     * @param iCarSignalListener 车辆信号变更回调接口
     * @return  boolean 返回是否成功
     * @throws RemoteException AIDL调用异常
     */
   boolean setCarSignalCallback(IMediaCenterClientToken iMediaCenterClientToken, ICarSignalListener iCarSignalListener)
            throws RemoteException;


    /**
     * Server-side base class. The constructor attaches this object under the descriptor string,
     * which is what lets queryLocalInterface find it when caller and service share a process.
     */
    abstract class Stub extends Binder implements ICarSignalApiSvc {
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.car.ICarSignalApiSvc";
        static final int TRANSACTION_getCarSignalStatus = 1;
        static final int TRANSACTION_setCarSignalCallback = 2;

        public Stub() {
            this.attachInterface(this, "com.zallezo.sdk.mediacenter.car.ICarSignalApiSvc");
        }

        /**
         * Returns null for a null binder. It returns the local object directly when the binder
         * belongs to this process, and otherwise wraps the binder in a new Proxy2.
         */
        public static ICarSignalApiSvc asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface binderInterface = binder.queryLocalInterface("com.zallezo.sdk.mediacenter.car.ICarSignalApiSvc");
                return binderInterface != null && binderInterface instanceof ICarSignalApiSvc ? (ICarSignalApiSvc) binderInterface : new Proxy2(binder);
            }
        }

        public static ICarSignalApiSvc getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * The default can be set only once: a second call throws even when the argument is null. A
         * null argument while nothing is set returns false and leaves the default unset.
         */
        public static boolean setDefaultImpl(ICarSignalApiSvc impl) {
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy2.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case must read fields in exactly the order Proxy2 writes them. Results are written
         * after writeNoException so that the proxy's readException call followed by readInt lines
         * up.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean status;
            switch (code) {
                case 1:
                    data.enforceInterface("com.zallezo.sdk.mediacenter.car.ICarSignalApiSvc");
                    int iSignalStatus = this.getCarSignalStatus(data.readString(), IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(iSignalStatus);
                    return true;
                case 2:
                    // The reader is given the descriptor and supplies the token argument. The
                    // listener binder read after it only lines up if the reader consumes exactly
                    // what the proxy wrote before it: the interface token, then the token binder.
                    status = this.setCarSignalCallback(MediaCenterClientTokenReader.readClientToken(data, "com.zallezo.sdk.mediacenter.car.ICarSignalApiSvc"), ICarSignalListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // The boolean goes over the wire as 1 or 0; the proxy treats any nonzero value
                    // as true.
                    reply.writeInt(status ? 1 : 0);
                    return true;
                // This is the Binder framework's interface-descriptor query, answered with the
                // descriptor string.
                case 1598968902:
                    reply.writeString("com.zallezo.sdk.mediacenter.car.ICarSignalApiSvc");
                    return true;
                // Unknown codes fall through to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side stub that forwards every call over the remote binder. sDefaultImpl is a
         * single static field shared by all Proxy2 instances.
         */
        public static final class Proxy2 implements ICarSignalApiSvc {
            public static ICarSignalApiSvc sDefaultImpl;
            private IBinder remote;
            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the interface token, the property name and the token binder (null when there
             * is no token), matching the Stub's read order.
             */
            public final int getCarSignalStatus(String vehicleProperty, IMediaCenterClientToken iMediaCenterClientToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int signalStatus;
                try {
                    data.writeInterfaceToken("com.zallezo.sdk.mediacenter.car.ICarSignalApiSvc");
                    data.writeString(vehicleProperty);
                    data.writeStrongBinder(iMediaCenterClientToken != null ? iMediaCenterClientToken.asBinder() : null);
                    // Flags 0 make this a blocking two-way call. If transact reports false and a
                    // default implementation is set, the call runs locally instead, and the
                    // finally block still recycles both parcels.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        signalStatus = Stub.getDefaultImpl().getCarSignalStatus(vehicleProperty, iMediaCenterClientToken);
                        return signalStatus;
                    }

                    // readException rethrows any exception the service wrote, before the result is
                    // read.
                    reply.readException();
                    signalStatus = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return signalStatus;
            }

            public final boolean setCarSignalCallback(IMediaCenterClientToken iMediaCenterClientToken, ICarSignalListener iCarSignalListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.zallezo.sdk.mediacenter.car.ICarSignalApiSvc");
                    data.writeStrongBinder(iMediaCenterClientToken != null ? iMediaCenterClientToken.asBinder() : null);
                    data.writeStrongBinder(iCarSignalListener != null ? iCarSignalListener.asBinder() : null);
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().setCarSignalCallback(iMediaCenterClientToken, iCarSignalListener);
                        return result;
                    }

                    reply.readException();
                    // A reply int of 1 gives true and 0 gives false.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

        }
    }

}
