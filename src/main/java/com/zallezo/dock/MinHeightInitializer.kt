/*
 * Supplies the card's fixed minimum height of 260 for the fragment's lazy minHeight.
 */
package com.zallezo.dock

object MinHeightInitializer : () -> Int {
    override fun invoke(): Int = 260
}
