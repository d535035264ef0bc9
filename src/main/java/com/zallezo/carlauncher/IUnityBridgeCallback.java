/*
 * Defines a one-method Binder callback that carries an int and a string, together with the
 * service-side Stub and the client-side Proxy. A Proxy writes the token, the int and then the
 * string, and sends them as blocking transaction 1. Stub.onTransact verifies the token, reads the
 * two values in the same order and calls onInteractionMsg. When the receiver does not recognise
 * the code, the call goes to a process-wide fallback stored in Proxy.sDefaultImpl.
 */
package com.zallezo.carlauncher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUnityBridgeCallback extends IInterface {
   void onInteractionMsg(int i, String str) throws RemoteException;

   public static abstract class Stub extends Binder implements IUnityBridgeCallback {
      private static final String DESCRIPTOR = "com.zallezo.carlauncher.IUnityBridgeCallback";
      static final int TRANSACTION_onInteractionMsg = 1;

      public Stub() {
         this.attachInterface(this, "com.zallezo.carlauncher.IUnityBridgeCallback");
      }

      /**
       * Returns null for a null binder, the same-process object if one was attached under this
       * descriptor, and otherwise a Proxy that sends each call across processes.
       */
      public static IUnityBridgeCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.zallezo.carlauncher.IUnityBridgeCallback");
            if (iin != null && iin instanceof IUnityBridgeCallback) {
               return (IUnityBridgeCallback)iin;
            } else {
               return new IUnityBridgeCallback.Stub.Proxy(obj);
            }
         }
      }

      public static IUnityBridgeCallback getDefaultImpl() {
         return IUnityBridgeCallback.Stub.Proxy.sDefaultImpl;
      }

      /**
       * Stores the shared fallback: a second call throws IllegalStateException, and a null
       * argument leaves the field unset and returns false.
       */
      public static boolean setDefaultImpl(IUnityBridgeCallback impl) {
         if (IUnityBridgeCallback.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         } else if (impl != null) {
            IUnityBridgeCallback.Stub.Proxy.sDefaultImpl = impl;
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
         // The only method code: after the token check the int is read, then the string, mirroring
         // the Proxy's write order; writeNoException then tells the waiting caller that the call
         // completed.
         if (code == 1) {
            data.enforceInterface("com.zallezo.carlauncher.IUnityBridgeCallback");
            int _arg0 = data.readInt();
            String _arg1 = data.readString();
            this.onInteractionMsg(_arg0, _arg1);
            reply.writeNoException();
            return true;
         } else if (code != 1598968902) {
            return super.onTransact(code, data, reply, flags);
         } else {
            reply.writeString("com.zallezo.carlauncher.IUnityBridgeCallback");
            return true;
         }
      }

      public static class Proxy implements IUnityBridgeCallback {
         public static IUnityBridgeCallback sDefaultImpl;
         public final IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public final void onInteractionMsg(int type, String msg) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.IUnityBridgeCallback");
               _data.writeInt(type);
               _data.writeString(msg);
               // A blocking call (flags 0), so the sender waits for onInteractionMsg to finish;
               // readException rethrows an exception the receiver reported, unless the code was
               // unhandled and a fallback is set.
               boolean _status = this.mRemote.transact(1, _data, _reply, 0);
               if (_status || IUnityBridgeCallback.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               IUnityBridgeCallback.Stub.getDefaultImpl().onInteractionMsg(type, msg);
            } finally {
               // Recycled in finally so both parcels return to the pool even when the call throws.
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }

   /**
    * Returns no binder and ignores every message; unlike the other Default classes here,
    * onInteractionMsg is not final, so a subclass may override it.
    */
   public static class Default implements IUnityBridgeCallback {
      @Override
      public final IBinder asBinder() {
         return null;
      }

      @Override
      public void onInteractionMsg(int type, String msg) throws RemoteException {
      }
   }
}
