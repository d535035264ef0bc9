/*
 * Dialog action callback that, like the notice's dismiss action, only closes the dialog it
 * receives.
 */
package com.zallezo.dock.model.prompt

import com.zallezo.dialog.action.ZallezoDialogAction
import kotlin.jvm.internal.Lambda

internal class DriftNoticeFirstAction : Lambda<Unit>(0), (ZallezoDialogAction) -> Unit {
    override fun invoke(action: ZallezoDialogAction) {
        action.dismiss()
    }
}
