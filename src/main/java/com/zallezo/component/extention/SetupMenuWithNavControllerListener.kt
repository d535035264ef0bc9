/*
 * Implements NavController.OnDestinationChangedListener; each destination change passes in the
 * controller, the destination and optional arguments, and the empty callback ignores them.
 */
package com.zallezo.component.extention

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class SetupMenuWithNavControllerListener :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {}
}
