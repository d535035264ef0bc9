package com.zallezo.mediawidget.utils;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Binds a lifecycle to window attachment: STARTED on attach, DESTROYED on detach. The registry is
 * created lazily by whichever entry point runs first.
 */
public class BaseViewLifecycle implements View.OnAttachStateChangeListener, LifecycleOwner {

    public LifecycleRegistry lifecycleRegistry;

    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The lifecycle of the provider.
     */
    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        // The field is not set at construction, so getLifecycle may be the first caller.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }

        return lifecycleRegistry;
    }

    /**
     * Called when this View is attached to a window; moves the lifecycle to STARTED.
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
        Log.i("BaseViewLifecycle", "onViewAttachedToWindow");
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        // From a fresh registry this dispatches ON_CREATE then ON_START to observers.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    /**
     * Called when this View is detached from a window; moves the lifecycle to DESTROYED.
     */
    @Override
    public final void onViewDetachedFromWindow(View v) {
        Log.i("BaseViewLifecycle", "onViewDetachedFromWindow");
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        // From STARTED this dispatches ON_STOP then ON_DESTROY.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }
}
