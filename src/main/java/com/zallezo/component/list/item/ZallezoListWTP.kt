/*
 * Inflates its row layout into this ConstraintLayout at construction and exposes the generated
 * binding so callers can reach its child views.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.databinding.ZallezoListSwitchTextParatextLayoutItemBinding

class ZallezoListWTP @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Initialized in the constructor, before any measure or layout pass.
     */
    val binding: ZallezoListSwitchTextParatextLayoutItemBinding =
        ZallezoListSwitchTextParatextLayoutItemBinding.inflate(LayoutInflater.from(context), this)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        throw null!!
    }
}
