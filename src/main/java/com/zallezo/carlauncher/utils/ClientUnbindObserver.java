package com.zallezo.carlauncher.utils;

import androidx.lifecycle.Observer;

/**
 * The key_client_unbind observer that LauncherHelper.registerObservers registers (a
 * compiler-made class); its body stands in LauncherHelper. this$0 is the helper, read by
 * LauncherDelayedRunnable when the map is restarted.
 */
public abstract class ClientUnbindObserver implements Observer<String> {
    public final LauncherHelper this$0;

    public ClientUnbindObserver(LauncherHelper helper) {
        this.this$0 = helper;
    }
}
