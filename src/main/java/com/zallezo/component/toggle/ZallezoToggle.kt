/*
 * Wraps a horizontal segment view and a vertical segment view, both inflated from one layout, and
 * shows one of them at a time. The `segement` field points at the visible child. Every listener
 * setter, `setEnabled` and `selectIndex` act only on that child. Listeners go to the segment that
 * is active when they are set and are not moved by `setDirection`. For this reason, `setDirection`
 * has to be called before the listeners are set.
 */
package com.zallezo.component.toggle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoToggleLayoutBinding
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.component.segement.ZallezoSegementVertical
import com.zallezo.zui_common.ktx.getSpecSizeOrDefault
import com.zallezo.zui_common.ktx.logViewDebug
import com.zallezo.zui_common.ktx.makeExactMeasureSpec

class ZallezoToggle : FrameLayout {

    constructor(context: Context) : super(context)

    /**
     * The stored listeners are read by the forwarding lambdas at call time, so a later call to a
     * setter swaps in the new callback.
     */
    private var selectIndexListener: ((Int) -> Unit)? = null
    private var currentIndexListener: ((Int) -> Unit)? = null
    private var disabledSelectIndexListener: ((Int) -> Unit)? = null
    private var disabledListener: ((String) -> Unit)? = null
    internal var disabledOnclickListener: (() -> Unit)? = null

    /**
     * Holds the horizontal child after init. Only `setDirection` changes it, and the setters
     * choose their cast by checking its runtime type.
     */
    internal lateinit var segement: View
    lateinit var contentList: List<String>

    /**
     * Always reports 0. So `setDirection(0)` returns at once, and any other index hides the
     * current child and shows the vertical one.
     */
    val getDirection: Int
        get() = 0

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var measuredWidth: Int = 0

    /**
     * The first access inflates the layout into this view, attaching both segments as children,
     * and then binds to them. The init block makes this access, so the children exist before any
     * setter runs.
     */
    val binding: ZallezoToggleLayoutBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.zallezo_toggle_layout, this)
        ZallezoToggleLayoutBinding.bind(this)
    }

    init {
        // The horizontal segment is the one in use until setDirection picks the other.
        segement = binding.zallezoSegementHorizontal
        // Only one segment is shown at a time; the vertical one stays hidden until it is selected.
        binding.zallezoSegementVertical.isGone = true
    }



    val selectIndex: Int
        get() {
            // Returns -1 when the active child is neither segment type.
            when (segement) {
                is ZallezoSegementHorizontal -> {
                    return (segement as ZallezoSegementHorizontal).getSelectIndex()
                }
                is ZallezoSegementVertical -> {
                    return (segement as ZallezoSegementVertical).getSelectIndex()
                }
                else -> return -1
            }
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Remembers the width and always measures with it exactly
        measuredWidth = widthMeasureSpec.getSpecSizeOrDefault(measuredWidth)
        super.onMeasure(makeExactMeasureSpec(measuredWidth), heightMeasureSpec)
    }

    fun setDirection(index: Int) {
        logViewDebug("setDirection index == $index")
        if (index == getDirection) return
        // Hides the outgoing segment first, so only the newly chosen one is visible afterwards.
        segement.isGone = true
        segement = when (index) {
            0 -> { binding.zallezoSegementHorizontal }
            else -> { binding.zallezoSegementVertical }
        }
        segement.isGone = false
    }

    /**
     * The segment gets a wrapper that reads `disabledListener` at call time, not the passed
     * function itself.
     */
    fun setDisabledListener(listener: (String) -> Unit) {
        disabledListener = listener
        when (segement) {
            is ZallezoSegementHorizontal -> {
                (segement as ZallezoSegementHorizontal).setDisabledListener { text ->
                    disabledListener?.invoke(text)
                }
            }
            is ZallezoSegementVertical -> {
                (segement as ZallezoSegementVertical).setDisabledListener { text ->
                    disabledListener?.invoke(text)
                }
            }
            else -> {
            }
        }
    }

    fun setDisabledOnclickListener(listener: () -> Unit) {
        disabledOnclickListener = listener
        // Only the horizontal segment gets this click listener; when the vertical one is active
        // the callback is stored but never attached.
        if(segement is ZallezoSegementHorizontal) {
            (segement as ZallezoSegementHorizontal).setOnClickListener {
                disabledOnclickListener?.invoke()
            }
        }
    }

    fun setDisabledSelectIndexListener(listener: ((Int) -> Unit)?) {
        this.disabledSelectIndexListener = listener
        // The segment receives the function itself, and null is passed through, so a null argument
        // reaches the segment.
        when (segement) {
            is ZallezoSegementHorizontal -> {
                (segement as ZallezoSegementHorizontal).setDisabledSelectIndexListener(this.disabledSelectIndexListener)
            }
            is ZallezoSegementVertical -> {
                (segement as ZallezoSegementVertical).setDisabledSelectIndexListener(
                    this.disabledSelectIndexListener
                )
            }
            else -> {
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the visible segment follows the new enabled state; the hidden one keeps whatever
        // state it had before.
        when (segement) {
            is ZallezoSegementHorizontal -> {
                (segement as ZallezoSegementHorizontal).isEnabled = enabled
            }
            is ZallezoSegementVertical -> {
                (segement as ZallezoSegementVertical).isEnabled = enabled
            }
            else -> {
            }
        }
    }

    fun setSelectIndexListener(listener: ((Int) -> Unit)?) {
        this.selectIndexListener = listener
        // The horizontal segment gets the listener directly. The vertical one gets a wrapper that
        // reads the field on each call.
        when (segement) {
            is ZallezoSegementHorizontal -> {
                (segement as ZallezoSegementHorizontal).setSelectIndexListener(this.selectIndexListener)
            }
            is ZallezoSegementVertical -> {
                (segement as ZallezoSegementVertical).setSelectIndexListener { index ->
                    this@ZallezoToggle.selectIndexListener?.invoke(index)
                }
            }
            else -> {
            }
        }
    }

    fun setCurrentIndexListener(listener: ((Int) -> Unit)?) {
        this.currentIndexListener = listener
        when (segement) {
            is ZallezoSegementHorizontal -> {
                (segement as ZallezoSegementHorizontal).setCurrentIndexListener(this.currentIndexListener)
            }
            is ZallezoSegementVertical -> {
                (segement as ZallezoSegementVertical).setCurrentIndexListener(this.currentIndexListener)
            }
            else -> {
            }
        }
    }

    fun setSingleTypeCollapseListener(listener: (Boolean) -> Unit) {
    }

    fun setShowBeta(isShow: Boolean) {
        // Has an effect only while the horizontal segment is active. It sets fixed badge
        // dimensions before changing visibility and then invalidates so the badge is redrawn.
        if (segement is ZallezoSegementHorizontal) {
            with(segement as ZallezoSegementHorizontal) {
                betaWidth = 71
                betaHeight = 36
                betaVisible = isShow
                invalidate()
            }
        }
    }

}
