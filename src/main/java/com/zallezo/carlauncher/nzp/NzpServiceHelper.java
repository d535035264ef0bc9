/*
 * Binds to the autopilot app's pilot-status service through a BinderMachine, and passes status
 * pushes on to the event bus. The constructor sets the retry limit and target component, registers
 * an NzpBindCallback, connects, and then observes the display-notify key for the activity's
 * lifetime.
 */
package com.zallezo.carlauncher.nzp;

import android.content.ComponentName;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.me.autopilot.launcher.IPilotStatusCallback;
import com.zallezo.me.autopilot.launcher.IPilotStatusService;
import com.zallezo.me.autopilot.launcher.bean.PilotStatus;
import com.zallezo.multidisplay.ipc.BinderMachine;

import java.util.ArrayList;

public class NzpServiceHelper {
    public final MainActivity activity;
    public IPilotStatusService statusService;

    public final BinderMachine binderMachine;
    /**
     * The stub is static, so every helper instance shares one callback. Each PilotStatus is posted
     * unchanged on the remote-control key, with no filtering.
     */
    public static final IPilotStatusCallback.Stub callback =
            new IPilotStatusCallback.Stub() {
                @Override
                public void notifyPilotStatus(PilotStatus status) {
                    LiveEventBus.get("key_nzp_remote_control").post(status);
                }
            };

    public NzpServiceHelper(MainActivity activity) {
        String TAG = "NZPServiceHelper";
        Log.d(TAG, "init");
        this.activity = activity;
        binderMachine = new BinderMachine(activity);
        // The retry limit and the component are set before connect, so the first connection
        // attempt already uses them.
        binderMachine.retryConn.maxRetries = 30;
        binderMachine.componentName =
                new ComponentName("com.zallezo.me.autopilot",
                        "com.zallezo.me.autopilot.launcher.PilotStatusService");
        NzpBindCallback bindCallback = new NzpBindCallback(this);
        ArrayList<BinderMachine.Callback> callbacks = binderMachine.callbacks;
        // A new NzpBindCallback is added only if the list holds no equal callback.
        if (!callbacks.contains(bindCallback)) {
            callbacks.add(bindCallback);
        }
        binderMachine.connect();
        // The observer is bound to the activity as lifecycle owner, so LiveEventBus delivers only
        // while the activity is active and drops the observer when it is destroyed.
        LiveEventBus.get("key_nzp_display_notify", Boolean.class).observe(activity, new NzpCardShowObserver(this));
    }
}
