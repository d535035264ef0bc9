/*
 * Carries one int and one target into a task whose kind picks the action: a navigation guide
 * status toggles the SR card, a progress value updates a list item's bar, or a binder status fans
 * out to callbacks. target is cast per kind, so each kind must come with the matching target type.
 */
package androidx.core.content.res;

import android.os.IBinder;

import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.component.tv.list.item.ZallezoTVListTL;
import com.zallezo.component.tv.slider.ProgressUpdater;
import com.zallezo.multidisplay.ipc.BinderMachine;
import com.zallezo.sdk.navi.bean.service.RspNaviStatus;

/**
 * Posted work of the project's own, merged into one runnable. Kind 0 (NaviStatusListener, on the
 * UI thread): the SR card shows while the
 * navigation guides along a route and hides otherwise (no guidance, cruise or an unknown state).
 * Kind 11: the TV list item's progress bar takes a value without telling its listener.
 * Kind 13: every callback of a binder machine hears the new status (1 disconnected, 2 connected,
 * 3 connected again) with the binder the machine holds.
 */
public final class IntValueKindRunnable implements Runnable {
    private final int value;
    private final int kind;
    private final Object target;

    public IntValueKindRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shortcut for the navigation case. It fixes kind to 0, so value is read as a guide status.
     */
    public IntValueKindRunnable(int guideStatus, MainActivity activity) {
        this(guideStatus, 0, activity);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // Only these three statuses hide the card. Every other value, including one not
                // named here, shows it.
                if (value == RspNaviStatus.GUIDE_STATUS_UNKNOWN
                        || value == RspNaviStatus.GUIDE_STATUS_CRUISE
                        || value == RspNaviStatus.GUIDE_STATUS_NOGUIDE) {
                    activity.binding.srFragmentMaskView.hideSrCard();
                } else {
                    activity.binding.srFragmentMaskView.showSrCard();
                }
                return;
            }
            case 11: {
                ZallezoTVListTL item = (ZallezoTVListTL) target;
                new ProgressUpdater(item.mProgressBar, value, 1).run();
                return;
            }
            // Every kind other than 0 and 11 arrives here, not only 13, so target must then be a
            // BinderMachine.
            default: {
                BinderMachine machine = (BinderMachine) target;
                // The binder is read once before the loop, so all callbacks in this pass get the
                // same binder.
                IBinder binder = machine.binder;
                for (BinderMachine.Callback callback : machine.callbacks) {
                    callback.onBinderChanged(value, binder);
                }
            }
        }
    }
}
