/*
 * Implements the ISrStatusCallback Binder stub and forwards each incoming notification to an
 * SRMiniCardView held through a weak reference. Every method logs its arguments and the reference,
 * then calls the same-named method on the view with the same arguments. It does that only while
 * the view is still reachable, so notifications arriving after the view has been collected are
 * dropped rather than queued.
 */
package com.zallezo.autopilot.sr.service;

import android.os.RemoteException;
import android.util.Log;

import com.zallezo.autopilot.sr.ISrStatusCallback;
import com.zallezo.autopilot.sr.bean.SrStatus;
import com.zallezo.autopilot.sr.launcher.SRMiniCardView;

import java.lang.ref.WeakReference;

public class ISrStatusCallbackImpl extends ISrStatusCallback.Stub {

    private static final String TAG = "SR_MiniCard_StatusCall";

    /**
     * Weak so this stub does not keep the view reachable. The reference object itself is set once
     * in the constructor and is never null; only its referent can be cleared.
     */
    private final WeakReference<SRMiniCardView> mView;

    public ISrStatusCallbackImpl(SRMiniCardView view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void notifyShowMiniCard(boolean showMiniCard) throws RemoteException {
        Log.d(TAG, "ISrStatusCallbackImpl, notifyShowMiniCard showMiniCard: " + showMiniCard);
        Log.d(TAG, "ISrStatusCallbackImpl, notifyShowMiniCard mView: " + mView);
        // When the view has been collected the update is simply skipped. Nothing is stored for
        // replay, so a view created later will not see this value until the next notification.
        if (mView != null && mView.get() != null) {
            mView.get().notifyShowMiniCard(showMiniCard);
        }
    }

    @Override
    public void notifySrStatus(SrStatus srStatus) throws RemoteException {
        Log.d(TAG, "ISrStatusCallbackImpl, notifyPilotStatus status: " + srStatus.toString());
        Log.d(TAG, "ISrStatusCallbackImpl, notifyPilotStatus mView: " + mView);
        // Same delivery rule as above: the status object is passed through unchanged, and nothing
        // happens if the view is gone.
        if (mView != null && mView.get() != null) {
            mView.get().notifySrStatus(srStatus);
        }
    }

    @Override
    public void onDayNightThemeChanged(boolean isDayTheme) throws RemoteException {
        Log.d(TAG, "ISrStatusCallbackImpl, onDayNightThemeChanged isDayTheme: " + isDayTheme);
        Log.d(TAG, "ISrStatusCallbackImpl, onDayNightThemeChanged mView: " + mView);
        if (mView != null && mView.get() != null) {
            mView.get().onDayNightThemeChanged(isDayTheme);
        }
    }

    @Override
    public void onMemoryRouteStatus(boolean isShow, int recordingLength)
            throws RemoteException {
        Log.d(TAG, "ISrStatusCallbackImpl, onMemoryRouteStatus isShow: " + isShow + ", recordingLength: " + recordingLength);
        Log.d(TAG, "ISrStatusCallbackImpl, onMemoryRouteStatus mView: " + mView);
        // recordingLength is handed to the view as received, with no range check or unit
        // conversion here.
        if (mView != null && mView.get() != null) {
            mView.get().onMemoryRouteStatus(isShow, recordingLength);
        }
    }

    @Override
    public void onMrNaviRoute(String naviRoute) throws RemoteException {
        Log.d(TAG, "ISrStatusCallbackImpl, onMrNaviRoute naviRoute: " + naviRoute);
        Log.d(TAG, "ISrStatusCallbackImpl, onMrNaviRoute mView: " + mView);
        if (mView != null && mView.get() != null) {
            mView.get().onMrNaviRoute(naviRoute);
        }
    }

    @Override
    public void updateSelectCommuterRoute(String selectRoute)
            throws RemoteException {
        Log.d(TAG, "ISrStatusCallbackImpl, updateSelectCommuterRoute selectRoute: " + selectRoute);
        Log.d(TAG, "ISrStatusCallbackImpl, updateSelectCommuterRoute mView: " + mView);
        // The route string goes to the view unchanged, including null or an empty value.
        if (mView != null && mView.get() != null) {
            mView.get().updateSelectCommuterRoute(selectRoute);
        }
    }
}
