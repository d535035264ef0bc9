/*
 * Base for a String observer that holds the LauncherHelper it reports to; subclasses supply
 * onChanged, and the helper reference is final and public.
 */
package com.zallezo.carlauncher.utils;

import androidx.lifecycle.Observer;

/**
 * The key_client_unbind observer that LauncherHelper.registerObservers registers (a
 * compiler-made class); its body stands in LauncherHelper. launcherHelper is the helper, read by
 * LauncherDelayedRunnable when the map is restarted.
 */
public abstract class ClientUnbindObserver implements Observer<String> {
    public final LauncherHelper launcherHelper;

    public ClientUnbindObserver(LauncherHelper helper) {
        this.launcherHelper = helper;
    }
}
