/*
 * Feeds a ValueAnimator's current float into the main binding's views, with the mode chosen at
 * construction picking which views move or fade. Every mode casts the animated value to a float,
 * so the listener must be attached to an ofFloat animator. The opacity modes drive paired views in
 * opposite directions, so one fades in as the other fades out.
 */
package com.zallezo.carlauncher.utils;

import android.animation.ValueAnimator;

import com.zallezo.carlauncher.manager.ShakeScreenAngleManager;

import jallatec.launcher3.R;
import jallatec.launcher3.databinding.ActivityMainBinding;

/**
 * 动画更新监听统一委派
 */
public final class LauncherAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final int mode;
    private final LauncherHelper helper;

    public LauncherAnimationUpdater(LauncherHelper helper, int mode) {
        this.mode = mode;
        this.helper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ActivityMainBinding binding = helper.binding;
        switch (mode) {
            case 0: {// dockBar 平移
                float v = (float) animation.getAnimatedValue();
                // With dockMode 1 the bar is pinned flush to the right edge and the animated value
                // is ignored. Otherwise it slides left by its width times v, e.g. v = 0.5 on a 120
                // px bar gives -60.
                if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                    binding.dockBar.setX(binding.rootLayout.getWidth() - binding.dockBar.getWidth());
                } else {
                    binding.dockBar.setTranslationX(-binding.dockBar.getWidth() * v);
                }
                break;
            }
            case 1: {// 地图过渡图与遮罩渐变，遮罩跟随左侧布局
                float v = (float) animation.getAnimatedValue();
                binding.mapTransition.setAlpha(v);
                binding.mapMaskView.setAlpha(1 - v);
                if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                    // Read on every frame; the mask is offset by the left side layout's current
                    // translation plus this margin.
                    int cardRightMargin = helper.activity.getResources().getDimensionPixelSize(R.dimen.card_right_margin);
                    binding.mapMaskView.setTranslationX(binding.leftSideLayout.getTranslationX() + cardRightMargin);
                } else {
                    binding.mapMaskView.setTranslationX(binding.leftSideLayout.getTranslationX());
                }
                break;
            }
            case 2: {// 地图过渡图与遮罩渐变
                float v = (float) animation.getAnimatedValue();
                binding.mapTransition.setAlpha(v);
                binding.mapMaskView.setAlpha(1 - v);
                break;
            }
            default: {// 地图过渡图与 dockBar 遮罩渐变
                float v = (float) animation.getAnimatedValue();
                binding.mapTransition.setAlpha(v);
                binding.dockBarMaskMap.setAlpha(v);
                binding.dockBarMask.setAlpha(1 - v);
                break;
            }
        }
    }
}
