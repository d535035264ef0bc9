package com.zallezo.appcore.mode

import android.app.Application
import android.content.ComponentName
import androidx.lifecycle.AndroidViewModel

class AppFilter(
    app: Application
) : AndroidViewModel(app) {
    /**
     * Entries are "package" or "package/class". A package-only entry matches every class in that
     * package.
     */
    val componentFilters = HashSet<String>()

    fun matches(component: ComponentName): Boolean {
        for (name in componentFilters) {
            val parts = name.split("/")
            val packageName = parts.first()
            val className = if (parts.size > 1) parts.last() else null

            // An entry whose package matches decides the result only when it matches. Later
            // entries for that package are checked otherwise.
            if (component.packageName == packageName) {
                if (if (className != null) {
                    component.className == className
                } else {
                    true
                }) return true
            }
        }
        return false
    }


}
