/*
 * Singleton that lazily finds every IAppLifecycle implementation registered for ServiceLoader,
 * through the class loader of LocalServiceLoader, and keeps them as a list with null entries
 * dropped.
 */
package com.zallezo.scenarioengine.toolkit.applife

import com.zallezo.scenarioengine.toolkit.LocalServiceLoader
import java.util.ServiceLoader

internal class AppLifecycleDispatcher : IAppLifecycle {
    companion object {
        @JvmStatic
        val instance by lazy {
            AppLifecycleDispatcher()
        }
    }

    /**
     * NONE mode builds the list without locking, so first access must come from one thread.
     */
    private val loader by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLoader.load(
            IAppLifecycle::class.java, LocalServiceLoader::class.java.classLoader
        ).iterator()
            .asSequence()
            .filterNotNull()
            .toList()
            .sortedByDescending {
                it.getPriority()
                -1
            }
    }

    override fun getPriority() {

    }
}
