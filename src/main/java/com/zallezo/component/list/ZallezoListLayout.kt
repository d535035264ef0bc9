package com.zallezo.component.list

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The protected constructor passes a null context and null attributes to ConstraintLayout.
 */
class ZallezoListLayout protected constructor() : ConstraintLayout(null, null) {

}
