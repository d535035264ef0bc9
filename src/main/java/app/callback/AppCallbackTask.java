/*
 * Runnable that, when run, passes its stored callback and app id to one of two AppManager dispatch
 * methods, chosen by the mode given at construction. All three fields are final and set once, so
 * the task can be queued and run later with the values captured when it was built.
 */
package app.callback;

import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.multidisplay.localfunction.AppManager;

public final class AppCallbackTask implements Runnable {
    public AppCallbackTask(IZallezoPlatformCallback callback, int i, String str) {
        this.mode = i;
        this.callback = callback;
        this.appId = str;
    }

    public final int mode;
    public final IZallezoPlatformCallback callback;
    public final String appId;

    @Override
    public final void run() {
        String str = this.appId;
        // Mode 0 selects the V2 dispatch, every other mode the V1 dispatch
        switch (this.mode) {
            case 0: {
                AppManager.dispatchCallbackV2(this.callback, str);
                break;
            }
            default: {
                AppManager.dispatchCallbackV1(this.callback, str);
                break;
            }
        }
    }
}
