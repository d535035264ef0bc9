/*
 * Lazily created shared holder of widget containers and a context, where the copy-on-write list
 * allows iteration during add or remove.
 */
package com.zallezo.scenarioengine.service.launcher_card

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class SingletonController {

    val widgetContainers: CopyOnWriteArrayList<LauncherWidgetContainer> = CopyOnWriteArrayList()

    var context: Context? = null

    companion object {
        val INSTANCE by lazy {
            SingletonController()
        }

    }

}
