/*
 * Casts each emitted value to a list for any type value, which throws unless the value is a
 * non-null list, then has the model reload its recommendations.
 */
package com.zallezo.appcore.viewmodel

import androidx.lifecycle.Observer

class RecommendObserver(
    val model: RecommendModel,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                value as List<*>
                model.loadRecommendations()
            }

            else -> {
                value as List<*>
                model.loadRecommendations()
            }
        }
    }
}
