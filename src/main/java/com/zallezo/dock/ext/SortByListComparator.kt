/*
 * Orders ids by their index in the list; null ids and ids not in the list get −1 and sort first.
 */
package com.zallezo.dock.ext

internal class SortByListComparator(private val list: List<String>) : (String?, String?) -> Int {
    override fun invoke(id1: String?, id2: String?): Int {
        return list.indexOf(id1) - list.indexOf(id2)
    }
}
