/*
 * A dialog action handler that only dismisses the dialog it receives.
 */
package com.landenia.protect.widget

import com.zallezo.component.dialog.ZallezoDialogAction

internal val BabySleepWellDismissAction: ((ZallezoDialogAction) -> Unit) = {
    it.dismiss()
}
