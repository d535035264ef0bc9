/*
 * Reports cardList size capped at four; seven cards yield 4.
 */
package com.zallezo.lib.apps.dialog

internal class CardCountProvider(
    private val dialog: EditAppDialog,
) : () -> Int {
    override fun invoke(): Int = dialog.cardList.size.let { size ->
        if (size > 4) 4 else size
    }
}
