/*
 * Defines a Binder interface for registering IUnityBridgeCallback listeners, sending a typed
 * message with an optional Bundle and switching a visibility flag, and supplies both its Stub and
 * its Proxy. Unlike the other interfaces here, every Proxy method sends with flags 1,
 * IBinder.FLAG_ONEWAY, and a null reply parcel. The caller therefore returns as soon as the parcel
 * is handed off and never learns whether the service method succeeded or threw. For that reason
 * Stub.onTransact writes nothing into the reply for the four methods. A static fallback in
 * Proxy.sDefaultImpl takes a call when transact returns false.
 */
package com.zallezo.carlauncher;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UnityInterface extends IInterface {
   void registerUnityBridgeCallback(IUnityBridgeCallback iUnityBridgeCallback) throws RemoteException;

   void unregisterUnityBridgeCallback(IUnityBridgeCallback iUnityBridgeCallback) throws RemoteException;

   void setInteractionMsg(int i, Bundle bundle) throws RemoteException;

   void setUnityVisible(boolean z) throws RemoteException;

   /**
    * Service side: a subclass implements the four methods, and the constructor attaches this
    * object under the descriptor so same-process callers reach it without marshalling.
    */
   public static abstract class Stub extends Binder implements UnityInterface {
      private static final String DESCRIPTOR = "com.zallezo.carlauncher.UnityInterface";
      /**
       * Transaction numbers, duplicated as literals in onTransact and in the Proxy's transact
       * calls; all three must agree.
       */
      static final int TRANSACTION_registerUnityBridgeCallback = 1;
      static final int TRANSACTION_setInteractionMsg = 3;
      static final int TRANSACTION_setUnityVisible = 4;
      static final int TRANSACTION_unregisterUnityBridgeCallback = 2;

      public Stub() {
         this.attachInterface(this, "com.zallezo.carlauncher.UnityInterface");
      }

      /**
       * Null in, null out; a binder attached in this process under this descriptor is returned
       * as-is, and any other binder is wrapped in a new Proxy.
       */
      public static UnityInterface asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.zallezo.carlauncher.UnityInterface");
            if (iin != null && iin instanceof UnityInterface) {
               return (UnityInterface)iin;
            } else {
               return new UnityInterface.Stub.Proxy(obj);
            }
         }
      }

      public static UnityInterface getDefaultImpl() {
         return UnityInterface.Stub.Proxy.sDefaultImpl;
      }

      /**
       * Stores the process-wide fallback only once: a second call throws IllegalStateException,
       * and null returns false without storing anything.
       */
      public static boolean setDefaultImpl(UnityInterface impl) {
         if (UnityInterface.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         } else if (impl != null) {
            UnityInterface.Stub.Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1: {
            data.enforceInterface("com.zallezo.carlauncher.UnityInterface");
            // A null binder becomes a null callback, and a listener from another process arrives
            // as an IUnityBridgeCallback Proxy.
            IUnityBridgeCallback _arg0 = com.zallezo.carlauncher.IUnityBridgeCallback.Stub.asInterface(data.readStrongBinder());
            this.registerUnityBridgeCallback(_arg0);
            return true;
         }
         case 2: {
            data.enforceInterface("com.zallezo.carlauncher.UnityInterface");
            IUnityBridgeCallback _arg0 = com.zallezo.carlauncher.IUnityBridgeCallback.Stub.asInterface(data.readStrongBinder());
            this.unregisterUnityBridgeCallback(_arg0);
            return true;
         }
         case 3: {
            data.enforceInterface("com.zallezo.carlauncher.UnityInterface");
            int _arg0 = data.readInt();
            Bundle _arg1;
            // Presence flag: 0 means the sender passed no Bundle, and anything else means one
            // follows. For example, setInteractionMsg(5, null) arrives as the token, 5 and 0, and
            // is dispatched as (5, null).
            if (data.readInt() != 0) {
               _arg1 = Bundle.CREATOR.createFromParcel(data);
            } else {
               _arg1 = null;
            }

            this.setInteractionMsg(_arg0, _arg1);
            return true;
         }
         case 4: {
            data.enforceInterface("com.zallezo.carlauncher.UnityInterface");
            // Booleans travel as ints: the Proxy writes 1 or 0, and any non-zero value reads as
            // true.
            boolean _arg0 = data.readInt() != 0;
            this.setUnityVisible(_arg0);
            return true;
         }
         // The descriptor query is the only code here that writes into the reply.
         case 1598968902:
            reply.writeString("com.zallezo.carlauncher.UnityInterface");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client side over the remote binder; sDefaultImpl is static and shared by every Proxy of
       * this interface in the process.
       */
      public static class Proxy implements UnityInterface {
         public static UnityInterface sDefaultImpl;
         public final IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public final void registerUnityBridgeCallback(IUnityBridgeCallback callback) throws RemoteException {
            // Only one parcel is obtained because one-way calls take no reply parcel.
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.UnityInterface");
               IBinder _arg0;
               if (callback != null) {
                  _arg0 = callback.asBinder();
               } else {
                  _arg0 = null;
               }

               _data.writeStrongBinder(_arg0);
               // Flags 1 make the call one-way: transact does not wait for the service, and with
               // no reply there is no readException. If the code is reported unhandled and a
               // fallback is set, the fallback receives the same callback.
               boolean _status = this.mRemote.transact(1, _data, (Parcel)null, 1);
               if (!_status && UnityInterface.Stub.getDefaultImpl() != null) {
                  UnityInterface.Stub.getDefaultImpl().registerUnityBridgeCallback(callback);
                  return;
               }

               return;
            } finally {
               // Returned to the pool on every path, including exceptions.
               _data.recycle();
            }

         }

         @Override
         public final void unregisterUnityBridgeCallback(IUnityBridgeCallback callback) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.UnityInterface");
               IBinder _arg0;
               if (callback != null) {
                  _arg0 = callback.asBinder();
               } else {
                  _arg0 = null;
               }

               _data.writeStrongBinder(_arg0);
               boolean _status = this.mRemote.transact(2, _data, (Parcel)null, 1);
               if (!_status && UnityInterface.Stub.getDefaultImpl() != null) {
                  UnityInterface.Stub.getDefaultImpl().unregisterUnityBridgeCallback(callback);
                  return;
               }

               return;
            } finally {
               _data.recycle();
            }

         }

         @Override
         public final void setInteractionMsg(int type, Bundle data) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.UnityInterface");
               _data.writeInt(type);
               // The 1/0 presence flag goes before the Bundle so the stub knows whether to read
               // one; passing 0 to writeToParcel asks for ordinary serialisation.
               if (data != null) {
                  _data.writeInt(1);
                  data.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               // Sent one-way like the other methods, so the Bundle is written into the parcel
               // here and the caller does not wait for it to be handled.
               boolean _status = this.mRemote.transact(3, _data, (Parcel)null, 1);
               if (!_status && UnityInterface.Stub.getDefaultImpl() != null) {
                  UnityInterface.Stub.getDefaultImpl().setInteractionMsg(type, data);
                  return;
               }

               return;
            } finally {
               _data.recycle();
            }

         }

         @Override
         public final void setUnityVisible(boolean visible) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.UnityInterface");
               // Encodes the flag as 1 or 0 to match the stub's non-zero test.
               _data.writeInt(visible ? 1 : 0);
               boolean _status = this.mRemote.transact(4, _data, (Parcel)null, 1);
               if (!_status && UnityInterface.Stub.getDefaultImpl() != null) {
                  UnityInterface.Stub.getDefaultImpl().setUnityVisible(visible);
                  return;
               }

               return;
            } finally {
               _data.recycle();
            }

         }
      }
   }

   /**
    * No-op implementation: asBinder returns null, and every method ignores its arguments.
    */
   public static class Default implements UnityInterface {
      @Override
      public final IBinder asBinder() {
         return null;
      }

      @Override
      public final void registerUnityBridgeCallback(IUnityBridgeCallback callback) throws RemoteException {
      }

      @Override
      public final void setInteractionMsg(int type, Bundle data) throws RemoteException {
      }

      @Override
      public final void setUnityVisible(boolean visible) throws RemoteException {
      }

      @Override
      public final void unregisterUnityBridgeCallback(IUnityBridgeCallback callback) throws RemoteException {
      }
   }
}
