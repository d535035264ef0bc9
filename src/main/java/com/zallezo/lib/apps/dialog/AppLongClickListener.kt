/*
 * On a long click, starts a drag from the owner layout that carries the card's AppMetaData. The
 * shadow is built from the icon at its touch-down point, with 0.6f for starred apps and 1.0f
 * otherwise.
 */
package com.zallezo.lib.apps.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.lib.apps.databinding.EditCardItemBinding
import com.zallezo.lib.apps.ext.createDragShadow

internal class AppLongClickListener(
		private val owner: ConstraintLayout,
		private val binding: EditCardItemBinding,
		private val app: AppMetaData,
) : View.OnLongClickListener {
	override fun onLongClick(v: View?): Boolean {
		val shadowBuilder = createDragShadow(
				binding.ivIcon, if (app.starred) 0.6f else 1.0f, binding.ivIcon.getTouchDownPoint()
		)
		return owner.startDragAndDrop(null, shadowBuilder, app, View.DRAG_FLAG_OPAQUE)
	}
}
