/*
 * Has no fields or methods. Loading the class runs a static block that constructs five standard
 * interpolators without assigning any of them, so no instance is kept.
 */
package com.zallezo.component.tv.tab;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class ZallezoTVAnimationUtils {

    // Instantiates the common interpolators once when the class is loaded.
    static {
        new LinearInterpolator();
        new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
