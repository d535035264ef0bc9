/*
 * Context wrapper whose getResources re-applies the resources' own current configuration and
 * display metrics through updateConfiguration before returning them.
 */
package com.jallaza.pma.chargecard

import android.content.ContextWrapper
import android.content.res.Resources

internal class CustomContextWrapper protected constructor() : ContextWrapper(null) {
    override fun getResources(): Resources {
        val resources = super.getResources()
        resources.updateConfiguration(resources.configuration, resources.displayMetrics);
        return resources
    }
}
