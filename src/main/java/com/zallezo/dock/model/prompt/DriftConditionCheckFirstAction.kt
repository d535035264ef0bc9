/*
 * Dialog action callback whose construction and invocation both throw NullPointerException, so
 * creating or calling it never reaches any dialog step.
 */
package com.zallezo.dock.model.prompt

import com.zallezo.dialog.action.ZallezoDialogAction
import kotlin.jvm.internal.Lambda

internal class DriftConditionCheckFirstAction : Lambda<Unit>(0), (ZallezoDialogAction) -> Unit {
    init {
        throw NullPointerException()
    }

    override fun invoke(action: ZallezoDialogAction) {
        throw NullPointerException()
    }
}
