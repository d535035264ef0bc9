/*
 * Gives views a shared signature for receiving configuration changes.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.content.res.Configuration

interface ICompatConfigChangeView {
    fun onConfigurationChanged(newConfig: Configuration)
}
