/*
 * Defines a Binder interface for reading and setting a named scene mode and for registering
 * IScenseModeCallBack listeners, and supplies both ends of the cross-process call. A caller wraps
 * the service's IBinder with Stub.asInterface and gets either the local object or a Proxy. Each
 * Proxy method writes the interface token and its arguments into a Parcel, sends them under a
 * numbered transaction and blocks until the reply arrives. On the service side Stub.onTransact
 * checks the token, reads the arguments back in the same order, calls the matching abstract method
 * and writes the reply. The number each Proxy method sends must equal the case that onTransact
 * handles. The order of writes must match the order of reads.
 */
package com.zallezo.carlauncher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISceneMode extends IInterface {
   void registerCallBack(IScenseModeCallBack iScenseModeCallBack) throws RemoteException;

   void unregisterCallBack(IScenseModeCallBack iScenseModeCallBack) throws RemoteException;

   void setSceneMode(String str) throws RemoteException;

   String getCurrentSceneMode() throws RemoteException;

   /**
    * Base class for the service side: a subclass supplies the four methods, and the constructor
    * attaches this object under the descriptor so queryLocalInterface finds it within the same
    * process.
    */
   public static abstract class Stub extends Binder implements ISceneMode {
      private static final String DESCRIPTOR = "com.zallezo.carlauncher.ISceneMode";
      /**
       * Transaction numbers for the four methods; onTransact switches on the same literal values
       * and each Proxy method sends them, so renumbering one means changing all three places
       * together.
       */
      static final int TRANSACTION_getCurrentSceneMode = 2;
      static final int TRANSACTION_registerCallBack = 3;
      static final int TRANSACTION_setSceneMode = 1;
      static final int TRANSACTION_unregisterCallBack = 4;

      public Stub() {
         this.attachInterface(this, "com.zallezo.carlauncher.ISceneMode");
      }

      /**
       * Returns null for a null binder, the object itself when the binder lives in this process
       * and was attached under this descriptor, and otherwise a new Proxy that marshals every
       * call; each remote lookup builds a fresh Proxy.
       */
      public static ISceneMode asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.zallezo.carlauncher.ISceneMode");
            if (iin != null && iin instanceof ISceneMode) {
               return (ISceneMode)iin;
            } else {
               return new ISceneMode.Stub.Proxy(obj);
            }
         }
      }

      public static ISceneMode getDefaultImpl() {
         return ISceneMode.Stub.Proxy.sDefaultImpl;
      }

      /**
       * Sets the process-wide fallback at most once: a call made while one is already set throws
       * IllegalStateException, and a null argument changes nothing and returns false.
       */
      public static boolean setDefaultImpl(ISceneMode impl) {
         if (ISceneMode.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         } else if (impl != null) {
            ISceneMode.Stub.Proxy.sDefaultImpl = impl;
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
            data.enforceInterface("com.zallezo.carlauncher.ISceneMode");
            String _arg0 = data.readString();
            this.setSceneMode(_arg0);
            reply.writeNoException();
            return true;
         }
         case 2:
            data.enforceInterface("com.zallezo.carlauncher.ISceneMode");
            String _result = this.getCurrentSceneMode();
            reply.writeNoException();
            reply.writeString(_result);
            return true;
         case 3: {
            data.enforceInterface("com.zallezo.carlauncher.ISceneMode");
            // A null binder read from the parcel becomes a null callback because asInterface
            // returns null for it, while a callback living in another process arrives wrapped in
            // an IScenseModeCallBack Proxy.
            IScenseModeCallBack _arg0 = com.zallezo.carlauncher.IScenseModeCallBack.Stub.asInterface(data.readStrongBinder());
            this.registerCallBack(_arg0);
            reply.writeNoException();
            return true;
         }
         case 4: {
            data.enforceInterface("com.zallezo.carlauncher.ISceneMode");
            IScenseModeCallBack _arg0 = com.zallezo.carlauncher.IScenseModeCallBack.Stub.asInterface(data.readStrongBinder());
            this.unregisterCallBack(_arg0);
            reply.writeNoException();
            return true;
         }
         // Descriptor query: the reply holds only the interface name, with no status word, and no
         // method is called.
         case 1598968902:
            reply.writeString("com.zallezo.carlauncher.ISceneMode");
            return true;
         // Codes not listed go to Binder, which handles its own built-in codes and returns false
         // for the rest; that false return is what sends a Proxy to its fallback.
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client side holding the remote binder; sDefaultImpl is static, so a single fallback serves
       * every Proxy of this interface in the process.
       */
      public static class Proxy implements ISceneMode {
         public static ISceneMode sDefaultImpl;
         public final IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public final void registerCallBack(IScenseModeCallBack l) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.ISceneMode");
               IBinder _arg0;
               if (l != null) {
                  _arg0 = l.asBinder();
               } else {
                  _arg0 = null;
               }

               _data.writeStrongBinder(_arg0);
               // Flags 0 make this a blocking call. If transact reports the code as unhandled and
               // a fallback is set, the call is repeated on the fallback; otherwise readException
               // rethrows any exception the service wrote into the reply.
               boolean _status = this.mRemote.transact(3, _data, _reply, 0);
               if (_status || ISceneMode.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               ISceneMode.Stub.getDefaultImpl().registerCallBack(l);
            } finally {
               // Both parcels return to the pool on every path, including thrown exceptions, so
               // neither may be kept after the method returns.
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public final void unregisterCallBack(IScenseModeCallBack l) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.ISceneMode");
               IBinder _arg0;
               if (l != null) {
                  _arg0 = l.asBinder();
               } else {
                  _arg0 = null;
               }

               _data.writeStrongBinder(_arg0);
               boolean _status = this.mRemote.transact(4, _data, _reply, 0);
               if (_status || ISceneMode.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               ISceneMode.Stub.getDefaultImpl().unregisterCallBack(l);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public final void setSceneMode(String mode) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.ISceneMode");
               _data.writeString(mode);
               boolean _status = this.mRemote.transact(1, _data, _reply, 0);
               if (_status || ISceneMode.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               ISceneMode.Stub.getDefaultImpl().setSceneMode(mode);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public final String getCurrentSceneMode() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String _result;
            try {
               _data.writeInterfaceToken("com.zallezo.carlauncher.ISceneMode");
               boolean _status = this.mRemote.transact(2, _data, _reply, 0);
               if (_status || ISceneMode.Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // The string is read only after readException, matching the stub writing the
                  // status before the result; a null returned by the service comes back as null.
                  _result = _reply.readString();
                  return _result;
               }

               // Reached only when the remote side did not handle code 2 and a fallback exists;
               // the fallback's answer is returned after the parcels are recycled.
               _result = ISceneMode.Stub.getDefaultImpl().getCurrentSceneMode();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }
      }
   }

   /**
    * No-op implementation: the void methods do nothing, and getCurrentSceneMode and asBinder
    * return null.
    */
   public static class Default implements ISceneMode {
      @Override
      public final IBinder asBinder() {
         return null;
      }

      @Override
      public final String getCurrentSceneMode() throws RemoteException {
         return null;
      }

      @Override
      public final void registerCallBack(IScenseModeCallBack l) throws RemoteException {
      }

      @Override
      public final void setSceneMode(String mode) throws RemoteException {
      }

      @Override
      public final void unregisterCallBack(IScenseModeCallBack l) throws RemoteException {
      }
   }
}
