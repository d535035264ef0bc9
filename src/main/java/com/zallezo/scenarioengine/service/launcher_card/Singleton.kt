/*
 * Holds one lazily created instance, built on first INSTANCE access.
 */
package com.zallezo.scenarioengine.service.launcher_card

/**
 * 单例
 */
internal class Singleton {

    companion object {
        val INSTANCE by lazy {
            Singleton()
        }

    }
}
