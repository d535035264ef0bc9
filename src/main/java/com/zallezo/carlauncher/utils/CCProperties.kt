package com.zallezo.carlauncher.utils

import com.zallezo.appcore.mode.ChildWatch

/**
 * The car-configuration checks of the home's card column.
 */
object CCProperties {

    /**
     * Whether this car is configured with the child watch (car config 672 set), the child-protect
     * card's target configuration.
     */
    @JvmStatic
    fun isTargetCarConfig(): Boolean =
        com.zallezo.appcore.mode.CCProperties.queryCarConfig(ChildWatch.code) == 1
}
