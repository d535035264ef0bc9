/*
 * Same as its siblings: it only forwards context and attributes to LauncherCardContainer, with
 * default style 0.
 */
package com.zallezo.scenarioengine.service.launcher_card.view

import android.content.Context
import android.util.AttributeSet

class LauncherCardTwoButtonContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LauncherCardContainer(context, attrs, 0)
