/*
 * Wraps one Collator fetched for the default locale when the comparator is created, so later
 * locale changes don't affect it.
 */
package com.zallezo.appcore.mode

import java.text.Collator

/**
 * Orders app labels by the current locale's collation, case differences last.
 */
class LabelComparator : Comparator<String> {
    private val collator = Collator.getInstance()

    override fun compare(label1: String, label2: String): Int = collator.compare(label1, label2)
}
