/*
 * Immutable holder for density, dpi, scaled density and smallest width in dp, each defaulting to
 * zero.
 */
package com.jallaza.pma.chargecard

data class DensityCache(
    val density: Float = .0f,
    val densityDpi: Int = 0,
    val scaledDensity: Float = 0f,
    val smallestScreenWidthDp: Int = 0
) {

}
