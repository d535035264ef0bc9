/*
 * Function object that resets a GradientDrawable to a plain rectangle with color value 0 and
 * corner radius 0; the protected constructor leaves creation to subclasses.
 */
package com.zallezo.weather.ext

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import kotlin.jvm.internal.Lambda

class SetRadiusLambda protected constructor() : Lambda<Unit>(0), (GradientDrawable) -> Unit {
    override fun invoke(drawable: GradientDrawable) {
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(ColorStateList.valueOf(0))
        drawable.cornerRadius = 0f
    }
}
