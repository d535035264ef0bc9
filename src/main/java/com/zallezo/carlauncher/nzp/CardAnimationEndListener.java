/*
 * When an animation ends, the content refresh is not run inside the callback. Instead, an
 * NzpRefreshTask is posted to the card's root container, so the refresh runs later from the view's
 * message queue, after the current callback has returned.
 */
package com.zallezo.carlauncher.nzp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of a card animation: the content background is refreshed for the current status once the
 * layout pass after it has run (NzpRefreshTask, posted on the card's root container).
 */
public final class CardAnimationEndListener extends AnimatorListenerAdapter {
    public final NzpAnimationHelper nzpHelper;

    public CardAnimationEndListener(NzpAnimationHelper helper) {
        this.nzpHelper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        nzpHelper.cardBinding.rootContainer.post(new NzpRefreshTask(this));
    }
}
