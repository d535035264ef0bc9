/*
 * Thin static wrappers that resolve color and drawable resources through ContextCompat, which
 * smooths over differences between Android API levels.
 */
package com.jallatec.mycar.card.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ResUtils {

    private static final String TAG = "ResUtils";

    public static int getColor(@NonNull Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * ContextCompat may return null here, and an unknown id throws Resources.NotFoundException.
     */
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int colorId) {
        return ContextCompat.getDrawable(context, colorId);
    }
}
