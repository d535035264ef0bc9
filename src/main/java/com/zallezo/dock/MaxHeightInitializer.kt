/*
 * Supplies the card's maximum height: 640 plus 72 gives 712.
 */
package com.zallezo.dock

object MaxHeightInitializer : () -> Int {
    override fun invoke(): Int = 640 + 72
}
