/*
 * Resolves resources for a Context: colors are resolved against the context's current theme, and
 * drawables come through AppCompatResources, which also inflates vector drawables on older
 * platform releases.
 */
package com.zallezo.mediawidget.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

public class ResourceUtils {
  public static int getThemeColor(@NonNull Context context,
      @ColorRes int colorResId) {
    Resources.Theme theme = context.getTheme();
    return context.getResources().getColor(colorResId, theme);
  }


  public static Drawable getThemeDrawable(@NonNull Context context, int resId) {
    context.getTheme();

    return AppCompatResources.getDrawable(context, resId);
  }
}
