/*
 * Receives a map bitmap, shows it on the map transition view, then plays two 200 ms linear
 * animations back to back. First the transition image fades in over the map mask, then it fades
 * out while the dock bar masks swap. ReturnFromNavListener observes the first animation,
 * MapTransitionHideListener the second, and To3DTransitionEndListener the whole set.
 */
package com.zallezo.carlauncher.utils;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.LinearInterpolator;

import androidx.core.util.Consumer;

import jallatec.launcher3.databinding.ActivityMainBinding;

/**
 * 设置地图过渡图片后依次执行两段渐变动画
 */
public final class MapBitmapConsumer implements Consumer<Bitmap> {

    private final String from;
    private final LauncherHelper helper;

    public MapBitmapConsumer(LauncherHelper helper, String from) {
        this.helper = helper;
        this.from = from;
    }

    @Override
    public void accept(Bitmap sample_map) {
        ActivityMainBinding binding = helper.binding;
        binding.mapTransition.setImageBitmap(sample_map);
        BitmapDrawable drawable = new BitmapDrawable(helper.activity.getResources(), sample_map);
        // The same bitmap is set as both the image and the background drawable.
        binding.mapTransition.setBackground(drawable);

        ValueAnimator switchAnimator = ValueAnimator.ofFloat(0, 1f);
        switchAnimator.addListener(new ReturnFromNavListener(helper, from));
        switchAnimator.addUpdateListener(new LauncherAnimationUpdater(helper, 2));
        switchAnimator.setInterpolator(new LinearInterpolator());
        switchAnimator.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator mapFadeAnimator = ValueAnimator.ofFloat(1, 0f);
        mapFadeAnimator.addUpdateListener(new LauncherAnimationUpdater(helper, 3));
        mapFadeAnimator.setInterpolator(new LinearInterpolator());
        mapFadeAnimator.addListener(new MapTransitionHideListener(helper));
        mapFadeAnimator.setDuration(200);

        // Sequential play makes the set last about 400 ms, and the set's end listener fires only
        // after the second fade ends.
        animatorSet.playSequentially(switchAnimator, mapFadeAnimator);
        animatorSet.addListener(new To3DTransitionEndListener(helper));
        animatorSet.start();
    }
}
