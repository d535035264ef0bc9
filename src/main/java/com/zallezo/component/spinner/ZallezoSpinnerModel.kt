package com.zallezo.component.spinner

/**
 * Data class: equals, hashCode and toString cover name, icon and select, and ZallezoSpinnerDiff
 * relies on them.
 */
data class ZallezoSpinnerModel(
        val name: String?,
        val icon: Int,
        val select: Boolean,
)
