/*
 * Copies the dialog's background drawable, which may be null, into the given reference holder.
 */
package com.zallezo.lib.apps.dialog

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

fun loadBackgroundDrawable(backgroundDrawable: Ref.ObjectRef<Drawable?>, dialog: EditAppDialog) {
    backgroundDrawable.element = dialog.backgroundDrawable
}
