/*
 * Adapts a lambda into a Predicate; both type branches call the lambda in the same way.
 */
package com.zallezo.lib.apps.dialog

import java.util.function.Predicate

private class PredicateWrapper(private val type: Int, private val lambda: (Any?) -> Boolean) : Predicate<Any?> {
	override fun test(t: Any?): Boolean {
		return when (type) {
			0 -> lambda.invoke(t)
			else -> lambda.invoke(t)
		}
	}
}
