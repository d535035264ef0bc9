/*
 * Base class that holds a remote binder service of type T and tracks whether its process is still
 * connected. init installs a new service: it unlinks the death recipient from the old service if
 * that one is still alive, then links the recipient to the new binder. mAliveFlag becomes true
 * only when that link succeeds. When the remote process dies, the recipient clears the flag and
 * calls onBinderDied, which subclasses may override.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.util.concurrent.atomic.AtomicBoolean;

@KeepSDK
public abstract class IApi<T extends IInterface> {

    protected static final int ERROR_CODE = -1;
    private static final String TAG = "IApi";

    /**
     * AtomicBoolean lets the binder death thread and calling threads read and update the state
     * without locks.
     */
    protected final AtomicBoolean mAliveFlag = new AtomicBoolean(false);

    /**
     * Runs on a binder thread when the linked process dies; the flag is cleared before
     * onBinderDied, so overrides already see isAlive as false.
     */
    private IBinder.DeathRecipient mDeathRecipient = () -> {
        android.util.Log.d(TAG, IApi.this.getClass().getName() + ">>DeathRecipient");
        mAliveFlag.set(false);
        onBinderDied();
    };

    /**
     * volatile, so a service set by init on one thread is seen by other threads.
     */
    protected volatile T mService;

    public IApi() {

    }

    /**
     * 初始化 binder
     */
    public void init(T api) {
        android.util.Log.e(TAG, this.getClass().getName() + " init(T api)");
        // Unlinks only while the previous service is still marked alive, since a service whose
        // link failed has no recipient attached.
        if (mAliveFlag.get() && mService != null) {
            if (api != null) {
                android.util.Log.i(TAG, new StringBuilder("IApi->init(")
                        .append(api.getClass())
                        .append(")")
                        .toString());
            }
            mService.asBinder().unlinkToDeath(mDeathRecipient, 0);
        }
        // Passing null clears the service and the alive flag. A failed linkToDeath is logged,
        // and the flag is set false.
        mService = api;
        if (mService != null) {
            try {
                // linkToDeath throws RemoteException when the binder is already dead, in which
                // case the catch below leaves the flag false.
                mService.asBinder().linkToDeath(mDeathRecipient, 0);
                mAliveFlag.set(true);
            } catch (RemoteException e) {
                if (api != null) {
                    android.util.Log.e(TAG, api.getClass() + " " + "异常>> ", e);
                }
                e.printStackTrace();
                mAliveFlag.set(false);
            }
        } else {
            mAliveFlag.set(false);
        }

    }


    /**
     * 判断API是否还存活着
     *
     * @return ture -> 存活，false -> 未存活
     */
    public boolean isAlive() {
        return mAliveFlag.get();
    }

    /**
     * 判断 API是否休眠
     *
     * @return ture -> 休眠, false -> 苏醒
     */
    public boolean isNotAlive() {
        return !mAliveFlag.get();
    }

    /**
     * binder 断连时回调，可复写此方法
     */
    public void onBinderDied() {
        if (mService != null) {
            mService.asBinder().unlinkToDeath(mDeathRecipient, 0);
        }
    }
}
