/*
 * Carries an action with its item index, target index and payload.
 */
package com.zallezo.appcore.bean

data class ItemAction(
    val action: Actions,
    val index: Int = 0,
    val targetIndex: Int = -1,
    val payloads: Any? = null
)
