/*
 * Dialog action callback that just dismisses the dialog it receives and has no other effect.
 */
package com.zallezo.dock.model.prompt

import com.zallezo.dialog.action.ZallezoDialogAction
import kotlin.jvm.internal.Lambda

internal class DriftConditionCheckDismissAction : Lambda<Unit>(0), (ZallezoDialogAction) -> Unit {

    override fun invoke(action: ZallezoDialogAction) {
        action.dismiss()
    }
}
