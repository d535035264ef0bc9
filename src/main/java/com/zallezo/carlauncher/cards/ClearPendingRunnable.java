/*
 * Runnable that shows the SR card through the activity's mask view and then clears pendingShowSR
 * on the fragment held by the given SRTaskViewListener.
 */
package com.zallezo.carlauncher.cards;

import com.zallezo.carlauncher.main.MainActivity;

public final class ClearPendingRunnable implements Runnable {
    public final SRTaskViewListener listener;
    public final MainActivity activity;

    public ClearPendingRunnable(SRTaskViewListener listener, MainActivity mainActivity) {
        this.listener = listener;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        SRTaskViewListener listener = this.listener;
        // getClass() is called only for its side effect: it throws NullPointerException if the
        // listener is null, before any view is touched.
        listener.getClass();
        this.activity.binding.srFragmentMaskView.showSrCard();
        listener.fragment.pendingShowSR = false;
    }
}
