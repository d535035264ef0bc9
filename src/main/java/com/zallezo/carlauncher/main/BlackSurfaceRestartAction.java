/*
 * Posts its work instead of doing it: invoke queues DispatchRunnable with this action and id 0 on
 * a Handler bound to the main looper, then returns Unit at once, so a caller on any thread does
 * not wait.
 */
package com.zallezo.carlauncher.main;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action BlackSurfaceViewKiller runs when the 3D scene's surface has gone fully black: on the
 * main thread (DispatchRunnable id 0) the 3D app is force-stopped and started again in its task
 * view.
 */
public final class BlackSurfaceRestartAction implements Function0<Unit> {
    public final MainActivity activity;

    public BlackSurfaceRestartAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 0));
        return Unit.INSTANCE;
    }
}
