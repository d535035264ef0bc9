/*
 * Shows the trip card: a RelativeLayout that inflates its layout during construction and adds it
 * as a child. On each detach from the window, it tells the shared CardManager to remove its trip
 * listener. The day/night hook does nothing, and the other lifecycle overrides only call the
 * superclass.
 */
package com.jallatec.mycar.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleCoroutineScope

import com.jallatec.mycar.card.databinding.LayoutNewCardTripBinding
import com.jallatec.mycar.card.listener.IDayNightView
import com.jallatec.mycar.card.manager.CardManager

import java.util.HashMap

class NewCardTripView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    IDayNightView {

    private lateinit var binding: LayoutNewCardTripBinding
    /**
     * Created on first access only.
     */
    private val mProxy: CardTripViewProxy by lazy { CardTripViewProxy() }

    /**
     * Stays null until a scope is assigned.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null
    /**
     * Created with an initial capacity of one entry.
     */
    private val mTrackMap = HashMap<String, Any>(1)

    /**
     * Starts at index 0.
     */
    private var mSelectIndex = 0

    init {
        initView()
    }

    private fun initView() {
        val binding =
            LayoutNewCardTripBinding.inflate(LayoutInflater.from(context), this, false)
        this@NewCardTripView.addView(binding.root)
        this.binding = binding

    }

    /**
     * 移除监听器
     */
    private fun removeListening() {
        CardManager.getInstance().removeTripListener()
    }

    override fun dayNightApply() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Called after the superclass detach, so the trip listener is removed each time the card
        // leaves the window.
        removeListening()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }
}
