package com.zallezo.component.dialog.button

import android.view.View
import com.zallezo.component.dialog.ZallezoDialogLayout

/** True when none of the three buttons is shown. */
fun ZallezoDialogLayout.hasNoButtons(): Boolean =
    WhichButton.values().none { getActionButton(it).visibility == View.VISIBLE }
