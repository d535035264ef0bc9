/*
 * Runs the helper's content-background update, using the owning listener's helper, its current
 * expanded state and the bean mapped to its current status id.
 */
package com.zallezo.carlauncher.nzp;

public final class NzpRefreshTask implements Runnable {
    public final CardAnimationEndListener owner;

    public NzpRefreshTask(CardAnimationEndListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        NzpAnimationHelper helper = this.owner.nzpHelper;
        boolean cardExpanded = helper.isCardExpanded();
        Integer statusId = helper.currentStatusId;

        helper.updateContentBg(cardExpanded, helper.beanMap.get(statusId));
    }
}
