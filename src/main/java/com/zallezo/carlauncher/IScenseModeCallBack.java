/*
 * Defines a one-method Binder callback that delivers a result as an int and a string, together
 * with its service-side Stub and client-side Proxy. The Proxy writes the token, the int and the
 * string, then blocks on transaction 1. Stub.onTransact checks the token, reads the values back in
 * the same order and calls onNotifyResult. A static fallback in Proxy.sDefaultImpl takes the call
 * when the receiving side reports the code as unhandled.
 */
package com.zallezo.carlauncher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScenseModeCallBack extends IInterface {
   void onNotifyResult(int i, String str) throws RemoteException;

   public static abstract class Stub extends Binder implements IScenseModeCallBack {
      private static final String DESCRIPTOR = "com.zallezo.carlauncher.IScenseModeCallBack";
      static final int TRANSACTION_onNotifyResult = 1;

      public Stub() {
         this.attachInterface(this, "com.zallezo.carlauncher.IScenseModeCallBack");
      }

      /**
       * Gives back the local object when the binder lives in this process under this descriptor, a
       * new Proxy when it does not, and null for a null binder.
       */
      public static IScenseModeCallBack asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.zallezo.carlauncher.IScenseModeCallBack");
            if (iin != null && iin instanceof IScenseModeCallBack) {
               return (IScenseModeCallBack)iin;
            } else {
               return new IScenseModeCallBack.Stub.Proxy(obj);
            }
         }
      }

      public static IScenseModeCallBack getDefaultImpl() {
         return IScenseModeCallBack.Stub.Proxy.sDefaultImpl;
      }

      /**
       * The fallback can be set only once per process: a second call throws IllegalStateException,
       * and passing null returns false without storing anything.
       */
      public static boolean setDefaultImpl(IScenseModeCallBack impl) {
         if (IScenseModeCallBack.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         } else if (impl != null) {
            IScenseModeCallBack.Stub.Proxy.sDefaultImpl = impl;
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
         // Code 1 is the only method. The int is read before the string because the Proxy writes
         // them in that order; swapping either side would misread the parcel.
         if (code == 1) {
            data.enforceInterface("com.zallezo.carlauncher.IScenseModeCallBack");
            int _arg0 = data.readInt();
            String _arg1 = data.readString();
            this.onNotifyResult(_arg0, _arg1);
            reply.writeNoException();
            return true;
         } else if (code != 1598968902) {
            return super.onTransact(code, data, reply, flags);
         } else {
            reply.writeString("com.zallezo.carlauncher.IScenseModeCallBack");
            return true;
         }
      }

      public static class Proxy implements IScenseModeCallBack {
         public static IScenseModeCallBack sDefaultImpl;
         public final IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public final void onNotifyResult(int mode, String result) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.IScenseModeCallBack");
               _data.writeInt(mode);
               _data.writeString(result);
               // Flags 0 make the sender wait until onNotifyResult has returned on the receiving
               // side; an exception thrown there comes back through readException, unless the code
               // was unhandled and a fallback is set, in which case the fallback is called
               // instead.
               boolean _status = this.mRemote.transact(1, _data, _reply, 0);
               if (_status || IScenseModeCallBack.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               IScenseModeCallBack.Stub.getDefaultImpl().onNotifyResult(mode, result);
            } finally {
               // Parcels are recycled on every exit path so the pool does not leak on exceptions.
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }

   /**
    * Does nothing and has no binder, so asBinder returns null.
    */
   public static class Default implements IScenseModeCallBack {
      @Override
      public final IBinder asBinder() {
         return null;
      }

      @Override
      public final void onNotifyResult(int mode, String result) throws RemoteException {
      }
   }
}
