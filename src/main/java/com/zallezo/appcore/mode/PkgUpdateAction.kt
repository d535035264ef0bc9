/*
 * Event codes passed to notifyChange and on to onPackageChange callbacks.
 */
package com.zallezo.appcore.mode

@Retention(AnnotationRetention.SOURCE)
annotation class PkgUpdateAction {
    companion object {
        const val ACTION_ADD = 0
        const val ACTION_REMOVE = 1
        const val ACTION_CHANGE = 2
        const val ACTION_REPLACE = 3
    }
}
