/*
 * Defines a Binder IPC contract through which a caller asks a radio-intent observer to control an
 * app, control a media client or play a radio result, each returning a boolean. Stub is the
 * receiving side: onTransact checks the interface token, reads arguments according to the
 * transaction code, calls the matching abstract method, then writes a no-exception marker and the
 * boolean as an int. Proxy is the calling side: it writes the same arguments in the same order,
 * sends them through the wrapped IBinder and reads the reply. The transaction codes and argument
 * order must match on both sides.
 */
package jallatec.xsf.mediacenter.vr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IRadioIntentObserver
  extends IInterface
{
  public abstract boolean handleCtrlApp(int paramInt)
    throws RemoteException;
  
  public abstract boolean handleCtrlMediaClient(int paramInt1, int paramInt2)
    throws RemoteException;
  
  public abstract boolean handlePlayRadio(QRadioResult paramQRadioResult)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IRadioIntentObserver
  {
    private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.vr.IRadioIntentObserver";
    /**
     * Each code is used both in onTransact and in the matching Proxy method, so changing it on one
     * side alone routes calls to the wrong handler.
     */
    static final int TRANSACTION_handleCtrlApp = 2;
    static final int TRANSACTION_handleCtrlMediaClient = 3;
    static final int TRANSACTION_handlePlayRadio = 1;
    
    public Stub()
    {
      // Registering under the descriptor lets queryLocalInterface in asInterface return this
      // object directly to callers in the same process.
      attachInterface(this, "jallatec.xsf.mediacenter.vr.IRadioIntentObserver");
    }
    
    public static IRadioIntentObserver asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      // A binder from the same process yields the Stub itself, so calls skip parceling; any other
      // binder is wrapped in a Proxy.
      IInterface localIInterface = paramIBinder.queryLocalInterface("jallatec.xsf.mediacenter.vr.IRadioIntentObserver");
      if ((localIInterface != null) && ((localIInterface instanceof IRadioIntentObserver))) {
        return (IRadioIntentObserver)localIInterface;
      }
      return new Proxy(paramIBinder);
    }
    
    public static IRadioIntentObserver getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }
    
    /**
     * The fallback can be set once: any call after it is set throws, whatever the argument, while
     * a null argument returns false and leaves it unset.
     */
    public static boolean setDefaultImpl(IRadioIntentObserver paramIRadioIntentObserver)
    {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (paramIRadioIntentObserver != null)
      {
        Proxy.sDefaultImpl = paramIRadioIntentObserver;
        return true;
      }
      return false;
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2)
        {
          if (paramInt1 != 3)
          {
            // The one other code handled here answers with the descriptor string; every remaining
            // code goes to Binder's default handling.
            if (paramInt1 != 1598968902) {
              return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
            }
            paramParcel2.writeString("jallatec.xsf.mediacenter.vr.IRadioIntentObserver");
            return true;
          }
          // enforceInterface rejects a parcel whose leading token is not this descriptor before
          // any argument is read.
          paramParcel1.enforceInterface("jallatec.xsf.mediacenter.vr.IRadioIntentObserver");
          // Java evaluates arguments left to right, so the first int read is the first one Proxy
          // wrote.
          boolean bool3 = handleCtrlMediaClient(paramParcel1.readInt(), paramParcel1.readInt());
          paramParcel2.writeNoException();
          // The result goes out as 1 or 0; Proxy reads any nonzero value as true.
          paramParcel2.writeInt(bool3 ? 1 : 0);
          return true;
        }
        paramParcel1.enforceInterface("jallatec.xsf.mediacenter.vr.IRadioIntentObserver");
        boolean bool2 = handleCtrlApp(paramParcel1.readInt());
        paramParcel2.writeNoException();
        paramParcel2.writeInt(bool2 ? 1 : 0);
        return true;
      }
      paramParcel1.enforceInterface("jallatec.xsf.mediacenter.vr.IRadioIntentObserver");
      QRadioResult localQRadioResult;
      // A leading int flags whether a QRadioResult follows: Proxy writes 1 and the object, or 0
      // alone, which becomes null here.
      if (paramParcel1.readInt() != 0) {
        localQRadioResult = QRadioResult.CREATOR.createFromParcel(paramParcel1);
      } else {
        localQRadioResult = null;
      }
      boolean bool1 = handlePlayRadio(localQRadioResult);
      paramParcel2.writeNoException();
      paramParcel2.writeInt(bool1 ? 1 : 0);
      return true;
    }
    
    public static final class Proxy
      implements IRadioIntentObserver
    {
      /**
       * Shared static fallback used by every Proxy when transact reports the code was not handled;
       * set only through Stub.setDefaultImpl.
       */
      public static IRadioIntentObserver sDefaultImpl;
      public final IBinder mRemote;
      
      public Proxy(IBinder paramIBinder)
      {
        mRemote = paramIBinder;
      }
      
      public final IBinder asBinder()
      {
        return mRemote;
      }
      
      public final boolean handleCtrlApp(int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("jallatec.xsf.mediacenter.vr.IRadioIntentObserver");
          localParcel1.writeInt(paramInt);
          // Flags 0 makes a blocking two-way call, so the reply parcel is filled before transact
          // returns.
          boolean bool1 = mRemote.transact(2, localParcel1, localParcel2, 0);
          // When transact returns false and a fallback is registered, the call goes to that local
          // object and the reply parcel is not read.
          if ((!bool1) && (Stub.getDefaultImpl() != null))
          {
            bool1 = Stub.getDefaultImpl().handleCtrlApp(paramInt);
            return bool1;
          }
          // readException rethrows an exception the remote side reported, so the result int is
          // read only after a successful call.
          localParcel2.readException();
          int i = localParcel2.readInt();
          boolean bool2 = false;
          if (i != 0) {
            bool2 = true;
          }
          return bool2;
        }
        finally
        {
          // Recycling in finally returns both parcels to the pool on normal return, fallback
          // return or exception.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public final boolean handleCtrlMediaClient(int paramInt1, int paramInt2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("jallatec.xsf.mediacenter.vr.IRadioIntentObserver");
          localParcel1.writeInt(paramInt1);
          localParcel1.writeInt(paramInt2);
          boolean bool1 = mRemote.transact(3, localParcel1, localParcel2, 0);
          if ((!bool1) && (Stub.getDefaultImpl() != null))
          {
            bool1 = Stub.getDefaultImpl().handleCtrlMediaClient(paramInt1, paramInt2);
            return bool1;
          }
          localParcel2.readException();
          int i = localParcel2.readInt();
          boolean bool2 = false;
          if (i != 0) {
            bool2 = true;
          }
          return bool2;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public final boolean handlePlayRadio(QRadioResult paramQRadioResult)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("jallatec.xsf.mediacenter.vr.IRadioIntentObserver");
          // The presence flag must be written before the object so Stub can tell null from a real
          // result.
          if (paramQRadioResult != null)
          {
            localParcel1.writeInt(1);
            paramQRadioResult.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          boolean bool1 = mRemote.transact(1, localParcel1, localParcel2, 0);
          if ((!bool1) && (Stub.getDefaultImpl() != null))
          {
            bool1 = Stub.getDefaultImpl().handlePlayRadio(paramQRadioResult);
            return bool1;
          }
          localParcel2.readException();
          boolean bool2 = true;
          if (localParcel2.readInt() == 0) {
            bool2 = false;
          }
          return bool2;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
