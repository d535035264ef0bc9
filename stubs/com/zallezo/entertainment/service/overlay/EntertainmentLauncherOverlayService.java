package com.zallezo.entertainment.service.overlay;

import android.content.Intent;
import android.os.RemoteException;
import android.view.WindowManager;

import com.zallezo.entertainment.base.ILauncherOverlay;
import com.zallezo.entertainment.base.ILauncherOverlayCallback;

/**
 * Stand-in for the entertainment app's launcher overlay (the cinema-mode panel over the home,
 * com.zallezo.entertainment.service/.overlay.EntertainmentLauncherOverlayService), a partner app
 * outside this project. It keeps the overlay's state as the real one reports it: the launcher's
 * callback hears status 2 when the overlay opens and 0 when it closes; a HOME intent, or the
 * launcher's window going away, closes it.
 */
public class EntertainmentLauncherOverlayService extends ILauncherOverlay.Stub {
    public static final int STATUS_CLOSED = 0;
    public static final int STATUS_OPENED = 2;

    private ILauncherOverlayCallback callback;
    public int status = STATUS_CLOSED;
    public boolean resumed;
    public boolean handleBarVisible = true;

    @Override
    public void windowAttached(WindowManager.LayoutParams layoutParams, ILauncherOverlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void windowDetached(boolean isChangingConfigurations) throws RemoteException {
        setStatus(STATUS_CLOSED);
        callback = null;
    }

    @Override
    public void openOverlay(int flags) throws RemoteException {
        setStatus(STATUS_OPENED);
    }

    @Override
    public void closeOverlay(int flags) throws RemoteException {
        setStatus(STATUS_CLOSED);
    }

    @Override
    public void onNewIntent(Intent intent) throws RemoteException {
        if (intent.hasCategory(Intent.CATEGORY_HOME)) {
            setStatus(STATUS_CLOSED);
        }
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    @Override
    public void onResume() {
        resumed = true;
    }

    @Override
    public void onStop() {
        resumed = false;
    }

    @Override
    public void setHandleBarVisible(boolean visible) {
        handleBarVisible = visible;
    }

    private void setStatus(int newStatus) throws RemoteException {
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        if (callback != null) {
            callback.overlayStatusChanged(newStatus);
        }
    }
}
