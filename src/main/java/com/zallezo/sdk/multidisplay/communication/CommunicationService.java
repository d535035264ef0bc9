/*
 * Abstract Android service that apps extend to receive communication events. onBind hands out one
 * binder stub whose two methods forward straight to the subclass's abstract onDataEvent and
 * onDataEventRequireResult.
 */
package com.zallezo.sdk.multidisplay.communication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.ICommunicationService;
import com.zallezo.sdk.multidisplay.bean.CommBean;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

@KeepSDK
public abstract class CommunicationService extends Service {

    /**
     * Evaluated per instance, so logs carry the concrete subclass's simple name instead of this
     * class's.
     */
    protected final String TAG = this.getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        MDLogUtil.logDebug(TAG, "onBind->intent=" + intent);

        // Every bind returns the same stub instance, created together with the service.
        return mCommunicationBinder;
    }


    @KeepName
    public abstract void onDataEvent(String domain, int deviceId, CommBean data);

    @KeepName
    public abstract CommBean onDataEventRequireResult(String domain, int deviceId, CommBean data);

    /**
     * Incoming binder calls run on binder pool threads, so the subclass handlers can run
     * concurrently and off the main thread.
     */
    ICommunicationService.Stub mCommunicationBinder = new ICommunicationService.Stub() {

        @Override
        public CommBean onDataEventRequireResult(String domain, int deviceId, CommBean data) throws RemoteException {
            // Whatever the subclass returns, null included, goes back to the remote caller as the
            // result.
            return CommunicationService.this.onDataEventRequireResult(domain, deviceId, data);
        }

        @Override
        public void onDataEvent(String domain, int deviceId, CommBean data) throws RemoteException {
            CommunicationService.this.onDataEvent(domain, deviceId, data);
        }
    };

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
