/*
 * Defines a Binder callback with the same shape as IScenarioProfileObserver but under its own
 * descriptor, carrying ScenarioProfileVo lists for added, changed and removed cases. Senders
 * obtain a Proxy through Stub.asInterface, and each call becomes one blocking transaction holding
 * the descriptor token and the typed list. A receiver extends Stub, and onTransact verifies the
 * token, rebuilds the list and dispatches by code. Default does nothing, and one static fallback
 * per process may stand in when the remote side does not handle a code.
 */
package com.zallezo.scenarioengine.service.operation.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.scenarioengine.service.operation.vo.ScenarioProfileVo;

import java.util.List;

public interface IScenarioStatusObserver extends IInterface {
  void onAdded(List<ScenarioProfileVo> scenarios) throws RemoteException;

  void onDataChanged(List<ScenarioProfileVo> scenarios) throws RemoteException;

  void onRemoved(List<ScenarioProfileVo> scenarios) throws RemoteException;

  /**
   * The observer process subclasses this class. Its constructor binds the descriptor so that
   * callers in the same process get this object back directly.
   */
  public static abstract class Stub extends Binder implements IScenarioStatusObserver {
    /**
     * Code 1 is onAdded, 2 is onRemoved and 3 is onDataChanged. The Proxy methods pass the same
     * literals to transact, so the two sides must be kept in step.
     */
    static final int TRANSACTION_onAdded = 1;

    static final int TRANSACTION_onDataChanged = 3;

    static final int TRANSACTION_onRemoved = 2;

    private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver";

    public Stub() {
      attachInterface(this, "com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver");
    }

    /**
     * A null binder yields null. A binder whose queryLocalInterface returns an
     * IScenarioStatusObserver is a local Stub and is used as is. Any other binder is wrapped in a
     * new Proxy.
     */
    public static IScenarioStatusObserver asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface localInterface = binder.queryLocalInterface("com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver");
      if (localInterface != null && localInterface instanceof IScenarioStatusObserver)
        return (IScenarioStatusObserver)localInterface; 
      return new Proxy(binder);
    }

    public static IScenarioStatusObserver getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    /**
     * Fills the shared Proxy.sDefaultImpl slot at most once. Passing null reports false without
     * filling it, and any call after the slot is filled throws IllegalStateException.
     */
    public static boolean setDefaultImpl(IScenarioStatusObserver impl) {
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
     * Every data branch follows the same steps: check the token, rebuild the list with
     * ScenarioProfileVo.CREATOR, run the callback, then write the no-exception marker. An
     * exception thrown by the callback ends the branch before that marker is written.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1) {
        if (code != 2) {
          if (code != 3) {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902)
              return super.onTransact(code, data, reply, flags); 
            // Reply to the descriptor query sent under the code in the comment above.
            reply.writeString("com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver");
            return true;
          } 
          data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver");
          onDataChanged(data.createTypedArrayList(ScenarioProfileVo.CREATOR));
          reply.writeNoException();
          return true;
        } 
        data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver");
        onRemoved(data.createTypedArrayList(ScenarioProfileVo.CREATOR));
        reply.writeNoException();
        return true;
      } 
      data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver");
      onAdded(data.createTypedArrayList(ScenarioProfileVo.CREATOR));
      reply.writeNoException();
      return true;
    }

    public static class Proxy implements IScenarioStatusObserver {
      public static IScenarioStatusObserver sDefaultImpl;

      public final IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      public final IBinder asBinder() {
        return this.mRemote;
      }

      /**
       * Token first, list second, matching the reads in onTransact. Flags 0 mean a two-way call
       * whose reply is awaited.
       */
      public final void onAdded(List<ScenarioProfileVo> list) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver");
          data.writeTypedList(list);
          boolean handled = this.mRemote.transact(1, data, reply, 0);
          // transact returns false when the remote side does not handle the code. Only then, and
          // only with a fallback installed, does the call go to the fallback in this process
          // instead.
          if (!handled && IScenarioStatusObserver.Stub.getDefaultImpl() != null) {
            IScenarioStatusObserver.Stub.getDefaultImpl().onAdded(list);
            return;
          } 
          // Raises on this side any exception the observer recorded. The finally block recycles
          // both parcels on every path.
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
          data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver");
          data.writeTypedList(list);
          boolean handled = this.mRemote.transact(3, data, reply, 0);
          if (!handled && IScenarioStatusObserver.Stub.getDefaultImpl() != null) {
            IScenarioStatusObserver.Stub.getDefaultImpl().onDataChanged(list);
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
          data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver");
          data.writeTypedList(list);
          boolean handled = this.mRemote.transact(2, data, reply, 0);
          if (!handled && IScenarioStatusObserver.Stub.getDefaultImpl() != null) {
            IScenarioStatusObserver.Stub.getDefaultImpl().onRemoved(list);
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
   * Implementation whose callbacks do nothing and whose asBinder is null.
   */
  class Default implements IScenarioStatusObserver {
    public final IBinder asBinder() {
      return null;
    }

    public final void onAdded(List<ScenarioProfileVo> list) throws RemoteException {}

    public final void onDataChanged(List<ScenarioProfileVo> list) throws RemoteException {}

    public final void onRemoved(List<ScenarioProfileVo> list) throws RemoteException {}
  }
}
