package com.zallezo.carlauncher.utils;

import android.view.View;

import com.zallezo.carlauncher.cards.CardsSpUtils;
import com.zallezo.carlauncher.manager.ShakeScreenAngleManager;
import com.zallezo.common.log.Logger;

/**
 * 切到 3D 前移出 NZP 并淡出卡片按钮 / 隐藏卡片按钮
 */
public final class CardAnimationRunnable implements Runnable {

    private final int mode;
    private final LauncherHelper$15 owner;

    public CardAnimationRunnable(LauncherHelper$15 listener, int i) {
        this.mode = i;
        this.owner = listener;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                if (owner.val$c.isMapShown) {
                    Logger.logError("animateTo3D: failed ,current showMap", "LauncherHelper");
                    return;
                }
                owner.val$c.activity.updateNzpPosition();
                if (owner.val$c.isNzpVisible()) {
                    if (ShakeScreenAngleManager.getInstance().dockMode != 1) {
                        owner.val$c.binding.nzpActivityView.setX(-owner.val$c.binding.nzpActivityView.getWidth());
                    } else {
                        owner.val$c.binding.nzpActivityView.setX(owner.val$c.binding.rootLayout.getWidth());
                    }
                    owner.val$c.binding.nzpMaskView.setVisibility(View.INVISIBLE);
                    boolean isShowCard = CardsSpUtils.isShowCard();
                    owner.val$c.binding.nzpCardView.getNzpHelper().setShowCard(isShowCard);
                }
                owner.val$c.binding.dockBar.getCardBtn().animate().alpha(0)
                        .withEndAction(new CardAnimationRunnable(owner, 1)).start();
                break;
            }
            default: {// 隐藏卡片按钮
                owner.val$c.binding.dockBar.getCardBtn().setVisibility(View.GONE);
                break;
            }
        }
    }
}
