/*
 * Runs in two steps. Mode 0 moves the NZP view off screen, pauses its card and fades the dock card
 * button to transparent. The fade's end action then runs a second instance in mode 1, which
 * removes the button from layout. Mode 0 does nothing while the map is shown.
 */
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
    private final ReturnFromNavListener owner;

    public CardAnimationRunnable(ReturnFromNavListener listener, int mode) {
        this.mode = mode;
        this.owner = listener;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Leaves with only an error log, so the card button stays visible.
                if (owner.helper.isMapShown) {
                    Logger.logError("animateTo3D: failed ,current showMap", "LauncherHelper");
                    return;
                }
                owner.helper.activity.updateNzpPosition();
                if (owner.helper.isNzpVisible()) {
                    // With dockMode 1 the view is parked just past the right edge, with x equal to
                    // the root width; otherwise it sits one own width left of zero, e.g. x = -400
                    // for a 400 px view.
                    if (ShakeScreenAngleManager.getInstance().dockMode != 1) {
                        owner.helper.binding.nzpActivityView.setX(-owner.helper.binding.nzpActivityView.getWidth());
                    } else {
                        owner.helper.binding.nzpActivityView.setX(owner.helper.binding.rootLayout.getWidth());
                    }
                    owner.helper.binding.nzpMaskView.setVisibility(View.INVISIBLE);
                    boolean isShowCard = CardsSpUtils.isShowCard();
                    owner.helper.binding.nzpCardView.getNzpHelper().pauseCard(isShowCard);
                }
                // GONE is applied only after the alpha animation ends, so the fade is seen before
                // the button leaves the layout.
                owner.helper.binding.dockBar.getCardBtn().animate().alpha(0)
                        .withEndAction(new CardAnimationRunnable(owner, 1)).start();
                break;
            }
            // Any mode other than 0 lands here.
            default: {// 隐藏卡片按钮
                owner.helper.binding.dockBar.getCardBtn().setVisibility(View.GONE);
                break;
            }
        }
    }
}
