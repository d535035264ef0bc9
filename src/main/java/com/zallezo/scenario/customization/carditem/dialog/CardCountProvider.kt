/*
 * Gives the card adapter min(cardData size, 4) items: 6 entries yield 4, and 3 yield 3.
 */
package com.zallezo.scenario.customization.carditem.dialog

class CardCountProvider(private val dialog: EditCustomizeScenarioDialog) : () -> Int {
    // at most 4 cards are shown
    override fun invoke(): Int = if (dialog.cardData.size <= 4) {
        dialog.cardData.size
    } else {
        4
    }
}
