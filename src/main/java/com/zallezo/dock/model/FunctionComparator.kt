/*
 * Orders IDockFunction items by delegating each comparison to compareFunction.
 */
package com.zallezo.dock.model

import java.util.Comparator

private val functionComparator = Comparator { first: IDockFunction, second: IDockFunction ->
    compareFunction(first, second)
}
