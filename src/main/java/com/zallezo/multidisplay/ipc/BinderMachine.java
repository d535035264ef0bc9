/*
 * Keeps a bound Android service alive with a state machine of four Runnable states sharing one
 * MsgProcesser. transitionTo swaps currentConn, cancels the old state's pending run and schedules
 * the new one: init binds, ServiceConnection callbacks move to success or disconnect, and
 * disconnect either starts periodic rebinding or unbinds. connect and disconnect are the public
 * controls. Each bind builds its intent from componentName and action as they stand at that
 * moment.
 */
package com.zallezo.multidisplay.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.zallezo.multidisplay.common.LogUtils;

import java.util.ArrayList;

public class BinderMachine {
    public final ArrayList<Callback> callbacks = new ArrayList<>();
    public final Context context;
    public final ConnDisc discConn;
    public final ConnInit initConn;
    /**
     * Replaced on every bind attempt; the disconnect state unbinds only the instance held here.
     */
    public BinderServiceConnection serviceConnection;
    public final ConnRetry retryConn;
    public final ConnSuccess successConn;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public IBinder binder = null;
    public ComponentName componentName = null;
    public String action = null;
    public AbstractConn currentConn = null;

    public interface Callback {
        void onBinderChanged(int i, IBinder iBinder);
    }

    public BinderMachine(Context context) {
        this.context = context;
        // One processor per machine, shared by all four states so their posts and cancellations go
        // through one Handler.
        MsgProcesser mp = new MsgProcesser();
        this.initConn = new ConnInit(this, mp);
        this.successConn = new ConnSuccess(this, mp);
        this.discConn = new ConnDisc(this, mp);
        this.retryConn = new ConnRetry(this, mp);
        transitionTo(this.initConn);
    }

    public final void disconnect() {
        LogUtils.debug("disconnect");
        // With the flag cleared, the disconnect state unbinds when its run fires 10 s later
        // instead of retrying.
        if (this.currentConn != this.discConn) {
            this.discConn.retryOnDisconnect = false;
            transitionTo(this.discConn);
            return;
        }
        LogUtils.warn("dis-conn no need!");
    }

    public class BinderServiceConnection implements ServiceConnection {
        public BinderServiceConnection() {
        }

        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName n, IBinder b) {
            LogUtils.info("onServiceConnected->name=" + n + ",binder=" + b);
            // Stored before the transition because the connected notification runs inline on the
            // main looper, where these callbacks arrive.
            BinderMachine.this.binder = b;
            BinderMachine binderMachine = BinderMachine.this;
            binderMachine.transitionTo(binderMachine.successConn);
        }

        @Override // android.content.ServiceConnection
        public final void onNullBinding(ComponentName n) {
            LogUtils.info("onNullBinding->name=" + n);
            BinderMachine.this.binder = null;
            BinderMachine binderMachine = BinderMachine.this;
            binderMachine.transitionTo(binderMachine.discConn);
        }

        @Override // android.content.ServiceConnection
        public final void onBindingDied(ComponentName n) {
            LogUtils.info("onBindingDied->name=" + n);
            BinderMachine binderMachine = BinderMachine.this;
            // Here the transition runs before binder is cleared, so anything run inline during it
            // still sees the old binder.
            binderMachine.transitionTo(binderMachine.discConn);
            BinderMachine.this.binder = null;
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName n) {
            LogUtils.info("onServiceDisconnected->name=" + n);
            BinderMachine binderMachine = BinderMachine.this;
            binderMachine.transitionTo(binderMachine.discConn);
            BinderMachine.this.binder = null;
        }
    }

    public final void connect() {
        LogUtils.debug("connect");
        // Reschedules the current state instead of transitioning: from disconnect, its run fires
        // after 10 s and, with the flag set, moves to retry.
        if (this.currentConn != this.successConn && this.currentConn != this.retryConn) {
            this.discConn.retryOnDisconnect = true;
            this.retryConn.retryCount = 0;
            this.currentConn.scheduleNext();
            return;
        }
        LogUtils.warn("conn no need!");
    }

    public final boolean bindRealService() {
        boolean result = false;
        Intent intent = new Intent();
        intent.setComponent(this.componentName);
        intent.setAction(this.action);
        try {
            this.serviceConnection = new BinderServiceConnection();
            // Returns false both when the system refuses the bind and when bindService throws.
            result = this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
            LogUtils.info("realBindService->result=" + result + ", component=" + this.componentName);
        } catch (Exception e) {
            Log.e(LogUtils.tagFor(Thread.currentThread().getStackTrace()[3]), "realBindService:" + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    public final void transitionTo(AbstractConn next) {
        if (next == null || this.currentConn == next) {
            return;
        }
        AbstractConn abstractConn = this.currentConn;
        if (abstractConn != null) {
            // Cancel the old state's pending run through its processor's handler so it cannot fire
            // after leaving.
            abstractConn.processer.mainHandler.removeCallbacks(abstractConn);
            // previous stays null on the first transition.
            next.previous = this.currentConn;
        }
        this.currentConn = next;
        this.currentConn.scheduleNext();
    }
}
