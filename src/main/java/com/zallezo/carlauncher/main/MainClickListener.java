/*
 * Handles two kinds of click on MainActivity, chosen by actionId. Id 0 toggles between the map and
 * 3D scenes, and any other id moves the side card panel. Both paths do nothing while
 * launcherHelper reports a switch in progress. Id 0 also waits until the cards manager's animating
 * flag is clear.
 */
package com.zallezo.carlauncher.main;

import android.view.View;

import com.zallezo.carlauncher.utils.LauncherHelper;
import com.zallezo.common.log.Logger;

public final class MainClickListener implements View.OnClickListener {

    public final int actionId;
    public final MainActivity activity;

    public MainClickListener(int actionId, MainActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        boolean cardOpen = true;
        MainActivity mainActivity = this.activity;
        switch (actionId) {
            case 0:
                // A nonzero map translation clears the animating flag before it is checked, so the
                // toggle below can still run.
                if (Float.compare(mainActivity.binding.mapActivityView.getTranslationX(), 0f) != 0) {
                    mainActivity.cardsManager.isAnimating().set(false);
                }
                if (!mainActivity.cardsManager.isAnimating().get()) {
                    if (!mainActivity.launcherHelper.isSwitching()) {
                        LauncherHelper launcherHelper = mainActivity.launcherHelper;
                        // Display modes 1 and 2 pick the target from the current scene. Other
                        // modes go by the map view's translation, where a nonzero value switches
                        // to the map. Example: mode 2 with the map scene current switches to 3D.
                        int displayMode = launcherHelper.displayMode.get();
                        if (displayMode == 1) {
                            if (launcherHelper.getCurrentScene() == launcherHelper.launcher3dScene) {
                                launcherHelper.switchToMap("click");
                            } else {
                                launcherHelper.switchTo3D("click");
                            }
                        } else if (displayMode == 2) {
                            if (launcherHelper.getCurrentScene() == launcherHelper.mapScene) {
                                launcherHelper.switchTo3D("click");
                            } else {
                                launcherHelper.switchToMap("click");
                            }
                        } else if (Float.compare(launcherHelper.binding.mapActivityView.getTranslationX(), 0f) != 0) {
                            launcherHelper.switchToMap("click");
                        } else {
                            launcherHelper.switchTo3D("click");
                        }
                    } else
                        Logger.d("桌面切换中,快速点击忽略处理", "jallatec.launcher3.MainActivity");
                }
                return;
            default:
                if (!mainActivity.launcherHelper.isSwitching()) {
                    // Outside dock mode 1, the panel's parked position is minus its own width; in
                    // dock mode 1 it is rootLayout's width. A panel found at the other mode's
                    // parked position is first moved to this mode's one.
                    if (mainActivity.shakeScreenAngleManager.dockMode != 1) {
                        Logger.d("binding.leftSideLayout.getX() " + mainActivity.binding.leftSideLayout.getX(), "jallatec.launcher3.MainActivity");
                        if (mainActivity.binding.leftSideLayout.getX() == mainActivity.binding.rootLayout.getWidth()) {
                            mainActivity.binding.leftSideLayout.setX(-mainActivity.binding.leftSideLayout.getWidth());
                        }
                        // setCardOpen gets true when x is below 0. Example: width 300 at x −300
                        // gives true.
                        mainActivity.setCardOpen(Float.compare(mainActivity.binding.leftSideLayout.getX(), 0f) < 0);
                    } else {
                        Logger.d("binding.leftSideLayout.getX() " + mainActivity.binding.leftSideLayout.getX(), "jallatec.launcher3.MainActivity");
                        if (mainActivity.binding.leftSideLayout.getX() == -mainActivity.binding.leftSideLayout.getWidth()) {
                            mainActivity.binding.leftSideLayout.setX(mainActivity.binding.rootLayout.getWidth());
                        }
                        // cardOpen stays true only when x is at or beyond rootLayout's width, this
                        // mode's parked position.
                        if (Float.compare(mainActivity.binding.leftSideLayout.getX(), mainActivity.binding.rootLayout.getWidth()) < 0)
                            cardOpen = false;
                        mainActivity.setCardOpen(cardOpen);
                    }
                }
                return;
        }
    }
}
