/*
 * Declares SatelliteConfig as a CCProperties singleton with three supported mode values.
 */
package com.zallezo.appcore.mode

data object SatelliteConfig : CCProperties(735) {
    val supportedModes = intArrayOf(
        2,
        3,
        4,
    )
}
