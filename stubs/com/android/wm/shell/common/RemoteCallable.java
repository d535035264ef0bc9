/*
 * Stand-in for the WM shell's RemoteCallable (AOSP WMShell shared library): a controller that binder
 * calls are run against, on its own executor.
 */
package com.android.wm.shell.common;

import android.content.Context;

public interface RemoteCallable<T> {
    Context getContext();

    ShellExecutor getRemoteCallExecutor();
}
