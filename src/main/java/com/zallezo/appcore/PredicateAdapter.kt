package com.zallezo.appcore

import java.util.function.Predicate

/**
 * Adapts a Kotlin function to [Predicate].
 */
internal class PredicateAdapter(private val function: (pkg: String) -> Boolean): Predicate<String> {
    /**
     * The result is whatever the wrapped function returns for pkg.
     */
    override fun test(pkg: String): Boolean {
        return function.invoke(pkg)
    }
}
