/*
 * Hands each page and its offset to onTransform, so a subclass can be added to LoopPager's
 * CompositePageTransformer; ViewPager2 gives 0 for the centred page and -1 or 1 one page to either
 * side.
 */
package com.jallatec.mycar.card.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A page transformer of the card pager: each page's offset from the centre goes to onTransform.
 */
public abstract class BaseTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        onTransform(page, position);
    }

    public abstract void onTransform(@NonNull View view, float position);
}
