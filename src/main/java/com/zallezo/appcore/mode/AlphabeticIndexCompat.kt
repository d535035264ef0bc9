package com.zallezo.appcore.mode

import android.app.Application
import android.icu.text.AlphabeticIndex
import java.util.Locale

/**
 * Manages alphabetic indexing with [AlphabeticIndex] for the application's locales.
 */
class AlphabeticIndexCompat(application: Application) {
    /**
     * Built once at construction, so later locale changes are not reflected.
     */
    val index: AlphabeticIndex.ImmutableIndex<*>
    val fallbackLabel: String

    init {
        // Get the current locale from application's configuration
        val locales = application.resources.configuration.locales
        val count = locales.size()
        // An empty locale list falls back to English as the primary locale.
        val primaryLocale = if (count == 0) Locale.ENGLISH else locales[0]

        // Create alphabetic index with primary locale
        val alphabeticIndex = AlphabeticIndex<Any>(primaryLocale)

        // Add labels for additional locales (if any)
        for (i in 1 until count) {
            // Secondary locales add their labels to the primary locale's index, starting from
            // index 1.
            alphabeticIndex.addLabels(locales[i])
        }

        // Always add English labels as fallback
        alphabeticIndex.addLabels(Locale.ENGLISH)

        // Build the immutable index
        index = alphabeticIndex.buildImmutableIndex()

        // Determine appropriate fallback label based on locale
        fallbackLabel = if (primaryLocale.language == Locale.JAPANESE.language) {
            "\u4ed6" // "Other" in Japanese
        } else {
            "\u2219" // Bullet point symbol
        }
    }

    companion object
}
