package com.zallezo.component.card

import android.content.Context
import android.util.AttributeSet

/**
 * Card of a point of interest (a place on the map); a kit card.
 */
class ZallezoPoiCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZallezoCardView(context, attrs)
