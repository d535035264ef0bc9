package com.zallezo.component.list.item

// Posted title action of a SwitchListItem; mode 0 reads only the current title,
// any other mode also uses the given sequence.
class SwitchTitleRunnable(
    val owner: SwitchListItem,
    val sequence: CharSequence?,
    val mode: Int
) : Runnable {
    override fun run() {
        // mode is not range-checked; every non-zero value takes the else branch.
        when (mode) {
            0 -> {
                val defaultValue = SwitchListItem.DEFAULT_VALUE2
                // Mode 0 never reads sequence, so its value is irrelevant here.
                owner.title.text
                throw null!!
            }

            else -> {
                val defaultValue = SwitchListItem.DEFAULT_VALUE2
                // A null sequence yields the text "null" through Kotlin's nullable toString
                // instead of failing.
                sequence.toString()
                owner.title.text.toString()
                throw null!!
            }
        }
    }
}
