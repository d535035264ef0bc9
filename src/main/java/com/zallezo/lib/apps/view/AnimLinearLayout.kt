package com.zallezo.lib.apps.view

import android.widget.LinearLayout

/**
 * The constructor is protected, so other classes cannot create instances.
 */
class AnimLinearLayout protected constructor() : LinearLayout(null) {
}
