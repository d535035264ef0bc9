package com.zallezo.carlauncher.nzp;

import com.zallezo.carlauncher.bean.NZPBean;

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

        helper.updateContentBg(cardExpanded, (NZPBean) helper.beanMap.get(statusId));
    }
}
