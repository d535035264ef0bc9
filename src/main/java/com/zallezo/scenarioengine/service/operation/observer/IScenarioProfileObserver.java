/*
 * Defines a Binder callback that delivers lists of ScenarioProfileVo to an observer, with one call
 * each for added, changed and removed entries. A sender in another process holds a Proxy from
 * Stub.asInterface. The Proxy writes the descriptor and the list into a Parcel and sends it under
 * a fixed transaction code. The receiver extends Stub, whose onTransact checks the descriptor,
 * rebuilds the list with ScenarioProfileVo.CREATOR and calls the matching method. Default is a
 * no-op implementation, and setDefaultImpl installs one process-wide fallback for codes the remote
 * side does not handle.
 */
package com.zallezo.scenarioengine.service.operation.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.scenarioengine.service.operation.vo.ScenarioProfileVo;

import java.util.List;

public interface IScenarioProfileObserver extends IInterface {
  void onAdded(List<ScenarioProfileVo> scenarios) throws RemoteException;

  void onDataChanged(List<ScenarioProfileVo> scenarios) throws RemoteException;

  void onRemoved(List<ScenarioProfileVo> scenarios) throws RemoteException;

  /**
   * Receiving side: a concrete observer extends this class and implements the three callbacks, and
   * Binder delivers each incoming call through onTransact.
   */
  public static abstract class Stub extends Binder implements IScenarioProfileObserver {
    /**
     * The codes do not follow declaration order: onRemoved is 2 and onDataChanged is 3. Proxy and
     * onTransact use these numbers as literals, so any change must be made in both places.
     */
    static final int TRANSACTION_onAdded = 1;

    static final int TRANSACTION_onDataChanged = 3;

    static final int TRANSACTION_onRemoved = 2;

    private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver";

    public Stub() {
      // Registers this object under the descriptor so that queryLocalInterface in asInterface
      // finds it when sender and observer share a process.
      attachInterface(this, "com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver");
    }

    /**
     * Returns null for a null binder. When the Stub lives in this process it is returned itself,
     * so calls go straight to it with no Parcel work. Otherwise a new Proxy is returned to marshal
     * each call.
     */
    public static IScenarioProfileObserver asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface localInterface = binder.queryLocalInterface("com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver");
      if (localInterface != null && localInterface instanceof IScenarioProfileObserver)
        return (IScenarioProfileObserver)localInterface; 
      return new Proxy(binder);
    }

    public static IScenarioProfileObserver getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    /**
     * Only one fallback can be installed. A null impl returns false and leaves the slot empty, so
     * a later call may still install one. Once a fallback is set, any further call throws, even
     * with null.
     */
    public static boolean setDefaultImpl(IScenarioProfileObserver impl) {
      if (Proxy.sDefaultImpl == null) {
        if (impl != null) {
          Proxy.sDefaultImpl = impl;
          return true;
        } 
        return false;
      } 
      throw new IllegalStateException("setDefaultImpl() called twice");
    }

    public IBinder asBinder() {
      return this;
    }

    /**
     * Each data branch first calls enforceInterface, which rejects a parcel written for another
     * descriptor before the list is read. It then writes the no-exception marker that the Proxy's
     * readException expects. Other codes go to Binder's own handling.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1) {
        if (code != 2) {
          if (code != 3) {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902)
              return super.onTransact(code, data, reply, flags); 
            // Answers the descriptor query by writing this interface's descriptor into the reply.
            reply.writeString("com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver");
            return true;
          } 
          data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver");
          onDataChanged(data.createTypedArrayList(ScenarioProfileVo.CREATOR));
          reply.writeNoException();
          return true;
        } 
        data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver");
        onRemoved(data.createTypedArrayList(ScenarioProfileVo.CREATOR));
        reply.writeNoException();
        return true;
      } 
      data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver");
      onAdded(data.createTypedArrayList(ScenarioProfileVo.CREATOR));
      reply.writeNoException();
      return true;
    }

    public static class Proxy implements IScenarioProfileObserver {
      public static IScenarioProfileObserver sDefaultImpl;

      public final IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      public final IBinder asBinder() {
        return this.mRemote;
      }

      /**
       * Writes the token and then the list, in the order onTransact reads them. Flags 0 make the
       * call block until the reply comes back.
       */
      public final void onAdded(List<ScenarioProfileVo> list) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver");
          data.writeTypedList(list);
          boolean handled = this.mRemote.transact(1, data, reply, 0);
          // If the remote side reports the code as unhandled and a fallback is installed, the same
          // list goes to the fallback in this process and the reply is not read.
          if (!handled && IScenarioProfileObserver.Stub.getDefaultImpl() != null) {
            IScenarioProfileObserver.Stub.getDefaultImpl().onAdded(list);
            return;
          } 
          // Rethrows here any exception the receiver recorded in the reply. The finally block
          // recycles both parcels on every path, including this throw and the fallback return.
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      public final void onDataChanged(List<ScenarioProfileVo> list) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver");
          data.writeTypedList(list);
          boolean handled = this.mRemote.transact(3, data, reply, 0);
          if (!handled && IScenarioProfileObserver.Stub.getDefaultImpl() != null) {
            IScenarioProfileObserver.Stub.getDefaultImpl().onDataChanged(list);
            return;
          } 
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }

      public final void onRemoved(List<ScenarioProfileVo> list) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver");
          data.writeTypedList(list);
          boolean handled = this.mRemote.transact(2, data, reply, 0);
          if (!handled && IScenarioProfileObserver.Stub.getDefaultImpl() != null) {
            IScenarioProfileObserver.Stub.getDefaultImpl().onRemoved(list);
            return;
          } 
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
    }
  }

  /**
   * No-op observer whose asBinder returns null. It fits where an IScenarioProfileObserver object
   * is needed but no callback should do anything.
   */
  class Default implements IScenarioProfileObserver {
    public final IBinder asBinder() {
      return null;
    }

    public final void onAdded(List<ScenarioProfileVo> list) throws RemoteException {}

    public final void onDataChanged(List<ScenarioProfileVo> list) throws RemoteException {}

    public final void onRemoved(List<ScenarioProfileVo> list) throws RemoteException {}
  }
}
