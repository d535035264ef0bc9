package com.zallezo.carlauncher.nzp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of a card animation: the content background is refreshed for the current status once the
 * layout pass after it has run (NzpRefreshTask, posted on the card's root container).
 */
public final class CardAnimationEndListener extends AnimatorListenerAdapter {
    public final NzpAnimationHelper this$0;

    public CardAnimationEndListener(NzpAnimationHelper helper) {
        this.this$0 = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this$0.cardBinding.rootContainer.post(new NzpRefreshTask(this));
    }
}
